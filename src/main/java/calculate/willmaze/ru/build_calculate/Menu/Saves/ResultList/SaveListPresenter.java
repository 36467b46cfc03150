/*
 * Sits between the list screen and SaveListModel. It keeps the view registered by createView and
 * forwards each request to the injected model, passing that view and itself so the model's
 * background tasks can answer. Deletes and renames come back through getSaveList or
 * onRenameSuccess, and both start a new load whose rows reach the view through setSaveListUi.
 */
package calculate.willmaze.ru.build_calculate.Menu.Saves.ResultList;

import android.content.Context;

import calculate.willmaze.ru.build_calculate.Dialogs.DialogRename;
import calculate.willmaze.ru.build_calculate.Entities.SaveListItem;
import calculate.willmaze.ru.build_calculate.Menu.Saves.SaveEdit.SaveEdit;
import calculate.willmaze.ru.build_calculate.Menu.Saves.SaveObjects.ResObject;
import calculate.willmaze.ru.build_calculate.app.IgluApp;
import calculate.willmaze.ru.build_calculate.di.Injectable;
import calculate.willmaze.ru.build_calculate.ui.save_bottom.SaveBottomFragment;

import javax.inject.Inject;

public class SaveListPresenter implements SaveListContract.saveListContractPresenter, Injectable {

    SaveListContract.view view;

    @Inject
    SaveListContract.model model;

    @Inject
    public SaveListPresenter(Context context) {
        // The app injector fills in the model here. When the presenter is built through
        // SaveListPresenter_Factory, the model is set a second time after this constructor
        // returns.
        IgluApp.get(context).getInjector().inject(this);
    }

    @Override
    public void createView(SaveListContract.view saveListContractView) {
        view = saveListContractView;
    }

    @Override
    public void getSaveList() {
        // If createView has not run yet, view is null and LoadSavesTask discards the loaded rows.
        model.getSaveListFromDB(view);
    }

    @Override
    public void deleteSaveById(long saveItemId, int position) {
        model.deleteSaveById(saveItemId, position, view, this);
    }

    public void onRenameSuccess() {
        getSaveList();
    }

    @Override
    public void saveItemRename(long saveItemId, String newName, DialogRename dialogRename) {
        model.renameSaveById(saveItemId, newName, dialogRename, this);
    }

    @Override
    public void shareSaveItem(SaveListItem itemSave) {

    }

    @Override
    public void saveCalcResult(ResObject itemSave, SaveBottomFragment callback) {
        if (model != null){
            model.saveCalcResults(itemSave, callback);
        }
    }

    @Override
    public void getSaveItemById(long sSaveItemId, SaveEdit view) {
        model.getSaveItemById(sSaveItemId, view);
    }

    @Override
    public void updateSaveComment(long sItemId, String comment, SaveEdit saveEdit) {
        model.updateSaveComment(sItemId, comment, saveEdit);
    }
}
