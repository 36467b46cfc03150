package calculate.willmaze.ru.build_calculate.Dialogs;

import calculate.willmaze.ru.build_calculate.Menu.Notes.NoteList.NoteListContract;
import calculate.willmaze.ru.build_calculate.Menu.Saves.ResultList.SaveListContract;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets DialogRename's two presenter fields, asking each provider once per injection.
 */
public final class DialogRename_MembersInjector implements MembersInjector<DialogRename> {
  private final Provider<SaveListContract.saveListContractPresenter> savePresenterProvider;

  private final Provider<NoteListContract.noteListContractPresenter> notePresenterProvider;

  public DialogRename_MembersInjector(
      Provider<SaveListContract.saveListContractPresenter> savePresenterProvider,
      Provider<NoteListContract.noteListContractPresenter> notePresenterProvider) {
    this.savePresenterProvider = savePresenterProvider;
    this.notePresenterProvider = notePresenterProvider;
  }

  public static MembersInjector<DialogRename> create(
      Provider<SaveListContract.saveListContractPresenter> savePresenterProvider,
      Provider<NoteListContract.noteListContractPresenter> notePresenterProvider) {
    return new DialogRename_MembersInjector(savePresenterProvider, notePresenterProvider);
  }

  /**
   * These setters write the fields directly, so the fields cannot be private.
   */
  public static void injectNotePresenter(DialogRename instance,
      NoteListContract.noteListContractPresenter notePresenter) {
    instance.notePresenter = notePresenter;
  }

  public static void injectSavePresenter(DialogRename instance,
      SaveListContract.saveListContractPresenter savePresenter) {
    instance.savePresenter = savePresenter;
  }

  @Override
  public void injectMembers(DialogRename instance) {
    // The save presenter is set before the note presenter, and both come from one injectMembers
    // call.
    injectSavePresenter(instance, savePresenterProvider.get());
    injectNotePresenter(instance, notePresenterProvider.get());
  }
}
