/*
 * Shows the stored notes as a vertical list and routes the list's clicks. onCreateView injects the
 * presenter, registers this fragment as its view, wires the views and then asks for the notes. The
 * presenter's model answers later through setNoteListUi and onDeleteNoteSuccess. The add button
 * opens NoteCreate and a tap on an item opens NoteEdit with that note's fields as extras. Delete
 * requests go to the presenter, and rename requests open a DialogRename.
 */
package calculate.willmaze.ru.build_calculate.Menu.Notes.NoteList;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import calculate.willmaze.ru.build_calculate.Dialogs.DialogRename;
import calculate.willmaze.ru.build_calculate.Entities.NoteListItem;
import calculate.willmaze.ru.build_calculate.Menu.Notes.NoteCreate.NoteCreate;
import calculate.willmaze.ru.build_calculate.Menu.Notes.NoteCreate.NoteEdit;
import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.app.IgluApp;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class NoteList extends Fragment implements NoteListContract.view, NoteViewHolder.onClickOptions {

    /**
     * Filled by the injector call in onCreateView and null before that call.
     */
    @Inject
    NoteListContract.noteListContractPresenter presenter;

    private RecyclerView recyclerSaves;
    private NoteListAdapter noteListAdapter;
    private ConstraintLayout empty_view;
    private CardView addNewNoteBtn;

    private void createNewNote() {
        Intent intent = new Intent(getContext(), NoteCreate.class);
        startActivity(intent);
    }

    /**
     * Must run before presenter.getNoteList(), because the list callback reads empty_view and
     * recyclerSaves and uses the adapter built here.
     */
    private void findViews(View view) {
        addNewNoteBtn = view.findViewById(R.id.addNewNoteBtn);
        addNewNoteBtn.setOnClickListener(view1 -> createNewNote());


        empty_view = view.findViewById(R.id.empty_view);
        recyclerSaves = view.findViewById(R.id.recyclerSaves);

        noteListAdapter = new NoteListAdapter();
        // Passing this fragment lets each bound row call back into the click methods below.
        noteListAdapter.setListener(this, getContext(), recyclerSaves);

        LinearLayoutManager llmSaves = new LinearLayoutManager(getContext());
        recyclerSaves.setLayoutManager(llmSaves);
        // Declares that the RecyclerView's own size does not depend on its contents, so adding or
        // removing rows does not force a relayout of the RecyclerView itself.
        recyclerSaves.setHasFixedSize(true);
        recyclerSaves.setAdapter(noteListAdapter);
    }

    @Override
    public void onClickDeleteSaveItem(long id, int pos) {
        // The position is passed on so that the model can hand it back through
        // onDeleteNoteSuccess, which removes that row from the adapter without reloading the list.
        presenter.deleteNoteById(id, pos);
    }

    @Override
    public void onClickRenameSaveItem(NoteListItem noteListItem) {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        DialogRename editNameDialogFragment = DialogRename.newInstance(noteListItem);
        editNameDialogFragment.show(fm, "fragment_place_create");
    }

    @Override
    public void onClickShareSaveItem(long id) {

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_note_list, container, false);

        // Injection has to come before createView, because presenter stays null until this call.
        IgluApp.get(getContext()).getInjector().inject(this);
        presenter.createView(this);

        findViews(view);

        // Loading is asynchronous. The view is returned before any data arrives, and setNoteListUi
        // fills it in later.
        presenter.getNoteList();

        return view;
    }

    @Override
    public void onDeleteNoteSuccess(int pos) {
        // Guards against a delete result that arrives when no adapter has been set up.
        if (noteListAdapter != null) {
            noteListAdapter.deleteItem(pos);
        }
    }

    @Override
    public void onNoteClick(NoteListItem noteItem) {
        Intent intent = new Intent(getContext(), NoteEdit.class);

        // The four extras carry the note's current values under these keys, so the receiving
        // activity must read the same key strings.
        intent.putExtra("NOTE_TITLE", noteItem.getTitle());
        intent.putExtra("NOTE_TEXT", noteItem.getNote());
        intent.putExtra("NOTE_TODO", noteItem.getIsTodo());
        intent.putExtra("NOTE_ID", noteItem.getId());

        startActivity(intent);
    }

    @Override
    public void setNoteListUi(List<NoteListItem> data) {

        // The placeholder is visible only for an empty list and hidden for any list that has rows.
        if (data.isEmpty() ) {
            empty_view.setVisibility(View.VISIBLE);
        } else {
            empty_view.setVisibility(View.GONE);
        }

        // The adapter gets its own ArrayList, so later removals by deleteItem change this copy and
        // not the list the model delivered.
        List<NoteListItem> dataList = new ArrayList<>(data);

        // Runs only when findViews has not yet created the adapter.
        if (noteListAdapter == null) {
            noteListAdapter = new NoteListAdapter();
            recyclerSaves.setAdapter(noteListAdapter);
        }
        noteListAdapter.setData(dataList);
    }
}
