/*
 * Declares the presenter operations for saved results, with V being the view type registered
 * through createView. Only createView uses V. The other callers, such as SaveEdit, DialogRename
 * and SaveBottomFragment, are passed in with each call so results can be delivered back to them.
 */
package calculate.willmaze.ru.build_calculate.Menu.Saves.ResultList;

import calculate.willmaze.ru.build_calculate.Dialogs.DialogRename;
import calculate.willmaze.ru.build_calculate.Entities.SaveListItem;
import calculate.willmaze.ru.build_calculate.Menu.Saves.SaveEdit.SaveEdit;
import calculate.willmaze.ru.build_calculate.Menu.Saves.SaveObjects.ResObject;
import calculate.willmaze.ru.build_calculate.ui.save_bottom.SaveBottomFragment;

public interface SaveListContractPresenter<V> {
    void createView(V view);
    void getSaveList();
    void deleteSaveById(long saveItemId, int position);
    void saveItemRename(long saveItemId, String newName, DialogRename dialogRename);
    void shareSaveItem(SaveListItem itemSave);
    void saveCalcResult(ResObject sSaveObj, SaveBottomFragment callBack);
    void getSaveItemById(long sSaveItemId, SaveEdit view);
    void updateSaveComment(long sItemId, String comment, SaveEdit saveEdit);
}
