/*
 * Runs the app's main screen: a bottom bar swaps five sections in one container, a side drawer
 * opens tools and other screens, and a sliding instruments panel starts the flashlight,
 * calculator, compass and ruler. onCreate first applies the saved language, then inflates the
 * layout. It starts loading an interstitial ad only when no subscription flag in AppPrefs is set,
 * places MainFragment and wires every button. Calculator requests arrive through
 * MainViewModel.openCalcAfterAds; ids that CalcMeasures marks as subscription-only go through
 * startCalcFromSubs, and the rest go to ActivityStarterTask. The mutable fields mInterstitialAd,
 * isTorchOn, instrumentsViewShow and count carry state from one callback to the next.
 */
package calculate.willmaze.ru.build_calculate.Menu

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.hardware.Sensor
import android.hardware.SensorManager
import android.hardware.camera2.CameraManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.preference.PreferenceManager
import android.view.MenuItem
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.widget.ImageView
import android.widget.Toast

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import calculate.willmaze.ru.build_calculate.R
import calculate.willmaze.ru.build_calculate.Menu.Home.MainFragment
import calculate.willmaze.ru.build_calculate.Menu.MyApps.MyAppsFragment
import calculate.willmaze.ru.build_calculate.Menu.Notes.NoteCreate.NoteCreate
import calculate.willmaze.ru.build_calculate.Menu.Notes.NoteList.NoteList
import calculate.willmaze.ru.build_calculate.Menu.Saves.ResultList.SaveList
import calculate.willmaze.ru.build_calculate.Menu.Search.SearchFragment
import calculate.willmaze.ru.build_calculate.app.AboutScreen
import calculate.willmaze.ru.build_calculate.app.AppPrefs
import calculate.willmaze.ru.build_calculate.app.Pref
import calculate.willmaze.ru.build_calculate.billing.MakePurchaseDialog
import calculate.willmaze.ru.build_calculate.calculator.Calculator
import calculate.willmaze.ru.build_calculate.di.Injectable
import calculate.willmaze.ru.build_calculate.instruments.compass.CompassInstrumentActivity
import calculate.willmaze.ru.build_calculate.instruments.ruler.RulerMain
import calculate.willmaze.ru.build_calculate.plugins.Helpfull
import calculate.willmaze.ru.build_calculate.plugins.PreferenceMain
import calculate.willmaze.ru.build_calculate.shareviewmodels.MainViewModel
import calculate.willmaze.ru.build_calculate.util.CalcMeasures
import calculate.willmaze.ru.build_calculate.utils.openDialogFragment
import calculate.willmaze.ru.build_calculate.utils.setOnClickListener

import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.navigation.NavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import java.util.Locale

import javax.inject.Inject

import timber.log.Timber

/**
 * Implements HasAndroidInjector by returning the injected dispatchingAndroidInjector, so Dagger
 * can find an injector for fragments hosted here. It also serves as the drawer's item listener
 * through onNavigationItemSelected.
 */
@Suppress("UNUSED_VARIABLE", "DEPRECATION")
class MainActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener,
            MainModel.simpleUi,
            Injectable,
            HasAndroidInjector {

    /**
     * Bound in setupBottomMenuBtns; every tab change goes through
     * mOnNavigationItemSelectedListener.
     */
    lateinit var navigation: BottomNavigationView

    //FIREBASE STUFF
    var mFirebaseAnalytics: FirebaseAnalytics? = null

    //MENU DRAWER FRAGMENT
    private var fragmentManager: FragmentManager? = null

    /**
     * Section fragments are cached: each is built on its first selection and reused later, so
     * returning to a tab puts the same instance back into main_container_wrapper. MyAppsFragment
     * is not cached and is rebuilt each time.
     */
    private var mainFragment: MainFragment? = null
    private var searchFragment: SearchFragment? = null
    private var savesFragment: SaveList? = null
    private var noteFragment: NoteList? = null
    /**
     * Language code resolved in onCreate from the "lang" preference, or from the device locale
     * when that preference is "default". onConfigurationChanged reuses it, and getFbToken uses it
     * as a topic name.
     */
    private var lang: String? = null
    private var locale: Locale? = null
    /**
     * Kept 700 px below its place (translationY 700) except while the notes tab is shown, when
     * startNotesFragment slides it back to 0.
     */
    lateinit var addNewNoteBtn: CardView

    /**
     * Back presses counted by closeApp; reset to 0 two seconds after the press that raised it to
     * 1.
     */
    private var count: Int = 0

    lateinit var purchaseBtn: ImageView
    lateinit var purchaseShimmer: ShimmerFrameLayout

    companion object{
        private val INTERPOLATOR: Interpolator = DecelerateInterpolator()
    }

    //dependency injection
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var appPrefs: AppPrefs

    /**
     * Built lazily on first access with the injected viewModelFactory, so it must not be read
     * before injection has set that field.
     */
    private val mainViewModel: MainViewModel by viewModels(
            factoryProducer = { viewModelFactory }
    )

    var indicatorIcon: ImageView? = null

    lateinit var drawerBtn: ImageView

    /**
     * Written only by canLoadAds, where it mirrors that method's return value.
     */
    private var canShowAds = false

    /**
     * The preloaded ad, or null when none has loaded or the last one was shown or failed;
     * openCalcAfterAdsNew treats non-null as "ready to show".
     */
    private var mInterstitialAd: InterstitialAd? = null

    private var preferences: SharedPreferences? = null

    var hp: Helpfull? = null

    //INSTRUMENTS VIEW
    lateinit var showInstrumentsViewBtn: FloatingActionButton
    lateinit var instrumentView: View
    lateinit var instrumentFlashLight: ImageView
    lateinit var instrumentCalc: ImageView
    lateinit var instrumentCompass: ImageView
    lateinit var instrumentMetalDetector: ImageView
    lateinit var instrumentRuler: ImageView
    lateinit var instrumentClose: ImageView

    /**
     * Changed only after setTorchMode returns without throwing; flashLightClick reads it to choose
     * the opposite state.
     */
    private var isTorchOn = false

    /**
     * Starts true because the panel is on screen at launch; hideInstrumentsView and
     * showInstrumentsView keep it in step with the panel's position.
     */
    private var instrumentsViewShow = true

    private val activityStarterTask = ActivityStarterTask()


    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector

    // Caps the system font scale so that layouts are not broken by very large fonts
    override fun attachBaseContext(newBase: Context?) {
        // The copy keeps every other system setting and changes only fontScale. Example: a system
        // scale of 1.3 becomes 1.1, while 1.0 or 1.1 is left alone and no override is applied.
        val config = Configuration(newBase?.resources?.configuration)
        val fontScale = config.fontScale
        Timber.d("MAIN_ACTIVITY -> attachBaseContext -> default fontScale = $fontScale")
        if (fontScale > 1.1f) {
            Timber.d("MAIN_ACTIVITY -> attachBaseContext -> default fontScale above 1.2 need decrease")
            config.fontScale = 1.1f
            Timber.d("MAIN_ACTIVITY -> attachBaseContext -> our app fontScale = ${config.fontScale}")
            // Runs before super.attachBaseContext, while the activity has no resources yet;
            // ContextThemeWrapper rejects an override once its resources exist.
            applyOverrideConfiguration(config)
        }
        super.attachBaseContext(newBase)
    }

    /**
     * Back handling in priority order: close an open drawer, else hide MainFragment's bottom sheet
     * if it reports one showing, else the double-press exit in closeApp.
     */
    override fun onBackPressed() {
        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
        try {
            when {
                drawer.isDrawerOpen(GravityCompat.START) -> drawer.closeDrawer(GravityCompat.START)
                mainFragment!!.getBackViewStat() -> mainFragment!!.hideBottomSheet()
                else -> {
                    closeApp()
                    // Runs on every press that reaches this branch, including the first press,
                    // which only shows the "press again" toast.
                    supportFragmentManager.popBackStack()
                }
            }
        }catch (e: Exception){ e.printStackTrace() }
    }

    /**
     * Re-applies the chosen language whenever the activity receives a configuration change, so the
     * resources keep lang instead of the system locale.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        locale = Locale(lang)
        Locale.setDefault(locale!!)
        val config = Configuration()
        config.locale = locale
        baseContext.resources.updateConfiguration(config, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        //LANGUAGE SETTINGS AND SWITCH
        preferences = PreferenceManager.getDefaultSharedPreferences(this@MainActivity)
        // Example: a stored "default" on a device set to Russian gives lang "ru"; a stored "en" is
        // used as is.
        lang = preferences!!.getString("lang", "default")
        if (lang == "default"){
            lang = resources.configuration.locale.language
        }
        locale = Locale(lang)
        // The locale is set before super.onCreate and setContentView, so the inflated layout and
        // every getString call use the chosen language.
        Locale.setDefault(locale)
        val config = Configuration()
        config.locale = locale
        baseContext.resources.updateConfiguration(config, null)
        Timber.d("MAIN_ACTIVITY -> lang - " + "lang = $lang")
        //END LANGUAGE STUFF


        //ims improves
        setupImproves()

        super.onCreate(savedInstanceState)
        setContentView(R.layout.main_window)

        // Starts loading an interstitial now, so one may be ready by the first calculator launch.
        initAdsSubsCheck()
        initSubsShimmer()

        addNewNoteBtn = findViewById(R.id.addNewNoteBtn)
        addNewNoteBtn.setOnClickListener { createNewNote() }
        addNewNoteBtn.translationY = 700f

        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)

        hp = Helpfull()

        val navigationView: NavigationView = findViewById(R.id.nav_view)
        navigationView.setNavigationItemSelectedListener(this)

        //MENU FRAGMENTS RULES
        fragmentManager = supportFragmentManager
        // The first section shown is MainFragment. setActivity hands it this activity before the
        // transaction commits.
        val ft = supportFragmentManager.beginTransaction()
        mainFragment = MainFragment()
        Timber.d("MAIN_ACTIVITY -> mainFragment created onCreate")
        mainFragment?.let { mFragment ->
            mFragment.setActivity(this)
            ft.replace(R.id.main_container_wrapper, mFragment)
            ft.commit()
        }

        purchaseBtn = findViewById(R.id.purchase_btn)
        // Opens the purchase dialog; the 1400 argument goes to the project's own
        // setOnClickListener overload.
        purchaseBtn.setOnClickListener(1400){
            initPurchaseDialog()
        }


        //INSTRUMENTS VIEW
        showInstrumentsViewBtn = findViewById(R.id.show_instruments_view_btn)
        instrumentView = findViewById(R.id.instruments_view)
        instrumentFlashLight = instrumentView.findViewById(R.id.instruments_flashlight_btn)
        instrumentCalc = instrumentView.findViewById(R.id.instruments_calc_btn)
        instrumentCompass = instrumentView.findViewById(R.id.instruments_compass_btn)
        instrumentMetalDetector = instrumentView.findViewById(R.id.instruments_metal_detector_btn)
        instrumentRuler = instrumentView.findViewById(R.id.instruments_ruler_btn)
        instrumentClose = instrumentView.findViewById(R.id.instruments_close_btn)

        // Toggles the panel according to instrumentsViewShow, the flag the show and hide methods
        // keep current.
        showInstrumentsViewBtn.setOnClickListener(500) {
            if (instrumentsViewShow){
                hideInstrumentsView()
            }else{
                showInstrumentsView()
            }
        }

        // Opens the calculator directly, with no ad or subscription check.
        instrumentCalc.setOnClickListener(2000) {
            val newInt = Intent(this, Calculator::class.java)
            startActivity(newInt)
        }

        instrumentFlashLight.setOnClickListener(500) {
            flashLightClick()
        }

        instrumentCompass.setOnClickListener(2000){
            compassStart()
        }

        // Ruler goes through ActivityStarterTask with the id "ruler"; the compass goes through
        // compassStart, which checks sensors first.
        instrumentRuler.setOnClickListener(2000){
            activityStarterTask.openCalc("ruler", this@MainActivity)
        }

        // setupBottomMenuBtns sets the selected item before attaching its listener, so this
        // selection does not replace MainFragment a second time.
        setupBottomMenuBtns()
        drawerBtn = findViewById(R.id.drawerBtn)
        drawerBtn.setOnClickListener { drawerRules() }

        // The observer is registered before initBillings, so a value the view model posts while
        // billing starts still reaches it.
        initCalcStartObserve()
        mainViewModel.initBillings()
    }



    override fun onResume() {
        super.onResume()


        //Show other elements alson when return to mainScreen ig
        setupPrefUtils()

        mainViewModel.showAds(false)
    }

    private fun initPurchaseDialog(){
        // Offline only adds a warning toast; the dialog opens either way.
        internetConnectionInfo()
        openDialogFragment("make_purchase_dialog", supportFragmentManager) { MakePurchaseDialog() }
    }

    private fun initSubsShimmer(){
        purchaseShimmer = findViewById(R.id.purchase_shimmer)
        purchaseShimmer.apply {
            // Starts the shimmer on the purchase button, pausing 2000 ms between repeats.
            setRepeatDelay(2000)
            startShimmerAnimation()
        }
    }

    /**
     * Both preferences default to true. A false value hides the panel or the toggle button; a true
     * value leaves the current state unchanged.
     */
    private fun setupPrefUtils(){
        val utilPanelOnStartup = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("util_panel_on_startup", true)
        val mainScreenUtilBtn = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("main_screen_util_btn", true)

        if (!utilPanelOnStartup){
            hideInstrumentsView()
        }
        if (!mainScreenUtilBtn){
            showInstrumentsViewBtn.visibility = View.GONE
        }
    }

    private fun internetConnectionInfo() {
        if (!(checkInternetConnection())){
            Toast.makeText(
                this@MainActivity, getString(R.string.toast_check_internet_not_connected),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * On API 23 and above, returns true only when the active network has a Wi-Fi or cellular
     * transport, so any other transport, such as ethernet, counts as offline. Older versions fall
     * back to activeNetworkInfo.isConnected. A missing network or missing capabilities gives false
     * in both cases.
     */
    private fun checkInternetConnection(): Boolean {
        //получаем менеджер соединений
        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        //Для Android 23 и выше
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //получаем нужные дискрипторы сетей
            val network = cm.activeNetwork ?: return false
            val activeNetwork = cm.getNetworkCapabilities(network) ?: return false
            return when {
                //или вайфай
                activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                //или сотовая
                activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                else -> false
            }
        }

        //до Android 23
        else {
            //Интернет есть?
            val networkInfo = cm.activeNetworkInfo
            return if (networkInfo != null){
                networkInfo.isConnected
            }else
                false
        }
    }

//bottom menu text =======================================

    private fun setupBottomMenuBtns(){
        // Sets the tab before the listener is attached, so no selection callback fires here.
        navigation = findViewById(R.id.navigation)
        navigation.selectedItemId = R.id.navigationMain
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener)
    }

    /**
     * Each known tab marks itself checkable, starts its section and returns true so the bar
     * highlights it. An unknown id returns false and leaves the selection as it was.
     */
    private val mOnNavigationItemSelectedListener = BottomNavigationView.OnNavigationItemSelectedListener { item ->
        when (item.itemId) {
            R.id.navigationMain -> {
                item.isCheckable = true
                startMainPagerFragment()
                true
            }
            R.id.navigationMore -> {
                startMyAppsFragment()
                item.isCheckable = true
                true
            }
            R.id.navigationSaves ->{
                item.isCheckable = true
                startSaveListFragment()
                true
            }
            R.id.navigationNotes -> {
                startNotesFragment()
                item.isCheckable = true
                true
            }
            R.id.navigationSearch -> {
                item.isCheckable = true
                startSearchFragment()
                true
            }
            else -> false
        }
    }


    //UI HIDERS
    private fun hideInstrumentsView(){
        // The flag is updated first, so a toggle pressed again during the 400 ms animation reads
        // the new state.
        instrumentsViewShow = false

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            showInstrumentsViewBtn.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_menu_utils_instruments_view_disable))
        }

        // Slides the panel 500 px right over 400 ms; it stays attached and visible, only moved off
        // its place.
        instrumentView.animate().translationX(500f).setDuration(400).start()
    }

    private fun showInstrumentsView(){
        instrumentsViewShow = true

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            showInstrumentsViewBtn.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_menu_utils_instruments_view_enable))
        }

        // Returning translationX to 0 undoes hideInstrumentsView's offset exactly.
        instrumentView.animate().translationX(0f).setDuration(400).start()
    }

    //END

    //STARTERS ----------------------------------------
    private fun flashLightClick(){
        //если не доступно - сообщаем пользователю
        if (!applicationContext.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)){
            // Devices without a camera flash get a toast, and isTorchOn stays as it was.
            Toast.makeText(this@MainActivity, getString(R.string.info_flashlight_not_available),
                Toast.LENGTH_SHORT)
                .show()
        }
        else{
            if (isTorchOn){
                flashLightSwitch(false)

                //выключем фонарик
            }else{
                flashLightSwitch(true)

                //или включаем
            }
        }
    }

    /**
     * Opens the compass only when both the magnetic-field and orientation sensors exist; if either
     * is missing the user gets a toast. Any exception is printed and nothing opens.
     */
    private fun compassStart(){
        try {
            var magneticAvailable = false
            var orientationAvailable = false
            val mSensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
            if (mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) != null) { //check the magnetic sensor
                magneticAvailable = true
            }
            if (mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION) != null) {
                orientationAvailable = true
            }

            val isAvailable = magneticAvailable && orientationAvailable
            Timber.d("MAIN_ACTIVITY -> magneticAvailable = $magneticAvailable, orientationAvailable = $orientationAvailable")

            if (isAvailable){
                activityStarterTask.openCalc("compass", this)
            }else{
                Toast.makeText(this, getString(R.string.info_compass_not_available), Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) { e.printStackTrace() }
    }

    /**
     * Below API 23 it does nothing, so isTorchOn and the icon stay unchanged. Otherwise it drives
     * the torch of the first id in cameraIdList. If that list is empty or setTorchMode throws, the
     * exception is printed and state and icon are left as they were.
     */
    private fun flashLightSwitch(enabled: Boolean){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val cManager = getSystemService(Context.CAMERA_SERVICE) as CameraManager
            try {
                //берём первую камеру
                val cameraId = cManager.cameraIdList[0]
                //включаем
                if (enabled){
                    cManager.setTorchMode(cameraId, true)

                    isTorchOn = true
                    instrumentFlashLight.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_menu_utils_flashlight_enable))
                }
                //или выключаем
                else{
                    cManager.setTorchMode(cameraId, false)

                    isTorchOn = false
                    instrumentFlashLight.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_menu_utils_flashlight_disable))
                }
            } catch (e: Exception) { e.printStackTrace() }
        }
    }

    /** [effect : BottomView]*/
    private fun startNotesFragment(){
        //LOG EVENT
        try {
            val bundle = Bundle()
            bundle.putString("main_menu", "start notes")
            // Analytics failures are printed and swallowed, so navigation still happens.
            mFirebaseAnalytics!!.logEvent("my_push", bundle)
        }catch (e: Exception){ e.printStackTrace() }

        // Built once and reused, so a notes tab reselected later shows the same NoteList instance.
        if (noteFragment == null) {
            noteFragment = NoteList()
        }
        noteFragment?.let {
            val ft = supportFragmentManager.beginTransaction()
            ft.replace(R.id.main_container_wrapper, it)
            ft.commit()

            // Only the notes tab brings the add-note button back into view; every other starter
            // pushes it 700 px down.
            addNewNoteBtn.animate().translationY(0f).setDuration(300).start()
        }
    }
    /** [effect : BottomView]*/
    private fun startSearchFragment() {
        // Stops any running slide-in first, so a quick tab switch leaves the button hidden and not
        // mid-way.
        addNewNoteBtn.clearAnimation()
        addNewNoteBtn.animate().translationY(700f).setDuration(100).start()

        //LOG EVENT
        try {
            val bundle = Bundle()
            bundle.putString("main_menu", "start search")
            mFirebaseAnalytics!!.logEvent("my_push", bundle)
        }catch (e: Exception){ e.printStackTrace() }

        if (searchFragment == null) {
            searchFragment = SearchFragment()
        }
        searchFragment?.let {
            val ft = supportFragmentManager.beginTransaction()
            // setMainListener is called on every selection, not only when the fragment is built,
            // so the cached instance always points at this activity.
            it.setMainListener(this)
            ft.replace(R.id.main_container_wrapper, it)
            ft.commit()
        }
    }
    /** [effect : BottomView]*/
    private fun startSaveListFragment(){
        addNewNoteBtn.clearAnimation()
        addNewNoteBtn.animate().translationY(700f).setDuration(100).start()

        //LOG EVENT
        try {
            val bundle = Bundle()
            bundle.putString("main_menu", "start saves")
            mFirebaseAnalytics!!.logEvent("my_push", bundle)
        }catch (e: Exception){ e.printStackTrace() }

        if (savesFragment == null) {
            savesFragment = SaveList()
        }
        savesFragment?.let {
            val ft = supportFragmentManager.beginTransaction()
            ft.replace(R.id.main_container_wrapper, it)
            ft.commit()
        }
    }
    /** [effect : BottomView]*/
    private fun startMainPagerFragment(){
        addNewNoteBtn.clearAnimation()
        addNewNoteBtn.animate().translationY(700f).setDuration(100).start()

        val ft = supportFragmentManager.beginTransaction()
        if (mainFragment == null) {
            mainFragment = MainFragment()
            Timber.d("MAIN_ACTIVITY -> mainFragment created")
        }
        // setActivity is repeated on each selection, like setMainListener in the search tab.
        mainFragment?.let {
            it.setActivity(this)
            ft.replace(R.id.main_container_wrapper, it)
            ft.commit()
        }
    }
    /** [effect : BottomView]*/
    private fun startMyAppsFragment(){
        addNewNoteBtn.clearAnimation()
        addNewNoteBtn.animate().translationY(700f).setDuration(100).start()

        //LOG EVENT
        try {
            val bundle = Bundle()
            bundle.putString("main_menu", "start my apps")
            mFirebaseAnalytics!!.logEvent("my_push", bundle)
        }catch (e: Exception){ e.printStackTrace() }

        val ft = supportFragmentManager.beginTransaction()
        // A new MyAppsFragment on every selection; no instance is kept.
        ft.replace(R.id.main_container_wrapper, MyAppsFragment())
        ft.commit()
    }

    /**
     * Subscribes this device to an FCM topic named by lang (for example "ru") when lang is
     * non-blank. It then fetches the registration token asynchronously: on failure it logs and
     * returns, on success it logs the token and shows it in a toast.
     */
    private fun getFbToken(){
        if (lang != null && !lang!!.isBlank()) {
            Timber.d("MAIN_ACTIVITY -> getFbToken -> lang = $lang")
            FirebaseMessaging.getInstance().subscribeToTopic(lang!!)
        }

        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Timber.w("MAIN_ACTIVTY -> getFbToken -> Fetching FCM registration token failed -> ${task.getException()}")
                return@addOnCompleteListener
            }

            // Get new FCM registration token
            val token = "Receive token = " + task.result

            // Log and toast
            Timber.w("MAIN_ACTIVTY -> $token")
            Toast.makeText(baseContext, token, Toast.LENGTH_SHORT).show()
        }
    }

    private fun createNewNote(){
        val ft = Intent(this, NoteCreate::class.java)
        startActivity(ft)
    }

    /**
     * Opens the drawer if closed and closes it if open; the drawer button calls this.
     */
    private fun drawerRules() {
        val drawer: DrawerLayout = findViewById(R.id.drawer_layout)
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START)
        }
        else
            drawer.openDrawer(GravityCompat.START)
    }

    private fun blackStatusData(){
        val decorView = window.decorView
        val uiOptions = decorView.systemUiVisibility
        // Clears only the light-status-bar bit and keeps every other flag, so status-bar icons
        // draw light.
        val newUiOptions = uiOptions and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        decorView.systemUiVisibility = newUiOptions
    }

    private fun whiteStatusData(){
        val decorView: View = window.decorView
        val uiOptions = decorView.systemUiVisibility
        val newUiOptions = uiOptions and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        decorView.systemUiVisibility = newUiOptions
    }

    /**
     * Double-press exit. Example: the first press sets count to 1, shows a toast and schedules a
     * reset to 0 after 2000 ms; a second press within that window makes count 2, and finish()
     * runs.
     */
    fun closeApp() {
        count++
        if (count > 1) {
            this.finish()
        } else {
            Toast.makeText(this, getString(R.string.info_press_back_again), Toast.LENGTH_SHORT).show()
            Handler().postDelayed({ count = 0 }, 2000)
        }
    }

// ADS & SUBS ==========================================
//---------------------------------------------------------
private fun initAdsSubsCheck(){
    // The only caller at startup; a user with any subscription flag set never triggers an ad load
    // here.
    if (canLoadAds()){
        Timber.d("MAIN_ACTIVITY -> start load ads")
        loadAd()
    }
}

/**
 * Returns false if any of six AppPrefs flags is set, three no-ads flags and three
 * advanced-function flags, and true otherwise. An exception while reading them also yields true,
 * so ads load. canShowAds is set to match the result on every path.
 */
private fun canLoadAds(): Boolean{

    try {
        Timber.d("MAIN_ACTIVITY -> check subs exist")

        canShowAds = false

        if (appPrefs.subsThreeMonthNoAds) {
            return false
        }else if (appPrefs.subsSixMonthNoAds) {
            return false
        }else if (appPrefs.subsOneYearNoAds) {
            return false
        }

        //---пробуем установить на основе купленного
        if (appPrefs.subsOneMonthAdvFunc) return false
        else if (appPrefs.subsThreeMonthAdvFunc) return false
        else if (appPrefs.subsSixMonthAdvFunc) return false

        canShowAds = true
        return true
    }
    catch (e: Exception) {
        Timber.d("BILLING -> needShow exception")
        e.printStackTrace()
        canShowAds = true
        return true
    }
}

/**
 * True when any of the three advanced-function flags is set. An exception also yields true, so
 * startCalcFromSubs then opens the advanced calculator.
 */
private fun canShowAdvanced(): Boolean{
    return try {
        Timber.d("MAIN_ACTIVITY -> canShowAdvanced -> init test")

        when {
            appPrefs.subsOneMonthAdvFunc -> {
                Timber.d("MAIN_ACTIVITY -> canShowAdvanced -> getSubsOneMonthAdvFunc")
                true
            }
            appPrefs.subsThreeMonthAdvFunc -> {
                Timber.d("MAIN_ACTIVITY -> canShowAdvanced -> getSubsThreeMonthAdvFunc")
                true
            }
            appPrefs.subsSixMonthAdvFunc -> {
                Timber.d("MAIN_ACTIVITY -> canShowAdvanced -> getSubsSixMonthAdvFunc")
                true
            }
            else -> false
        }
    }
    catch (e: Exception) {
        Timber.d("MAIN_ACTIVITY -> canShowAdvanced exception")
        e.printStackTrace()
        true
    }
}

private fun checkSubSOnExistAndSetup(){
    }

    /**
     * Loading is asynchronous and the ad unit id comes from a string resource. onAdLoaded stores
     * the ad for openCalcAfterAdsNew; a failure leaves mInterstitialAd null, so the next launch
     * opens without an ad and starts another load.
     */
    private fun loadAd(){
        var adRequest = AdRequest.Builder().build()

        InterstitialAd.load(this@MainActivity, getString(R.string.AdMobActiv), adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                try {
                    Timber.d("MAIN_ADS -> onAdFailedToLoad -> ${adError.message}")
                    mInterstitialAd = null
                }catch (e: Exception) { e.printStackTrace() }
            }

            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                Timber.d("MAIN_ADS -> onAdLoaded -> Ad was loaded")
                mInterstitialAd = interstitialAd
            }
        })
    }
    /**
     * LIVEDATA
     *      Result of subs observe check
     */
    private fun initCalcStartObserve(){
        // The observer is tied to this activity's lifecycle. Null or empty ids are ignored. An id
        // that CalcMeasures.onlySubsOpen accepts needs a subscription check; any other id opens
        // through ActivityStarterTask.
        mainViewModel.openCalcAfterAds.observe(this, Observer { observe ->
            if (observe?.isNotEmpty() == true){
                Timber.d("MAIN_ACTIVITY -> openCalcAfterAds -> $observe")
                if (CalcMeasures.onlySubsOpen(observe)){
                    startCalcFromSubs(observe)
                }else{
                    activityStarterTask.openCalc(observe, this@MainActivity)
                }
            }
        })
    }

    /**
     * With an advanced-function flag set, the calculator starts through startAdvancedCalc; without
     * one, the user only gets a toast and nothing opens.
     */
    private fun startCalcFromSubs(calcId: String) {
        Timber.d("MAIN_ACTIVITY -> startCalcFromSubs -> calcId - $calcId")

        //Check if have subs
        if (canShowAdvanced()){
            Timber.d("MAIN_ACTIVITY -> startCalcFromSubs -> canShowAdvanced")
            activityStarterTask.startAdvancedCalc(calcId, this@MainActivity)
        }
        else {
            Timber.d("MAIN_ACTIVITY -> startCalcFromSubs -> advanced now buy")
            Toast.makeText(
                    this@MainActivity,
                    getString(R.string.toast_advanced_not_buy_cant_work),
                    Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * A null intent does nothing. With a subscription flag set, the intent starts at once. Without
     * one, a loaded ad is shown first and the intent starts after it. If no ad is ready, a new
     * load starts and the intent opens at once without waiting.
     */
    fun openCalcAfterAdsNew(intent: Intent?) {
        intent?.let {
            if (canLoadAds()){
                if (mInterstitialAd != null) {
                    showInterstitial(it)
                } else{
                    loadAd()
                    startActivity(it)
                }
            }else{
                startActivity(it)
            }
        }
    }

    /**
     * Starts the intent with no ad or subscription check; null does nothing.
     */
    fun openAdvancedCalc(intent: Intent?) {
        intent?.let {
            startActivity(it)
        }
    }

    /**
     * Same behaviour as openAdvancedCalc: a non-null intent starts directly.
     */
    fun openCalcAdvanced(intent: Intent?) {
        intent?.let {
            startActivity(it)
        }
    }

    /**
     * The callback is attached before show(), so the calculator opens only when the ad closes or
     * fails to show. Both paths clear mInterstitialAd because an interstitial can be shown only
     * once. Only dismissal starts loading the next ad.
     */
    private fun showInterstitial(intent: Intent) {
        if (mInterstitialAd != null) {

            mInterstitialAd!!.fullScreenContentCallback = object: FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    Timber.d("MAIN_ADS -> Ad was dismissed.")
                    mInterstitialAd = null
                    loadAd()

                    startActivity(intent)
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    Timber.d("MAIN_ADS -> Ad failed to show")
                    mInterstitialAd = null

                    startActivity(intent)
                }

                // Only logs; the intent is started later, when the ad is dismissed.
                override fun onAdShowedFullScreenContent() {
                    Timber.d("MAIN_ADS -> Ad showed fullscreen content.")
                }
            }

            mInterstitialAd?.show(this@MainActivity)

        } else {
            startActivity(intent)
        }
    }

/**
 * Runs once per threshold. If the stored last update version is below 85 (for example 80), it
 * saves 85 and sets the improve-dialog and subscription-info flags; later launches read 85 and
 * skip the block.
 */
private fun setupImproves(){
    Timber.d("IGLU_APP -> setupImproves init")

    var needShowDialogIms = false

    Timber.d("IGLU_APP -> Pref.lastUpdateVersion() = %s", Pref.lastUpdateVersion())

    //Any update here
    if (85 > Pref.lastUpdateVersion()){

        Timber.d("IGLU_APP -> setupImproves to show dialog")

        Pref.updateVersionTo(85)
        needShowDialogIms = true
        Pref.showImproveDialog(needShowDialogIms)

        Pref.showMainSubsInfo(true)
    }
}

/**
 * Every drawer item starts an activity or hands this activity to a Helpfull call. The four app
 * items first log an "apps_frag" analytics event, and a failure there is swallowed so the Helpfull
 * call still runs.
 */
override fun onNavigationItemSelected(item: MenuItem): Boolean {
    // Handle navigation view item clicks here.
    when (item.itemId) {
        R.id.menuCalculator -> {
            startActivity(Intent(this, Calculator::class.java))
        }
        R.id.menuruler -> {
            startActivity(Intent(this, RulerMain::class.java))
        }
        R.id.menu_compass -> {
            startActivity(Intent(this, CompassInstrumentActivity::class.java))
        }
        R.id.menuabout -> {
            startActivity(Intent(this, AboutScreen::class.java))
        }
        R.id.menusettings -> {
            startActivity(Intent(this, PreferenceMain::class.java))
        }
        R.id.menumessage -> {
            hp!!.dev_message(this)
        }
        R.id.menuprivacy -> {
            hp!!.privacy(this)
        }
        R.id.menurate -> {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=calculate.willmaze.ru.build_calculate")))
        }
        R.id.menu_share -> hp!!.share_frd(this, getString(R.string.share_string))
        R.id.menucapacity -> {
            try {
                val bundle = Bundle()
                bundle.putString("my_apps", "click_volumes (drawer)")
                mFirebaseAnalytics!!.logEvent("apps_frag", bundle)
            }catch (e: Exception){ e.printStackTrace() }
            hp!!.capacity_download(this)
        }
        R.id.menuexcavation -> {
            try {
                val bundle = Bundle()
                bundle.putString("my_apps", "click_excav (drawer)")
                mFirebaseAnalytics!!.logEvent("apps_frag", bundle)
            }catch (e: Exception){ e.printStackTrace() }
            hp!!.excavation_download(this)
        }
        R.id.menublocks -> {
            try {
                val bundle = Bundle()
                bundle.putString("my_apps", "click_blocks (drawer)")
                mFirebaseAnalytics!!.logEvent("apps_frag", bundle)
            }catch (e: Exception){ e.printStackTrace() }
            hp!!.blocks_download(this)
        }
        R.id.menu_geometry -> {
            try {
                val bundle = Bundle()
                bundle.putString("my_apps", "click_geometry (drawer)")
                mFirebaseAnalytics!!.logEvent("apps_frag", bundle)
            }catch (e: Exception){ e.printStackTrace() }
            hp!!.app_geometry_download(this)
        }
        else -> {
        }
    }

    // The drawer closes after any item, unknown ids included, and true is returned so the item
    // counts as handled.
    findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
    return true
}
}
