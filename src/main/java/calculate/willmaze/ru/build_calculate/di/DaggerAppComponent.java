/*
 * Builds and holds the app's object graph: a root component made from an Application and an
 * MvpModule creates the context, MVP models and presenters, preferences, billing database, DAOs,
 * billing repository, executors and a ViewModel factory, and sets them on objects passed to its
 * inject methods. Every dependency is reached through a Provider field assigned in initialize, and
 * most of these are wrapped so the first instance built is reused for the life of the component.
 * MainActivity is injected through a subcomponent found in a class-keyed injector map, and that
 * subcomponent in turn holds factories for eleven fragment subcomponents. Each fragment
 * subcomponent only copies shared objects from the root component's providers into one fragment.
 * The builder must receive both the Application and the MvpModule before build() is called.
 */
package calculate.willmaze.ru.build_calculate.di;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import calculate.willmaze.ru.build_calculate.Data.Tables.Blocks.BlocksListContract;
import calculate.willmaze.ru.build_calculate.Data.Tables.Blocks.BlocksListModel;
import calculate.willmaze.ru.build_calculate.Data.Tables.Blocks.BlocksListPresenter;
import calculate.willmaze.ru.build_calculate.Data.Tables.Blocks.BlocksListPresenter_MembersInjector;
import calculate.willmaze.ru.build_calculate.Dialogs.DialogRename;
import calculate.willmaze.ru.build_calculate.Dialogs.DialogRename_MembersInjector;
import calculate.willmaze.ru.build_calculate.Fundaments.FundPlita;
import calculate.willmaze.ru.build_calculate.Menu.Home.CalcsBottomSheet;
import calculate.willmaze.ru.build_calculate.Menu.Home.CalcsBottomSheet_MembersInjector;
import calculate.willmaze.ru.build_calculate.Menu.Home.MainFragment;
import calculate.willmaze.ru.build_calculate.Menu.Home.MainFragment_MembersInjector;
import calculate.willmaze.ru.build_calculate.Menu.Home.Pages.MainPagerAreasCalcsFragment;
import calculate.willmaze.ru.build_calculate.Menu.Home.Pages.MainPagerAreasCalcsFragment_MembersInjector;
import calculate.willmaze.ru.build_calculate.Menu.Home.Pages.MainPagerConvertersFragment;
import calculate.willmaze.ru.build_calculate.Menu.Home.Pages.MainPagerConvertersFragment_MembersInjector;
import calculate.willmaze.ru.build_calculate.Menu.Home.Pages.MainPagerMainCalcsFragment;
import calculate.willmaze.ru.build_calculate.Menu.Home.Pages.MainPagerMainCalcsFragment_MembersInjector;
import calculate.willmaze.ru.build_calculate.Menu.Home.Pages.MainPagerMetallCalcsFragment;
import calculate.willmaze.ru.build_calculate.Menu.Home.Pages.MainPagerMetallCalcsFragment_MembersInjector;
import calculate.willmaze.ru.build_calculate.Menu.MainActivity;
import calculate.willmaze.ru.build_calculate.Menu.MainActivity_MembersInjector;
import calculate.willmaze.ru.build_calculate.Menu.MainContract;
import calculate.willmaze.ru.build_calculate.Menu.MainModel;
import calculate.willmaze.ru.build_calculate.Menu.MainPresenter;
import calculate.willmaze.ru.build_calculate.Menu.MainPresenter_MembersInjector;
import calculate.willmaze.ru.build_calculate.Menu.Notes.NoteCreate.NoteCreate;
import calculate.willmaze.ru.build_calculate.Menu.Notes.NoteCreate.NoteCreate_MembersInjector;
import calculate.willmaze.ru.build_calculate.Menu.Notes.NoteCreate.NoteEdit;
import calculate.willmaze.ru.build_calculate.Menu.Notes.NoteCreate.NoteEdit_MembersInjector;
import calculate.willmaze.ru.build_calculate.Menu.Notes.NoteList.NoteList;
import calculate.willmaze.ru.build_calculate.Menu.Notes.NoteList.NoteListContract;
import calculate.willmaze.ru.build_calculate.Menu.Notes.NoteList.NoteListModel;
import calculate.willmaze.ru.build_calculate.Menu.Notes.NoteList.NoteListPresenter;
import calculate.willmaze.ru.build_calculate.Menu.Notes.NoteList.NoteListPresenter_MembersInjector;
import calculate.willmaze.ru.build_calculate.Menu.Notes.NoteList.NoteList_MembersInjector;
import calculate.willmaze.ru.build_calculate.Menu.Saves.ResultList.SaveList;
import calculate.willmaze.ru.build_calculate.Menu.Saves.ResultList.SaveListContract;
import calculate.willmaze.ru.build_calculate.Menu.Saves.ResultList.SaveListModel;
import calculate.willmaze.ru.build_calculate.Menu.Saves.ResultList.SaveListPresenter;
import calculate.willmaze.ru.build_calculate.Menu.Saves.ResultList.SaveListPresenter_MembersInjector;
import calculate.willmaze.ru.build_calculate.Menu.Saves.ResultList.SaveList_MembersInjector;
import calculate.willmaze.ru.build_calculate.Menu.Saves.SaveEdit.SaveEdit;
import calculate.willmaze.ru.build_calculate.Menu.Saves.SaveEdit.SaveEdit_MembersInjector;
import calculate.willmaze.ru.build_calculate.app.AppExecutors;
import calculate.willmaze.ru.build_calculate.app.AppExecutors_Factory;
import calculate.willmaze.ru.build_calculate.app.AppPrefs;
import calculate.willmaze.ru.build_calculate.app.IgluApp;
import calculate.willmaze.ru.build_calculate.app.IgluApp_MembersInjector;
import calculate.willmaze.ru.build_calculate.app.viewmodel.IgluViewModelFactory;
import calculate.willmaze.ru.build_calculate.app.viewmodel.IgluViewModelFactory_Factory;
import calculate.willmaze.ru.build_calculate.billing.BillingViewModel;
import calculate.willmaze.ru.build_calculate.billing.BillingViewModel_Factory;
import calculate.willmaze.ru.build_calculate.billing.MakePurchaseDialog;
import calculate.willmaze.ru.build_calculate.billing.MakePurchaseDialog_MembersInjector;
import calculate.willmaze.ru.build_calculate.billing.billingrepo.BillingRepository;
import calculate.willmaze.ru.build_calculate.billing.billingrepo.BillingRepository_Factory;
import calculate.willmaze.ru.build_calculate.billing.billingrepo.billdb.AugmentedSkuDetailsDao;
import calculate.willmaze.ru.build_calculate.billing.billingrepo.billdb.LocalBillingDb;
import calculate.willmaze.ru.build_calculate.billing.billingrepo.billdb.PurchaseDao;
import calculate.willmaze.ru.build_calculate.instruments.draw_sizes.DrawSizesMainFragment;
import calculate.willmaze.ru.build_calculate.products.brick.BrickPillarOne;
import calculate.willmaze.ru.build_calculate.products.brick.BrickPillarOne_MembersInjector;
import calculate.willmaze.ru.build_calculate.shareviewmodels.MainViewModel;
import calculate.willmaze.ru.build_calculate.shareviewmodels.MainViewModel_Factory;
import calculate.willmaze.ru.build_calculate.shareviewmodels.SaveDataViewModel;
import calculate.willmaze.ru.build_calculate.shareviewmodels.SaveDataViewModel_Factory;
import calculate.willmaze.ru.build_calculate.shareviewmodels.SubsShareViewModel;
import calculate.willmaze.ru.build_calculate.shareviewmodels.SubsShareViewModel_Factory;
import calculate.willmaze.ru.build_calculate.ui.save_bottom.SaveBottomFragment;
import calculate.willmaze.ru.build_calculate.ui.save_bottom.SaveBottomFragment_MembersInjector;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * The raw and unchecked casts are needed where typed Provider fields are put into maps whose value
 * type is Provider of ViewModel or Provider of AndroidInjector.Factory; the map keys, not the
 * generics, tie each provider to its class.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  // Cached Context from MvpModule; eight module providers take it as input: the save list, note
  // list, main and blocks list models, the note, save and main presenters, and AppPrefs.
  private Provider<Context> provideContextProvider;

  // Not cached: each get() returns a new MainActivitySubcomponentFactory. This is harmless because
  // the factory only holds a reference back to this component and keeps no other state.
  private Provider<MainActivityModule_ContributeMainActivity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

  // Cached save list model; SaveListPresenter receives it through inject(SaveListPresenter).
  private Provider<SaveListContract.model> provideSaveListModelProvider;

  // Cached note list model; injectNoteListPresenter sets it on NoteListPresenter instances.
  private Provider<NoteListContract.model> provideNoteListModelProvider;

  // Cached note presenter shared by NoteCreate, NoteEdit, NoteList and DialogRename, so all four
  // work with the same presenter object.
  private Provider<NoteListContract.noteListContractPresenter> provideNoteListContractPresenterProvider;

  // Cached save presenter shared by DialogRename, SaveEdit, SaveBottomFragment and the SaveList
  // fragment, so a change made through one is seen by the others.
  private Provider<SaveListContract.saveListContractPresenter> provideSaveListContractPresenterProvider;

  // Cached main model, handed to MainPresenter by injectMainPresenter.
  private Provider<MainContract.model> provideMainModelProvider;

  // Cached preferences object. It feeds the billing repository and SubsShareViewModel, and it is
  // set on MainActivity, CalcsBottomSheet, MainPagerMainCalcsFragment and BrickPillarOne, which
  // therefore all read and write one AppPrefs.
  private Provider<AppPrefs> provideAppPrefsProvider;

  // Returns the Application given to the builder; it is not built from MvpModule.
  private Provider<Application> applicationProvider;

  // Cached local billing database built from the Application; both DAO providers below read from
  // this one database.
  private Provider<LocalBillingDb> provideBillingDbProvider;

  private Provider<AugmentedSkuDetailsDao> provideAugmentedSkuDetailsDaoProvider;

  private Provider<PurchaseDao> providePurchaseDaoProvider;

  // Cached so that MainViewModel and BillingViewModel, which both take the repository, share one
  // BillingRepository per component.
  private Provider<BillingRepository> billingRepositoryProvider;

  // Uncached at this level: this component keeps no MainViewModel, and whatever get() returns is
  // decided by MainViewModel_Factory.
  private Provider<MainViewModel> mainViewModelProvider;

  private Provider<BillingViewModel> billingViewModelProvider;

  private Provider<SubsShareViewModel> subsShareViewModelProvider;

  private Provider<IgluViewModelFactory> igluViewModelFactoryProvider;

  // Provider of the class-to-provider map that the ViewModel factory is built from; it holds four
  // entries, one per ViewModel type this component can supply.
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  // Cached main presenter; MainFragment is the only class here that receives it.
  private Provider<MainContract.mainContractPresenter> provideMainContractPresenterProvider;

  // Cached executors; CalcsBottomSheet, MakePurchaseDialog and BrickPillarOne all receive this
  // same instance.
  private Provider<AppExecutors> appExecutorsProvider;

  // Cached blocks list model, set on BlocksListPresenter by injectBlocksListPresenter.
  private Provider<BlocksListContract.model> provideBlocksListModelProvider;

  // Named reference to this component so the anonymous Provider in initialize can pass the outer
  // component to MainActivitySubcomponentFactory; inside that anonymous class, this would mean the
  // Provider itself.
  private final DaggerAppComponent appComponent = this;

  // Private: the only caller is Builder.build(), which has already checked that both arguments are
  // present, so initialize never sees a missing module or application.
  private DaggerAppComponent(MvpModule mvpModuleParam, Application applicationParam) {

    initialize(mvpModuleParam, applicationParam);

  }

  // Entry point for creating the component. Set mvpModule and application, then call build();
  // build() fails if either one is missing.
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  // Builds a new dispatching injector on every call from a class-keyed map that contains only
  // MainActivity and an empty string-keyed map. The injector given to IgluApp can therefore
  // dispatch to MainActivity's subcomponent but finds no factory for any fragment class.
  private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.<Object>newInstance(
        mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  // Assignment order matters: each provider is assigned only after every provider it is built
  // from, because the factories capture the current field values. For example, context comes
  // before the MVP providers, the Application wrapper before the billing database, the database
  // before the DAOs, the repository before the ViewModels, and the ViewModel map before the
  // ViewModel factory. Moving a line above its input would capture null.
  private void initialize(final MvpModule mvpModuleParam, final Application applicationParam) {
    // Written as an anonymous Provider rather than a factory call; it only closes over
    // appComponent, so it can be assigned first without depending on any other field.
    this.mainActivitySubcomponentFactoryProvider = new Provider<MainActivityModule_ContributeMainActivity.MainActivitySubcomponent.Factory>() {
      @Override
      public MainActivityModule_ContributeMainActivity.MainActivitySubcomponent.Factory get() {
        return new MainActivitySubcomponentFactory(appComponent);
      }
    };
    // Context comes first because the MVP models, presenters and prefs below are all built from
    // it; DoubleCheck makes the module method run at most once.
    this.provideContextProvider = DoubleCheck.provider(MvpModule_ProvideContextFactory.create(mvpModuleParam));
    this.provideSaveListModelProvider = DoubleCheck.provider(
        MvpModule_ProvideSaveListModelFactory.create(mvpModuleParam, provideContextProvider));
    this.provideNoteListModelProvider = DoubleCheck.provider(
        MvpModule_ProvideNoteListModelFactory.create(mvpModuleParam, provideContextProvider));
    this.provideNoteListContractPresenterProvider = DoubleCheck.provider(
        MvpModule_ProvideNoteListContractPresenterFactory.create(
            mvpModuleParam, provideContextProvider));
    this.provideSaveListContractPresenterProvider = DoubleCheck.provider(
        MvpModule_ProvideSaveListContractPresenterFactory.create(
            mvpModuleParam, provideContextProvider));
    this.provideMainModelProvider = DoubleCheck.provider(
        MvpModule_ProvideMainModelFactory.create(mvpModuleParam, provideContextProvider));
    this.provideAppPrefsProvider = DoubleCheck.provider(
        MvpModule_ProvideAppPrefsFactory.create(mvpModuleParam, provideContextProvider));
    // Wraps the builder's Application as a Provider so it can be passed to factories that expect
    // providers; each get() returns that same object.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // The billing database is built from the Application provider, not from the module's Context
    // provider.
    this.provideBillingDbProvider = DoubleCheck.provider(
        MvpModule_ProvideBillingDbFactory.create(mvpModuleParam, applicationProvider));
    // Both DAOs come from the same cached database, so they work on one database instance.
    this.provideAugmentedSkuDetailsDaoProvider = DoubleCheck.provider(
        MvpModule_ProvideAugmentedSkuDetailsDaoFactory.create(
            mvpModuleParam, provideBillingDbProvider));
    this.providePurchaseDaoProvider = DoubleCheck.provider(
        MvpModule_ProvidePurchaseDaoFactory.create(mvpModuleParam, provideBillingDbProvider));
    // The repository takes the Application, both DAOs and the shared AppPrefs; all four providers
    // are assigned above, which is why this line has to come after them.
    this.billingRepositoryProvider = DoubleCheck.provider(
        BillingRepository_Factory.create(
            applicationProvider,
            provideAugmentedSkuDetailsDaoProvider,
            providePurchaseDaoProvider,
            provideAppPrefsProvider));
    // These three ViewModel providers are not wrapped in DoubleCheck, so this component does not
    // cache them; any reuse of ViewModel instances depends on the factory that consumes the map.
    this.mainViewModelProvider = MainViewModel_Factory.create(billingRepositoryProvider);
    this.billingViewModelProvider = BillingViewModel_Factory.create(billingRepositoryProvider);
    this.subsShareViewModelProvider = SubsShareViewModel_Factory.create(provideAppPrefsProvider);
    // Capacity 4 matches the four put calls. SaveDataViewModel's factory takes no inputs, so it is
    // created inline instead of being kept in a field. Adding a ViewModel means adding a put here
    // and raising the capacity.
    this.mapOfClassOfAndProviderOfViewModelProvider =
        MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(4)
          .put(MainViewModel.class, (Provider) mainViewModelProvider)
          .put(SaveDataViewModel.class, (Provider) SaveDataViewModel_Factory.create())
          .put(BillingViewModel.class, (Provider) billingViewModelProvider)
          .put(SubsShareViewModel.class, (Provider) subsShareViewModelProvider)
          .build();
    // Cached ViewModel factory built over the map provider. MainActivity, MainFragment,
    // CalcsBottomSheet, the four pager fragments, MakePurchaseDialog and BrickPillarOne all
    // receive this one instance.
    this.igluViewModelFactoryProvider =
        DoubleCheck.provider(
            IgluViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
    // The main presenter is built from the context alone, not from the main model provider above.
    this.provideMainContractPresenterProvider = DoubleCheck.provider(
        MvpModule_ProvideMainContractPresenterFactory.create(
            mvpModuleParam, provideContextProvider));
    // Executors need no module or application input, so only the caching wrapper is applied.
    this.appExecutorsProvider = DoubleCheck.provider(AppExecutors_Factory.create());
    this.provideBlocksListModelProvider = DoubleCheck.provider(
        MvpModule_ProvideBlocksListModelFactory.create(mvpModuleParam, provideContextProvider));
  }

  // Gives the application object its dispatching injector, the one holding only MainActivity's
  // factory.
  @Override
  public void inject(IgluApp igluApp) {
    injectIgluApp(igluApp);
  }

  // Sets the presenter's model from the cached main model provider.
  @Override
  public void inject(MainPresenter mainPresenter) {
    injectMainPresenter(mainPresenter);
  }

  // The note screens below, NoteCreate, NoteEdit and NoteList, all receive the same cached note
  // presenter.
  @Override
  public void inject(NoteCreate noteCreate) {
    injectNoteCreate(noteCreate);
  }

  @Override
  public void inject(NoteEdit noteEdit) {
    injectNoteEdit(noteEdit);
  }

  @Override
  public void inject(NoteList noteList) {
    injectNoteList(noteList);
  }

  // Sets the note list presenter's model field from the cached note list model.
  @Override
  public void inject(NoteListPresenter noteListPresenter) {
    injectNoteListPresenter(noteListPresenter);
  }

  // Sets the save list presenter's model field from the cached save list model.
  @Override
  public void inject(SaveListPresenter saveListPresenter) {
    injectSaveListPresenter(saveListPresenter);
  }

  // No fields are set here or in the three model overloads that follow; these calls return without
  // touching the instance.
  @Override
  public void inject(MainModel mainModel) {
  }

  @Override
  public void inject(NoteListModel noteListModel) {
  }

  @Override
  public void inject(SaveListModel saveListModel) {
  }

  @Override
  public void inject(BlocksListModel blocksListModel) {
  }

  // Sets the blocks list presenter's model field from the cached blocks list model.
  @Override
  public void inject(BlocksListPresenter blocksListPresenter) {
    injectBlocksListPresenter(blocksListPresenter);
  }

  // Sets both presenter fields on the rename dialog.
  @Override
  public void inject(DialogRename dialogRename) {
    injectDialogRename(dialogRename);
  }

  // SaveEdit receives the shared save presenter.
  @Override
  public void inject(SaveEdit saveEdit) {
    injectSaveEdit(saveEdit);
  }

  // SaveBottomFragment receives the shared save presenter.
  @Override
  public void inject(SaveBottomFragment saveBottomFragment) {
    injectSaveBottomFragment(saveBottomFragment);
  }

  // The injector is created fresh for this call, but the MainActivity factory provider inside its
  // map is the component's own field.
  private IgluApp injectIgluApp(IgluApp instance) {
    IgluApp_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    return instance;
  }

  // get() on a DoubleCheck provider returns the cached model, so every MainPresenter injected by
  // this component gets the same MainModel.
  private MainPresenter injectMainPresenter(MainPresenter instance) {
    MainPresenter_MembersInjector.injectModel(instance, provideMainModelProvider.get());
    return instance;
  }

  // The three note screens and DialogRename call get() on one DoubleCheck provider, so they all
  // hold the same note presenter instance.
  private NoteCreate injectNoteCreate(NoteCreate instance) {
    NoteCreate_MembersInjector.injectPresenter(instance, provideNoteListContractPresenterProvider.get());
    return instance;
  }

  private NoteEdit injectNoteEdit(NoteEdit instance) {
    NoteEdit_MembersInjector.injectPresenter(instance, provideNoteListContractPresenterProvider.get());
    return instance;
  }

  private NoteList injectNoteList(NoteList instance) {
    NoteList_MembersInjector.injectPresenter(instance, provideNoteListContractPresenterProvider.get());
    return instance;
  }

  // Presenters are given their model here rather than by constructor, so a presenter's model field
  // stays unset until inject is called on it.
  private NoteListPresenter injectNoteListPresenter(NoteListPresenter instance) {
    NoteListPresenter_MembersInjector.injectModel(instance, provideNoteListModelProvider.get());
    return instance;
  }

  private SaveListPresenter injectSaveListPresenter(SaveListPresenter instance) {
    SaveListPresenter_MembersInjector.injectModel(instance, provideSaveListModelProvider.get());
    return instance;
  }

  private BlocksListPresenter injectBlocksListPresenter(BlocksListPresenter instance) {
    BlocksListPresenter_MembersInjector.injectModel(instance, provideBlocksListModelProvider.get());
    return instance;
  }

  // The rename dialog receives both presenters, save first and then note; both come from the same
  // cached providers used by the save and note screens.
  private DialogRename injectDialogRename(DialogRename instance) {
    DialogRename_MembersInjector.injectSavePresenter(instance, provideSaveListContractPresenterProvider.get());
    DialogRename_MembersInjector.injectNotePresenter(instance, provideNoteListContractPresenterProvider.get());
    return instance;
  }

  // Same save presenter as SaveList, SaveBottomFragment and DialogRename.
  private SaveEdit injectSaveEdit(SaveEdit instance) {
    SaveEdit_MembersInjector.injectPresenter(instance, provideSaveListContractPresenterProvider.get());
    return instance;
  }

  private SaveBottomFragment injectSaveBottomFragment(SaveBottomFragment instance) {
    SaveBottomFragment_MembersInjector.injectPresenter(instance, provideSaveListContractPresenterProvider.get());
    return instance;
  }

  // Root-level map with a single MainActivity entry. Collections.singletonMap returns an immutable
  // map, and a new one is built on each call.
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
      ) {
    return Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>singletonMap(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider);
  }

  // Collects the two inputs. Both setters return the builder for chaining, and calling a setter
  // twice keeps the last value.
  private static final class Builder implements AppComponent.Builder {
    private MvpModule mvpModule;

    private Application application;

    @Override
    public Builder mvpModule(MvpModule mvpModule) {
      // A null module fails here with a NullPointerException instead of at build().
      this.mvpModule = Preconditions.checkNotNull(mvpModule);
      return this;
    }

    @Override
    public Builder application(Application application) {
      // A null application fails here with a NullPointerException.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    /**
     * Fails with an IllegalStateException naming the missing type if a setter was never called.
     * The application is checked first, so when both are missing the error names Application.
     */
    @Override
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(mvpModule, MvpModule.class);
      return new DaggerAppComponent(mvpModule, application);
    }
  }

  // Creates one activity subcomponent per MainActivity instance passed in, sharing the root
  // component's providers.
  private static final class MainActivitySubcomponentFactory implements MainActivityModule_ContributeMainActivity.MainActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private MainActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public MainActivityModule_ContributeMainActivity.MainActivitySubcomponent create(MainActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new MainActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  // Activity-level subcomponent. It injects MainActivity and owns the factory providers for the
  // eleven fragment subcomponents; cached objects always come from the root component, so every
  // fragment under any activity shares them.
  private static final class MainActivitySubcomponentImpl implements MainActivityModule_ContributeMainActivity.MainActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    /**
     * Named self-reference so the anonymous providers in initialize can pass this subcomponent to
     * the fragment factories; inside an anonymous class, this would mean the Provider.
     */
    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl = this;

    /**
     * This provider and the ten below are not cached: each get() returns a new, lightweight
     * factory holding only the root and activity references.
     */
    private Provider<FragmentBuildersModule_ContributeMainFragment.MainFragmentSubcomponent.Factory> mainFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuildersModule_ContributeSaveList.SaveListSubcomponent.Factory> saveListSubcomponentFactoryProvider;

    private Provider<FragmentBuildersModule_ContributeCalcsBottomSheet.CalcsBottomSheetSubcomponent.Factory> calcsBottomSheetSubcomponentFactoryProvider;

    private Provider<FragmentBuildersModule_ContributeMainPagerMainCalcsFragment.MainPagerMainCalcsFragmentSubcomponent.Factory> mainPagerMainCalcsFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuildersModule_ContributeMainPagerMetallCalcsFragment.MainPagerMetallCalcsFragmentSubcomponent.Factory> mainPagerMetallCalcsFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuildersModule_ContributeMainPagerAreasCalcsFragment.MainPagerAreasCalcsFragmentSubcomponent.Factory> mainPagerAreasCalcsFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuildersModule_ContributeMainPagerConvertersFragment.MainPagerConvertersFragmentSubcomponent.Factory> mainPagerConvertersFragmentSubcomponentFactoryProvider;

    private Provider<FragmentBuildersModule_ContributeMakePurchaseDialog.MakePurchaseDialogSubcomponent.Factory> makePurchaseDialogSubcomponentFactoryProvider;

    private Provider<FragmentBuildersModule_ContributeBrickPillarOne.BrickPillarOneSubcomponent.Factory> brickPillarOneSubcomponentFactoryProvider;

    private Provider<FragmentBuildersModule_ContributeFundPlita.FundPlitaSubcomponent.Factory> fundPlitaSubcomponentFactoryProvider;

    private Provider<FragmentBuildersModule_ContributeDrawSizesMainFragment.DrawSizesMainFragmentSubcomponent.Factory> drawSizesMainFragmentSubcomponentFactoryProvider;

    /**
     * Any number of these can exist, one per create(MainActivity) call; they share the root
     * component and keep no cached objects of their own.
     */
    private MainActivitySubcomponentImpl(DaggerAppComponent appComponent,
        MainActivity arg0Param) {
      this.appComponent = appComponent;

      initialize(arg0Param);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final MainActivity arg0Param) {
      this.mainFragmentSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_ContributeMainFragment.MainFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuildersModule_ContributeMainFragment.MainFragmentSubcomponent.Factory get(
            ) {
          return new MainFragmentSubcomponentFactory(appComponent, mainActivitySubcomponentImpl);
        }
      };
      this.saveListSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_ContributeSaveList.SaveListSubcomponent.Factory>() {
        @Override
        public FragmentBuildersModule_ContributeSaveList.SaveListSubcomponent.Factory get() {
          return new SaveListSubcomponentFactory(appComponent, mainActivitySubcomponentImpl);
        }
      };
      this.calcsBottomSheetSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_ContributeCalcsBottomSheet.CalcsBottomSheetSubcomponent.Factory>() {
        @Override
        public FragmentBuildersModule_ContributeCalcsBottomSheet.CalcsBottomSheetSubcomponent.Factory get(
            ) {
          return new CalcsBottomSheetSubcomponentFactory(appComponent, mainActivitySubcomponentImpl);
        }
      };
      this.mainPagerMainCalcsFragmentSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_ContributeMainPagerMainCalcsFragment.MainPagerMainCalcsFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuildersModule_ContributeMainPagerMainCalcsFragment.MainPagerMainCalcsFragmentSubcomponent.Factory get(
            ) {
          return new MainPagerMainCalcsFragmentSubcomponentFactory(appComponent, mainActivitySubcomponentImpl);
        }
      };
      this.mainPagerMetallCalcsFragmentSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_ContributeMainPagerMetallCalcsFragment.MainPagerMetallCalcsFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuildersModule_ContributeMainPagerMetallCalcsFragment.MainPagerMetallCalcsFragmentSubcomponent.Factory get(
            ) {
          return new MainPagerMetallCalcsFragmentSubcomponentFactory(appComponent, mainActivitySubcomponentImpl);
        }
      };
      this.mainPagerAreasCalcsFragmentSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_ContributeMainPagerAreasCalcsFragment.MainPagerAreasCalcsFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuildersModule_ContributeMainPagerAreasCalcsFragment.MainPagerAreasCalcsFragmentSubcomponent.Factory get(
            ) {
          return new MainPagerAreasCalcsFragmentSubcomponentFactory(appComponent, mainActivitySubcomponentImpl);
        }
      };
      this.mainPagerConvertersFragmentSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_ContributeMainPagerConvertersFragment.MainPagerConvertersFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuildersModule_ContributeMainPagerConvertersFragment.MainPagerConvertersFragmentSubcomponent.Factory get(
            ) {
          return new MainPagerConvertersFragmentSubcomponentFactory(appComponent, mainActivitySubcomponentImpl);
        }
      };
      this.makePurchaseDialogSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_ContributeMakePurchaseDialog.MakePurchaseDialogSubcomponent.Factory>() {
        @Override
        public FragmentBuildersModule_ContributeMakePurchaseDialog.MakePurchaseDialogSubcomponent.Factory get(
            ) {
          return new MakePurchaseDialogSubcomponentFactory(appComponent, mainActivitySubcomponentImpl);
        }
      };
      this.brickPillarOneSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_ContributeBrickPillarOne.BrickPillarOneSubcomponent.Factory>() {
        @Override
        public FragmentBuildersModule_ContributeBrickPillarOne.BrickPillarOneSubcomponent.Factory get(
            ) {
          return new BrickPillarOneSubcomponentFactory(appComponent, mainActivitySubcomponentImpl);
        }
      };
      this.fundPlitaSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_ContributeFundPlita.FundPlitaSubcomponent.Factory>() {
        @Override
        public FragmentBuildersModule_ContributeFundPlita.FundPlitaSubcomponent.Factory get() {
          return new FundPlitaSubcomponentFactory(appComponent, mainActivitySubcomponentImpl);
        }
      };
      this.drawSizesMainFragmentSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_ContributeDrawSizesMainFragment.DrawSizesMainFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuildersModule_ContributeDrawSizesMainFragment.DrawSizesMainFragmentSubcomponent.Factory get(
            ) {
          return new DrawSizesMainFragmentSubcomponentFactory(appComponent, mainActivitySubcomponentImpl);
        }
      };
    }

    /**
     * Sets three fields on the activity.
     */
    @Override
    public void inject(MainActivity arg0) {
      injectMainActivity(arg0);
    }

    /**
     * The unqualified dispatchingAndroidInjectorOfObject() here resolves to this subcomponent's
     * own method, not the root's, so the activity receives the twelve-entry map including the
     * fragment factories. Prefs and the ViewModel factory are the root's cached instances.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      MainActivity_MembersInjector.injectAppPrefs(instance, appComponent.provideAppPrefsProvider.get());
      MainActivity_MembersInjector.injectViewModelFactory(instance, appComponent.igluViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Builds a new injector on each call over this subcomponent's class map and an empty
     * string-keyed map.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.<Object>newInstance(
          mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * Twelve entries, matching the capacity: MainActivity, using the root's provider, plus the
     * eleven fragment factories held by this subcomponent. A new map is built on every call, and
     * each value is a provider that makes a new factory on get(). A new fragment type has to be
     * added both here and in initialize.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(12).put(MainActivity.class, (Provider) appComponent.mainActivitySubcomponentFactoryProvider).put(MainFragment.class, (Provider) mainFragmentSubcomponentFactoryProvider).put(SaveList.class, (Provider) saveListSubcomponentFactoryProvider).put(CalcsBottomSheet.class, (Provider) calcsBottomSheetSubcomponentFactoryProvider).put(MainPagerMainCalcsFragment.class, (Provider) mainPagerMainCalcsFragmentSubcomponentFactoryProvider).put(MainPagerMetallCalcsFragment.class, (Provider) mainPagerMetallCalcsFragmentSubcomponentFactoryProvider).put(MainPagerAreasCalcsFragment.class, (Provider) mainPagerAreasCalcsFragmentSubcomponentFactoryProvider).put(MainPagerConvertersFragment.class, (Provider) mainPagerConvertersFragmentSubcomponentFactoryProvider).put(MakePurchaseDialog.class, (Provider) makePurchaseDialogSubcomponentFactoryProvider).put(BrickPillarOne.class, (Provider) brickPillarOneSubcomponentFactoryProvider).put(FundPlita.class, (Provider) fundPlitaSubcomponentFactoryProvider).put(DrawSizesMainFragment.class, (Provider) drawSizesMainFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * Produces a subcomponent for one MainFragment, carrying the root and activity references
     * forward.
     */
    private static final class MainFragmentSubcomponentFactory implements FragmentBuildersModule_ContributeMainFragment.MainFragmentSubcomponent.Factory {
      private final DaggerAppComponent appComponent;

      private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

      private MainFragmentSubcomponentFactory(DaggerAppComponent appComponent,
          MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
        this.appComponent = appComponent;
        this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      }

      @Override
      public FragmentBuildersModule_ContributeMainFragment.MainFragmentSubcomponent create(
          MainFragment arg0) {
        // The same null check on the fragment appears in every fragment factory below.
        Preconditions.checkNotNull(arg0);
        return new MainFragmentSubcomponentImpl(appComponent, mainActivitySubcomponentImpl, arg0);
      }
    }

    /**
     * Injects MainFragment from root-level cached providers only.
     */
    private static final class MainFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeMainFragment.MainFragmentSubcomponent {
      private final DaggerAppComponent appComponent;

      private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

      private final MainFragmentSubcomponentImpl mainFragmentSubcomponentImpl = this;

      private MainFragmentSubcomponentImpl(DaggerAppComponent appComponent,
          MainActivitySubcomponentImpl mainActivitySubcomponentImpl, MainFragment arg0Param) {
        this.appComponent = appComponent;
        this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;

      }

      @Override
      public void inject(MainFragment arg0) {
        injectMainFragment(arg0);
      }

      /**
       * MainFragment receives the main presenter and the shared ViewModel factory.
       */
      private MainFragment injectMainFragment(MainFragment instance) {
        MainFragment_MembersInjector.injectPresenter(instance, appComponent.provideMainContractPresenterProvider.get());
        MainFragment_MembersInjector.injectViewModelFactory(instance, appComponent.igluViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Produces a subcomponent for one SaveList fragment.
     */
    private static final class SaveListSubcomponentFactory implements FragmentBuildersModule_ContributeSaveList.SaveListSubcomponent.Factory {
      private final DaggerAppComponent appComponent;

      private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

      private SaveListSubcomponentFactory(DaggerAppComponent appComponent,
          MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
        this.appComponent = appComponent;
        this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      }

      @Override
      public FragmentBuildersModule_ContributeSaveList.SaveListSubcomponent create(SaveList arg0) {
        Preconditions.checkNotNull(arg0);
        return new SaveListSubcomponentImpl(appComponent, mainActivitySubcomponentImpl, arg0);
      }
    }

    /**
     * Injects the SaveList fragment.
     */
    private static final class SaveListSubcomponentImpl implements FragmentBuildersModule_ContributeSaveList.SaveListSubcomponent {
      private final DaggerAppComponent appComponent;

      private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

      private final SaveListSubcomponentImpl saveListSubcomponentImpl = this;

      private SaveListSubcomponentImpl(DaggerAppComponent appComponent,
          MainActivitySubcomponentImpl mainActivitySubcomponentImpl, SaveList arg0Param) {
        this.appComponent = appComponent;
        this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;

      }

      @Override
      public void inject(SaveList arg0) {
        injectSaveList(arg0);
      }

      /**
       * Sets the same cached save presenter used by SaveEdit, SaveBottomFragment and DialogRename.
       */
      private SaveList injectSaveList(SaveList instance) {
        SaveList_MembersInjector.injectPresenter(instance, appComponent.provideSaveListContractPresenterProvider.get());
        return instance;
      }
    }

    /**
     * Produces a subcomponent for one CalcsBottomSheet.
     */
    private static final class CalcsBottomSheetSubcomponentFactory implements FragmentBuildersModule_ContributeCalcsBottomSheet.CalcsBottomSheetSubcomponent.Factory {
      private final DaggerAppComponent appComponent;

      private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

      private CalcsBottomSheetSubcomponentFactory(DaggerAppComponent appComponent,
          MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
        this.appComponent = appComponent;
        this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      }

      @Override
      public FragmentBuildersModule_ContributeCalcsBottomSheet.CalcsBottomSheetSubcomponent create(
          CalcsBottomSheet arg0) {
        Preconditions.checkNotNull(arg0);
        return new CalcsBottomSheetSubcomponentImpl(appComponent, mainActivitySubcomponentImpl, arg0);
      }
    }

    /**
     * Injects CalcsBottomSheet from three root-level cached providers.
     */
    private static final class CalcsBottomSheetSubcomponentImpl implements FragmentBuildersModule_ContributeCalcsBottomSheet.CalcsBottomSheetSubcomponent {
      private final DaggerAppComponent appComponent;

      private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

      private final CalcsBottomSheetSubcomponentImpl calcsBottomSheetSubcomponentImpl = this;

      private CalcsBottomSheetSubcomponentImpl(DaggerAppComponent appComponent,
          MainActivitySubcomponentImpl mainActivitySubcomponentImpl, CalcsBottomSheet arg0Param) {
        this.appComponent = appComponent;
        this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;

      }

      @Override
      public void inject(CalcsBottomSheet arg0) {
        injectCalcsBottomSheet(arg0);
      }

      /**
       * The bottom sheet receives the ViewModel factory, prefs and executors in that order; all
       * three are the root's single instances.
       */
      private CalcsBottomSheet injectCalcsBottomSheet(CalcsBottomSheet instance) {
        CalcsBottomSheet_MembersInjector.injectViewModelFactory(instance, appComponent.igluViewModelFactoryProvider.get());
        CalcsBottomSheet_MembersInjector.injectPrefs(instance, appComponent.provideAppPrefsProvider.get());
        CalcsBottomSheet_MembersInjector.injectAppExecutors(instance, appComponent.appExecutorsProvider.get());
        return instance;
      }
    }

    /**
     * Produces a subcomponent for the main calculators pager page.
     */
    private static final class MainPagerMainCalcsFragmentSubcomponentFactory implements FragmentBuildersModule_ContributeMainPagerMainCalcsFragment.MainPagerMainCalcsFragmentSubcomponent.Factory {
      private final DaggerAppComponent appComponent;

      private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

      private MainPagerMainCalcsFragmentSubcomponentFactory(DaggerAppComponent appComponent,
          MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
        this.appComponent = appComponent;
        this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      }

      @Override
      public FragmentBuildersModule_ContributeMainPagerMainCalcsFragment.MainPagerMainCalcsFragmentSubcomponent create(
          MainPagerMainCalcsFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new MainPagerMainCalcsFragmentSubcomponentImpl(appComponent, mainActivitySubcomponentImpl, arg0);
      }
    }

    /**
     * Injects the main calculators page.
     */
    private static final class MainPagerMainCalcsFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeMainPagerMainCalcsFragment.MainPagerMainCalcsFragmentSubcomponent {
      private final DaggerAppComponent appComponent;

      private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

      private final MainPagerMainCalcsFragmentSubcomponentImpl mainPagerMainCalcsFragmentSubcomponentImpl = this;

      private MainPagerMainCalcsFragmentSubcomponentImpl(DaggerAppComponent appComponent,
          MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
          MainPagerMainCalcsFragment arg0Param) {
        this.appComponent = appComponent;
        this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;

      }

      @Override
      public void inject(MainPagerMainCalcsFragment arg0) {
        injectMainPagerMainCalcsFragment(arg0);
      }

      /**
       * This page receives both the shared ViewModel factory and AppPrefs, unlike the other three
       * pager pages, which receive only the factory.
       */
      private MainPagerMainCalcsFragment injectMainPagerMainCalcsFragment(
          MainPagerMainCalcsFragment instance) {
        MainPagerMainCalcsFragment_MembersInjector.injectViewModelFactory(instance, appComponent.igluViewModelFactoryProvider.get());
        MainPagerMainCalcsFragment_MembersInjector.injectAppPrefs(instance, appComponent.provideAppPrefsProvider.get());
        return instance;
      }
    }

    /**
     * Produces a subcomponent for the metal calculators pager page.
     */
    private static final class MainPagerMetallCalcsFragmentSubcomponentFactory implements FragmentBuildersModule_ContributeMainPagerMetallCalcsFragment.MainPagerMetallCalcsFragmentSubcomponent.Factory {
      private final DaggerAppComponent appComponent;

      private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

      private MainPagerMetallCalcsFragmentSubcomponentFactory(DaggerAppComponent appComponent,
          MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
        this.appComponent = appComponent;
        this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      }

      @Override
      public FragmentBuildersModule_ContributeMainPagerMetallCalcsFragment.MainPagerMetallCalcsFragmentSubcomponent create(
          MainPagerMetallCalcsFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new MainPagerMetallCalcsFragmentSubcomponentImpl(appComponent, mainActivitySubcomponentImpl, arg0);
      }
    }

    /**
     * Injects the metal calculators page.
     */
    private static final class MainPagerMetallCalcsFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeMainPagerMetallCalcsFragment.MainPagerMetallCalcsFragmentSubcomponent {
      private final DaggerAppComponent appComponent;

      private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

      private final MainPagerMetallCalcsFragmentSubcomponentImpl mainPagerMetallCalcsFragmentSubcomponentImpl = this;

      private MainPagerMetallCalcsFragmentSubcomponentImpl(DaggerAppComponent appComponent,
          MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
          MainPagerMetallCalcsFragment arg0Param) {
        this.appComponent = appComponent;
        this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;

      }

      @Override
      public void inject(MainPagerMetallCalcsFragment arg0) {
        injectMainPagerMetallCalcsFragment(arg0);
      }

      /**
       * Only the shared ViewModel factory is set on this page.
       */
      private MainPagerMetallCalcsFragment injectMainPagerMetallCalcsFragment(
          MainPagerMetallCalcsFragment instance) {
        MainPagerMetallCalcsFragment_MembersInjector.injectViewModelFactory(instance, appComponent.igluViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Produces a subcomponent for the areas calculators pager page.
     */
    private static final class MainPagerAreasCalcsFragmentSubcomponentFactory implements FragmentBuildersModule_ContributeMainPagerAreasCalcsFragment.MainPagerAreasCalcsFragmentSubcomponent.Factory {
      private final DaggerAppComponent appComponent;

      private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

      private MainPagerAreasCalcsFragmentSubcomponentFactory(DaggerAppComponent appComponent,
          MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
        this.appComponent = appComponent;
        this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      }

      @Override
      public FragmentBuildersModule_ContributeMainPagerAreasCalcsFragment.MainPagerAreasCalcsFragmentSubcomponent create(
          MainPagerAreasCalcsFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new MainPagerAreasCalcsFragmentSubcomponentImpl(appComponent, mainActivitySubcomponentImpl, arg0);
      }
    }

    /**
     * Injects the areas calculators page.
     */
    private static final class MainPagerAreasCalcsFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeMainPagerAreasCalcsFragment.MainPagerAreasCalcsFragmentSubcomponent {
      private final DaggerAppComponent appComponent;

      private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

      private final MainPagerAreasCalcsFragmentSubcomponentImpl mainPagerAreasCalcsFragmentSubcomponentImpl = this;

      private MainPagerAreasCalcsFragmentSubcomponentImpl(DaggerAppComponent appComponent,
          MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
          MainPagerAreasCalcsFragment arg0Param) {
        this.appComponent = appComponent;
        this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;

      }

      @Override
      public void inject(MainPagerAreasCalcsFragment arg0) {
        injectMainPagerAreasCalcsFragment(arg0);
      }

      /**
       * Only the shared ViewModel factory is set on this page.
       */
      private MainPagerAreasCalcsFragment injectMainPagerAreasCalcsFragment(
          MainPagerAreasCalcsFragment instance) {
        MainPagerAreasCalcsFragment_MembersInjector.injectViewModelFactory(instance, appComponent.igluViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Produces a subcomponent for the converters pager page.
     */
    private static final class MainPagerConvertersFragmentSubcomponentFactory implements FragmentBuildersModule_ContributeMainPagerConvertersFragment.MainPagerConvertersFragmentSubcomponent.Factory {
      private final DaggerAppComponent appComponent;

      private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

      private MainPagerConvertersFragmentSubcomponentFactory(DaggerAppComponent appComponent,
          MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
        this.appComponent = appComponent;
        this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      }

      @Override
      public FragmentBuildersModule_ContributeMainPagerConvertersFragment.MainPagerConvertersFragmentSubcomponent create(
          MainPagerConvertersFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new MainPagerConvertersFragmentSubcomponentImpl(appComponent, mainActivitySubcomponentImpl, arg0);
      }
    }

    /**
     * Injects the converters page.
     */
    private static final class MainPagerConvertersFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeMainPagerConvertersFragment.MainPagerConvertersFragmentSubcomponent {
      private final DaggerAppComponent appComponent;

      private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

      private final MainPagerConvertersFragmentSubcomponentImpl mainPagerConvertersFragmentSubcomponentImpl = this;

      private MainPagerConvertersFragmentSubcomponentImpl(DaggerAppComponent appComponent,
          MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
          MainPagerConvertersFragment arg0Param) {
        this.appComponent = appComponent;
        this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;

      }

      @Override
      public void inject(MainPagerConvertersFragment arg0) {
        injectMainPagerConvertersFragment(arg0);
      }

      /**
       * Only the shared ViewModel factory is set on this page.
       */
      private MainPagerConvertersFragment injectMainPagerConvertersFragment(
          MainPagerConvertersFragment instance) {
        MainPagerConvertersFragment_MembersInjector.injectViewModelFactory(instance, appComponent.igluViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Produces a subcomponent for one MakePurchaseDialog.
     */
    private static final class MakePurchaseDialogSubcomponentFactory implements FragmentBuildersModule_ContributeMakePurchaseDialog.MakePurchaseDialogSubcomponent.Factory {
      private final DaggerAppComponent appComponent;

      private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

      private MakePurchaseDialogSubcomponentFactory(DaggerAppComponent appComponent,
          MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
        this.appComponent = appComponent;
        this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      }

      @Override
      public FragmentBuildersModule_ContributeMakePurchaseDialog.MakePurchaseDialogSubcomponent create(
          MakePurchaseDialog arg0) {
        Preconditions.checkNotNull(arg0);
        return new MakePurchaseDialogSubcomponentImpl(appComponent, mainActivitySubcomponentImpl, arg0);
      }
    }

    /**
     * Injects the purchase dialog. It is the only fragment subcomponent that uses its activity
     * reference, which it needs to build a fragment-level dispatching injector.
     */
    private static final class MakePurchaseDialogSubcomponentImpl implements FragmentBuildersModule_ContributeMakePurchaseDialog.MakePurchaseDialogSubcomponent {
      private final DaggerAppComponent appComponent;

      private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

      private final MakePurchaseDialogSubcomponentImpl makePurchaseDialogSubcomponentImpl = this;

      private MakePurchaseDialogSubcomponentImpl(DaggerAppComponent appComponent,
          MainActivitySubcomponentImpl mainActivitySubcomponentImpl, MakePurchaseDialog arg0Param) {
        this.appComponent = appComponent;
        this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;

      }

      @Override
      public void inject(MakePurchaseDialog arg0) {
        injectMakePurchaseDialog(arg0);
      }

      /**
       * Sets executors, a dispatching injector and the ViewModel factory. The injector is built
       * from the activity subcomponent's map, so fragments injected through the dialog resolve to
       * the same factories that MainActivity uses.
       */
      private MakePurchaseDialog injectMakePurchaseDialog(MakePurchaseDialog instance) {
        MakePurchaseDialog_MembersInjector.injectAppExecutors(instance, appComponent.appExecutorsProvider.get());
        MakePurchaseDialog_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorOfFragment());
        MakePurchaseDialog_MembersInjector.injectViewModelFactory(instance, appComponent.igluViewModelFactoryProvider.get());
        return instance;
      }

      /**
       * Typed for Fragment but backed by the activity's twelve-entry class map; a new injector and
       * a new map are built on each call.
       */
      private DispatchingAndroidInjector<Fragment> dispatchingAndroidInjectorOfFragment() {
        return DispatchingAndroidInjector_Factory.<Fragment>newInstance(
            mainActivitySubcomponentImpl.mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
      }
    }

    /**
     * Produces a subcomponent for one BrickPillarOne fragment.
     */
    private static final class BrickPillarOneSubcomponentFactory implements FragmentBuildersModule_ContributeBrickPillarOne.BrickPillarOneSubcomponent.Factory {
      private final DaggerAppComponent appComponent;

      private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

      private BrickPillarOneSubcomponentFactory(DaggerAppComponent appComponent,
          MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
        this.appComponent = appComponent;
        this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      }

      @Override
      public FragmentBuildersModule_ContributeBrickPillarOne.BrickPillarOneSubcomponent create(
          BrickPillarOne arg0) {
        Preconditions.checkNotNull(arg0);
        return new BrickPillarOneSubcomponentImpl(appComponent, mainActivitySubcomponentImpl, arg0);
      }
    }

    /**
     * Injects BrickPillarOne.
     */
    private static final class BrickPillarOneSubcomponentImpl implements FragmentBuildersModule_ContributeBrickPillarOne.BrickPillarOneSubcomponent {
      private final DaggerAppComponent appComponent;

      private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

      private final BrickPillarOneSubcomponentImpl brickPillarOneSubcomponentImpl = this;

      private BrickPillarOneSubcomponentImpl(DaggerAppComponent appComponent,
          MainActivitySubcomponentImpl mainActivitySubcomponentImpl, BrickPillarOne arg0Param) {
        this.appComponent = appComponent;
        this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;

      }

      @Override
      public void inject(BrickPillarOne arg0) {
        injectBrickPillarOne(arg0);
      }

      /**
       * Receives the same three shared objects as CalcsBottomSheet, though in a different order:
       * ViewModel factory, prefs, then executors.
       */
      private BrickPillarOne injectBrickPillarOne(BrickPillarOne instance) {
        BrickPillarOne_MembersInjector.injectViewModelFactory(instance, appComponent.igluViewModelFactoryProvider.get());
        BrickPillarOne_MembersInjector.injectPrefs(instance, appComponent.provideAppPrefsProvider.get());
        BrickPillarOne_MembersInjector.injectAppExecutors(instance, appComponent.appExecutorsProvider.get());
        return instance;
      }
    }

    /**
     * Produces a subcomponent for one FundPlita fragment.
     */
    private static final class FundPlitaSubcomponentFactory implements FragmentBuildersModule_ContributeFundPlita.FundPlitaSubcomponent.Factory {
      private final DaggerAppComponent appComponent;

      private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

      private FundPlitaSubcomponentFactory(DaggerAppComponent appComponent,
          MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
        this.appComponent = appComponent;
        this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      }

      @Override
      public FragmentBuildersModule_ContributeFundPlita.FundPlitaSubcomponent create(
          FundPlita arg0) {
        Preconditions.checkNotNull(arg0);
        return new FundPlitaSubcomponentImpl(appComponent, mainActivitySubcomponentImpl, arg0);
      }
    }

    /**
     * Subcomponent for FundPlita; it supplies nothing to the fragment.
     */
    private static final class FundPlitaSubcomponentImpl implements FragmentBuildersModule_ContributeFundPlita.FundPlitaSubcomponent {
      private final DaggerAppComponent appComponent;

      private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

      private final FundPlitaSubcomponentImpl fundPlitaSubcomponentImpl = this;

      private FundPlitaSubcomponentImpl(DaggerAppComponent appComponent,
          MainActivitySubcomponentImpl mainActivitySubcomponentImpl, FundPlita arg0Param) {
        this.appComponent = appComponent;
        this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;

      }

      /**
       * No fields are set; the call returns without changing the fragment.
       */
      @Override
      public void inject(FundPlita arg0) {
      }
    }

    /**
     * Produces a subcomponent for one DrawSizesMainFragment.
     */
    private static final class DrawSizesMainFragmentSubcomponentFactory implements FragmentBuildersModule_ContributeDrawSizesMainFragment.DrawSizesMainFragmentSubcomponent.Factory {
      private final DaggerAppComponent appComponent;

      private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

      private DrawSizesMainFragmentSubcomponentFactory(DaggerAppComponent appComponent,
          MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
        this.appComponent = appComponent;
        this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      }

      @Override
      public FragmentBuildersModule_ContributeDrawSizesMainFragment.DrawSizesMainFragmentSubcomponent create(
          DrawSizesMainFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new DrawSizesMainFragmentSubcomponentImpl(appComponent, mainActivitySubcomponentImpl, arg0);
      }
    }

    /**
     * Subcomponent for DrawSizesMainFragment; it supplies nothing to the fragment.
     */
    private static final class DrawSizesMainFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeDrawSizesMainFragment.DrawSizesMainFragmentSubcomponent {
      private final DaggerAppComponent appComponent;

      private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

      private final DrawSizesMainFragmentSubcomponentImpl drawSizesMainFragmentSubcomponentImpl = this;

      private DrawSizesMainFragmentSubcomponentImpl(DaggerAppComponent appComponent,
          MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
          DrawSizesMainFragment arg0Param) {
        this.appComponent = appComponent;
        this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;

      }

      /**
       * No fields are set; the call returns without changing the fragment.
       */
      @Override
      public void inject(DrawSizesMainFragment arg0) {
      }
    }
  }
}
