/*
 * Dagger module that holds one application Context, passed to its constructor, and supplies it
 * along with the objects built on it: preferences, model and presenter pairs for the main screen,
 * note list, saves list and blocks table, and a billing database with two DAOs. Every provider
 * except the MainFragment one is @Singleton, so a Singleton-scoped component builds each once and
 * reuses it. The billing bindings chain in order: an Application yields LocalBillingDb, and that
 * database yields both DAOs. Bindings from ViewModelModule join the same graph through includes.
 */
package calculate.willmaze.ru.build_calculate.di;

import android.app.Application;
import android.content.Context;

import calculate.willmaze.ru.build_calculate.Data.Tables.Blocks.BlocksListContract;
import calculate.willmaze.ru.build_calculate.Data.Tables.Blocks.BlocksListModel;
import calculate.willmaze.ru.build_calculate.Data.Tables.Blocks.BlocksListPresenter;
import calculate.willmaze.ru.build_calculate.Menu.Home.MainFragment;
import calculate.willmaze.ru.build_calculate.Menu.MainContract;
import calculate.willmaze.ru.build_calculate.Menu.MainModel;
import calculate.willmaze.ru.build_calculate.Menu.MainPresenter;
import calculate.willmaze.ru.build_calculate.Menu.Notes.NoteList.NoteListContract;
import calculate.willmaze.ru.build_calculate.Menu.Notes.NoteList.NoteListModel;
import calculate.willmaze.ru.build_calculate.Menu.Notes.NoteList.NoteListPresenter;
import calculate.willmaze.ru.build_calculate.Menu.Saves.ResultList.SaveListContract;
import calculate.willmaze.ru.build_calculate.Menu.Saves.ResultList.SaveListModel;
import calculate.willmaze.ru.build_calculate.Menu.Saves.ResultList.SaveListPresenter;
import calculate.willmaze.ru.build_calculate.app.AppPrefs;
import calculate.willmaze.ru.build_calculate.billing.billingrepo.billdb.AugmentedSkuDetailsDao;
import calculate.willmaze.ru.build_calculate.billing.billingrepo.billdb.LocalBillingDb;
import calculate.willmaze.ru.build_calculate.billing.billingrepo.billdb.PurchaseDao;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(includes = ViewModelModule.class)
public class MvpModule {
	/**
	 * The module's only state; provideContext hands it out, so prefs, models and presenters all
	 * receive this same instance.
	 */
	private final Context context;

	/**
	 * Dagger cannot create a module with a constructor argument, so an instance must be built with
	 * the context and given to the component.
	 */
	public MvpModule (Context context) {
		this.context = context;
	}

	@Provides
	@Singleton
	Context provideContext() {
		// Returns the stored field; the scope adds nothing, because the field already fixes one
		// instance.
		return context;
	}

	@Provides
	@Singleton
	AppPrefs provideAppPrefs(Context context) {
		// One AppPrefs per component, built over the shared context.
		return new AppPrefs(context);
	}

	/**********************************************************************************************
	 * Contracts DI Providers
	 * *******************************************************************************************/
	//Main
	@Provides
	@Singleton
	MainContract.model provideMainModel(Context context) {
		// The model and the presenter below are each built from the context alone; neither
		// receives the other here.
		return new MainModel(context);
	}

	@Provides
	@Singleton
	MainContract.mainContractPresenter provideMainContractPresenter(Context context) {
		// Singleton scope means every injection site that asks for this contract shares one
		// presenter.
		return new MainPresenter(context);
	}
	/**
	 * Unscoped, and the body calls new, so each injection or factory get() yields a fresh
	 * MainFragment.
	 */
	@Provides
    MainFragment provideMainFragment() {
	    return new MainFragment();
    }
	//NoteList
	@Provides
	@Singleton
	NoteListContract.model provideNoteListModel(Context context) {
		// Built once per component from the shared context.
		return new NoteListModel(context);
	}

	@Provides
	@Singleton
	NoteListContract.noteListContractPresenter provideNoteListContractPresenter(Context context) {
		// Gets only the context; the note list model is not passed in.
		return new NoteListPresenter(context);
	}

	//Billing
	@Provides
	@Singleton
	LocalBillingDb provideBillingDb(Application app) {
		// Takes the Application, not the Context field, and delegates to the companion's
		// getInstance; the @Singleton scope also caches the result in the component.
		return LocalBillingDb.Companion.getInstance(app);
	}

	@Provides
	@Singleton
	PurchaseDao providePurchaseDao(LocalBillingDb db){
		// Both DAO providers depend on the same scoped LocalBillingDb binding, so they read from
		// one database instance.
		return db.purchaseDao();
	}

	@Provides
	@Singleton
	AugmentedSkuDetailsDao provideAugmentedSkuDetailsDao(LocalBillingDb db){
		// Same database as providePurchaseDao, reached through skuDetailsDao().
		return db.skuDetailsDao();
	}
/*Saves*/
	@Provides
	@Singleton
	SaveListContract.model provideSaveListModel(Context context) {
		// Saves list model, created once from the shared context.
		return new SaveListModel(context);
	}

	@Provides
	@Singleton
	SaveListContract.saveListContractPresenter provideSaveListContractPresenter(Context context) {
		// Presenter gets only the context; the saves model is not wired in here.
		return new SaveListPresenter(context);
	}
/*Blocks*/
	@Provides
	@Singleton
	BlocksListContract.model provideBlocksListModel(Context context) {
		// Blocks table model, one per component.
		return new BlocksListModel(context);
	}

	@Provides
	@Singleton
	BlocksListContract.blocksListContractPresenter provideBlocksListContractPresenter(Context context) {
		// Built from the context alone, like the other presenters.
		return new BlocksListPresenter(context);
	}

}
