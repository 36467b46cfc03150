/*
 * Singleton-scoped Dagger component built from the Android injection, MvpModule and
 * MainActivityModule modules. Its builder takes an MvpModule instance and binds the Application,
 * so any module can ask for it. After build, each inject method fills the injected members of one
 * kind of object that Dagger does not construct itself, such as the app class, presenters, models,
 * dialogs and screens.
 */
package calculate.willmaze.ru.build_calculate.di

import android.app.Application
import calculate.willmaze.ru.build_calculate.Data.Tables.Blocks.BlocksListModel
import calculate.willmaze.ru.build_calculate.Data.Tables.Blocks.BlocksListPresenter
import calculate.willmaze.ru.build_calculate.Dialogs.DialogRename
import calculate.willmaze.ru.build_calculate.Menu.MainModel
import calculate.willmaze.ru.build_calculate.Menu.MainPresenter
import calculate.willmaze.ru.build_calculate.Menu.Notes.NoteCreate.NoteCreate
import calculate.willmaze.ru.build_calculate.Menu.Notes.NoteCreate.NoteEdit
import calculate.willmaze.ru.build_calculate.Menu.Notes.NoteList.NoteList
import calculate.willmaze.ru.build_calculate.Menu.Notes.NoteList.NoteListModel
import calculate.willmaze.ru.build_calculate.Menu.Notes.NoteList.NoteListPresenter
import calculate.willmaze.ru.build_calculate.Menu.Saves.ResultList.SaveListModel
import calculate.willmaze.ru.build_calculate.Menu.Saves.ResultList.SaveListPresenter
import calculate.willmaze.ru.build_calculate.Menu.Saves.SaveEdit.SaveEdit
import calculate.willmaze.ru.build_calculate.app.IgluApp
import calculate.willmaze.ru.build_calculate.ui.save_bottom.SaveBottomFragment
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjectionModule
import javax.inject.Singleton

@Component(
        modules = [
                AndroidInjectionModule::class,
                MvpModule::class,
                MainActivityModule::class
        ]
)
@Singleton
interface AppComponent {

    /**
     * Dagger generates this builder; application has to be called before build, since the bound
     * Application has no other source and build throws when it is missing.
     */
    @Component.Builder
    interface Builder {

        fun mvpModule(mvpModule: MvpModule): Builder

        @BindsInstance
        fun application(application: Application) : Builder

        fun build(): AppComponent
    }

    fun inject(igluApp: IgluApp)

    fun inject(saveBottomFragment: SaveBottomFragment)

    fun inject(mainModel: MainModel)

    fun inject(mainPresenter: MainPresenter)

    fun inject(saveEdit: SaveEdit)

    fun inject(saveListPresenter: SaveListPresenter)

    fun inject(saveListModel: SaveListModel)

    fun inject(dialogRename: DialogRename)

    fun inject(noteCreate: NoteCreate)

    fun inject(noteEdit: NoteEdit)

    fun inject(noteList: NoteList)

    fun inject(noteListModel: NoteListModel)

    fun inject(noteListPresenter: NoteListPresenter)

    fun inject(blocksListModel: BlocksListModel)

    fun inject(blocksListPresenter: BlocksListPresenter)
}
