/*
 * Shows the saved calculation results in a scrolling list and turns row actions into presenter
 * calls or screen changes. onCreateView registers the fragment with the injected presenter, builds
 * the RecyclerView and adapter, then asks for the list, and the rows arrive later through
 * setSaveListUi. Deleting goes to the presenter, which reloads the whole list afterwards. Renaming
 * opens DialogRename, and tapping a row opens SaveEdit.
 */
package calculate.willmaze.ru.build_calculate.Menu.Saves.ResultList;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import calculate.willmaze.ru.build_calculate.Dialogs.DialogRename;
import calculate.willmaze.ru.build_calculate.Entities.SaveListItem;
import calculate.willmaze.ru.build_calculate.Menu.Saves.SaveEdit.SaveEdit;
import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.di.Injectable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SaveList extends Fragment implements SaveListContract.view, SavesViewHolder.onClickOptions, Injectable {

    private SavesListAdapter savesListAdapter;
    private RecyclerView recyclerSaves;
    private ConstraintLayout emptyView;

    @Inject
    SaveListContract.saveListContractPresenter presenter;

    /**
     * Must run before any list arrives, because setSaveListUi uses emptyView and recyclerSaves
     * without checking them. The fragment is handed to the adapter so that each row's clicks reach
     * the onClick methods below.
     */
    private void findViews(View v){
        emptyView = v.findViewById(R.id.empty_view);
        recyclerSaves = v.findViewById(R.id.recyclerSaves);
        savesListAdapter = new SavesListAdapter();
        savesListAdapter.setListener(this, getContext(), recyclerSaves);


        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerSaves.setLayoutManager(layoutManager);
        recyclerSaves.setHasFixedSize(true);
        recyclerSaves.setAdapter(savesListAdapter);

    }

    @Override
    public void onClickDeleteSaveItem(long saveItemId, int position) {
        // The row is not removed here. After the database delete succeeds, the presenter reloads
        // the list and setSaveListUi redraws it.
        presenter.deleteSaveById(saveItemId, position);
    }

    @Override
    public void onClickRenameSaveItem(long saveItemId, SaveListItem saveItem) {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        DialogRename dialogRename = DialogRename.newInstance(saveItem);
        dialogRename.show(fm, "fragment_place_create");
    }

    @Override
    public void onClickSaveItem(SaveListItem saveItem) {
        Intent intent = new Intent(getContext(), SaveEdit.class);
        // The value is the row's _id as read by LoadSavesTask.
        intent.putExtra("SAVE_ID", saveItem.getId());
        startActivity(intent);
    }

    @Override
    public void onClickShareSaveItem(SaveListItem saveItem) {
        presenter.shareSaveItem(saveItem);
    }

    @Override
    public void onDeleteSaveSuccess(int position) { }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.fragment_save_list, container, false);

        // createView comes first so the presenter already holds this view when the asynchronous
        // load finishes. Without an injected presenter both calls are skipped and the list stays
        // unfilled.
        if(presenter != null){
            presenter.createView(this);
        }

        findViews(v);
        if(presenter != null){
            presenter.getSaveList();
        }

        return v;
    }

    @Override
    public void setSaveListUi(List<SaveListItem> saveListItem) {
        // An empty list shows the empty view. The list is still handed to the adapter, so old rows
        // disappear.
        if (saveListItem.isEmpty()){
            emptyView.setVisibility(View.VISIBLE);
        }else {
            emptyView.setVisibility(View.GONE);
        }

        // The adapter gets its own copy, so removals through deleteItem do not touch the caller's
        // list.
        List<SaveListItem> saveListItems = new ArrayList<>(saveListItem);
        if (savesListAdapter == null){
            savesListAdapter = new SavesListAdapter();
            recyclerSaves.setAdapter(savesListAdapter);
        }
        savesListAdapter.setData(saveListItems);
    }
}
