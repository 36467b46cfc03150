/*
 * Groups the view, model and presenter interfaces of the saved-results screen. The model methods
 * hand their results to the view, dialog, fragment or presenter passed in, because the work
 * finishes asynchronously. saveListContractPresenter fixes the generic presenter to this view type
 * so it can be injected as one type.
 */
package calculate.willmaze.ru.build_calculate.Menu.Saves.ResultList;

import calculate.willmaze.ru.build_calculate.Dialogs.DialogRename;
import calculate.willmaze.ru.build_calculate.Entities.SaveListItem;
import calculate.willmaze.ru.build_calculate.Menu.Saves.SaveEdit.SaveEdit;
import calculate.willmaze.ru.build_calculate.Menu.Saves.SaveObjects.ResObject;
import calculate.willmaze.ru.build_calculate.ui.save_bottom.SaveBottomFragment;

import java.util.List;

public interface SaveListContract {

    /**
     * Callbacks that the presenter and model use to push data back to the list screen.
     */
    interface view{
        void setSaveListUi(List<SaveListItem> saveListItem);
        void onDeleteSaveSuccess(int position);
    }

    interface model {
        List<SaveListItem> getSaveListFromDB(view view);
        void deleteSaveById(long saveItemId, int position, view view, SaveListPresenter saveListPresenter);
        void renameSaveById(long saveItemId, String newName, DialogRename dialogRename, SaveListPresenter saveListPresenter);
        void getSaveItemById(long saveItemId, SaveEdit saveEdit);
        void saveCalcResults(ResObject sSaveObj, SaveBottomFragment callback);
        void updateSaveComment(long id, String comment, SaveEdit saveEdit);
    }

    interface saveListContractPresenter extends SaveListContractPresenter <view>{ }

}
