/*
 * Dagger module that provides app preferences, a context, and the presenters and models of the
 * main, note list and save list screens as singletons, and pulls in the view model bindings.
 * provideContext returns the context field, and the presenter and model providers depend on that
 * field too. The field therefore has to be set through the AppModule function before any of these
 * providers is first used.
 */
package calculate.willmaze.ru.build_calculate.di

import android.app.Application
import android.content.Context
import calculate.willmaze.ru.build_calculate.Menu.MainContract
import calculate.willmaze.ru.build_calculate.Menu.MainModel
import calculate.willmaze.ru.build_calculate.Menu.MainPresenter
import calculate.willmaze.ru.build_calculate.Menu.Notes.NoteList.NoteListContract
import calculate.willmaze.ru.build_calculate.Menu.Notes.NoteList.NoteListModel
import calculate.willmaze.ru.build_calculate.Menu.Notes.NoteList.NoteListPresenter
import calculate.willmaze.ru.build_calculate.Menu.Saves.ResultList.SaveListContract
import calculate.willmaze.ru.build_calculate.Menu.Saves.ResultList.SaveListModel
import calculate.willmaze.ru.build_calculate.Menu.Saves.ResultList.SaveListPresenter
import calculate.willmaze.ru.build_calculate.app.AppPrefs
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module(includes = [ViewModelModule::class])
class AppModule {

    /**
     * Set only by the AppModule function; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    /**
     * An ordinary method, not a constructor: Kotlin declares constructors with the constructor
     * keyword or in the class header. Calling this method is the only way context gets assigned.
     */
    fun AppModule(context: Context) {
        this.context = context
    }

    @Provides
    @Singleton
    fun provideAppPrefs(app: Application): AppPrefs {
        return AppPrefs(app)
    }

    @Provides
    @Singleton
    fun provideContext(): Context {
        return context
    }

    @Provides
    @Singleton
    fun provideMainContractPresenter(): MainContract.mainContractPresenter {
        // Reads the context field directly instead of taking the provided Context as a parameter.
        return MainPresenter(context)
    }

    @Provides
    @Singleton
    fun provideMainModel(context: Context?): MainContract.model {
        return MainModel(context)
    }

    @Provides
    @Singleton
    fun provideNoteListContractPresenter(context: Context?): NoteListContract.noteListContractPresenter {
        return NoteListPresenter(context)
    }

    @Provides
    @Singleton
    fun provideNoteListModel(context: Context?): NoteListContract.model {
        return NoteListModel(context)
    }

    @Provides
    @Singleton
    fun provideSaveListContractPresenter(context: Context): SaveListContract.saveListContractPresenter {
        return SaveListPresenter(context)
    }

    @Provides
    @Singleton
    fun provideSaveListModel(context: Context): SaveListContract.model {
        return SaveListModel(context)
    }
}
