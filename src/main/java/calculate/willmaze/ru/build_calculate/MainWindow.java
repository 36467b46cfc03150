/*
 * Hosts the main screen. It applies the saved language before inflating the layout, wires a
 * navigation drawer to the toolbar, places MainFragment in the content container and keeps an
 * interstitial ad loaded. Public handlers that take one View either show one of the category
 * dialog fragments built in onCreate or start a calculator activity, and many of them call
 * interstitialshow right after startActivity. Drawer items lead to other screens or to Helpfull
 * actions, and Back closes an open drawer first. onCreate must run before any handler, because the
 * handlers use the dialog instances and the ad object it creates.
 */
package calculate.willmaze.ru.build_calculate;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import com.google.android.material.navigation.NavigationView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import calculate.willmaze.ru.build_calculate.areas.Circle_pl;
import calculate.willmaze.ru.build_calculate.areas.Pl_Arc;
import calculate.willmaze.ru.build_calculate.areas.Pl_Home;
import calculate.willmaze.ru.build_calculate.areas.Pl_Large_Arc;
import calculate.willmaze.ru.build_calculate.areas.Pl_Mansarda;
import calculate.willmaze.ru.build_calculate.areas.Pl_Pryamoug;
import calculate.willmaze.ru.build_calculate.areas.Pl_Square;
import calculate.willmaze.ru.build_calculate.areas.Pl_Srez;
import calculate.willmaze.ru.build_calculate.areas.Pl_T;
import calculate.willmaze.ru.build_calculate.areas.Pl_Trapec;
import calculate.willmaze.ru.build_calculate.areas.Pl_Triangle;
import calculate.willmaze.ru.build_calculate.areas.Pl_U;
import calculate.willmaze.ru.build_calculate.areas.Pl_Ugolok;
import calculate.willmaze.ru.build_calculate.areas.Pl_Ukos;
import calculate.willmaze.ru.build_calculate.instruments.ruler.RulerMain;
import calculate.willmaze.ru.build_calculate.MainGroup.EarthPubDF;
import calculate.willmaze.ru.build_calculate.MainGroup.FundamPubDF;
import calculate.willmaze.ru.build_calculate.MainGroup.LumberPubDF;
import calculate.willmaze.ru.build_calculate.MainGroup.MainFragment;
import calculate.willmaze.ru.build_calculate.MainGroup.MaterialPubDF;
import calculate.willmaze.ru.build_calculate.MainGroup.MetalPubArm;
import calculate.willmaze.ru.build_calculate.MainGroup.MetalPubBalk;
import calculate.willmaze.ru.build_calculate.MainGroup.MetalPubCorn;
import calculate.willmaze.ru.build_calculate.MainGroup.MetalPubProfil;
import calculate.willmaze.ru.build_calculate.MainGroup.MetalPubShvel;
import calculate.willmaze.ru.build_calculate.MainGroup.MetalPubTube;
import calculate.willmaze.ru.build_calculate.MainGroup.RoofPubDF;
import calculate.willmaze.ru.build_calculate.MainGroup.SomethingPubDF;
import calculate.willmaze.ru.build_calculate.MainGroup.TrianglePub;
import calculate.willmaze.ru.build_calculate.MainGroup.VolumePubDF;
import calculate.willmaze.ru.build_calculate.MainGroup.WallsPubDF;
import calculate.willmaze.ru.build_calculate.Notes.NotesMain;
import calculate.willmaze.ru.build_calculate.ResultSave.ResultMain;
import calculate.willmaze.ru.build_calculate.roofs.OneSkat;
import calculate.willmaze.ru.build_calculate.roofs.TwoSkat;
import calculate.willmaze.ru.build_calculate.treugolnik.Tr_one;
import calculate.willmaze.ru.build_calculate.treugolnik.Tr_two;
import calculate.willmaze.ru.build_calculate.volume.VolumeCilCondd;
import calculate.willmaze.ru.build_calculate.volume.VolumeCilKonus;
import calculate.willmaze.ru.build_calculate.volume.VolumeCilSph;
import calculate.willmaze.ru.build_calculate.volume.VolumeCilindr;
import calculate.willmaze.ru.build_calculate.volume.VolumeCone;
import calculate.willmaze.ru.build_calculate.volume.VolumeCub;
import calculate.willmaze.ru.build_calculate.volume.VolumeOvalTank;
import calculate.willmaze.ru.build_calculate.volume.VolumePyramCub;
import calculate.willmaze.ru.build_calculate.volume.VolumeSliceCon;
import calculate.willmaze.ru.build_calculate.volume.VolumeSlicePyram;
import calculate.willmaze.ru.build_calculate.volume.VolumeSpher;
import calculate.willmaze.ru.build_calculate.volume.VolumeTank;
import calculate.willmaze.ru.build_calculate.calculator.Calculator;
import calculate.willmaze.ru.build_calculate.metall_calc.Kvadrat_random;
import calculate.willmaze.ru.build_calculate.metall_calc.Prokatlist_random;
import calculate.willmaze.ru.build_calculate.metall_calc.Provoloka_random;
import calculate.willmaze.ru.build_calculate.plugins.Helpfull;
import calculate.willmaze.ru.build_calculate.plugins.PreferenceMain;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.Locale;

public class MainWindow extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    private SharedPreferences preferences;
    /**
     * Language code that is applied to the locale. It stays set after onCreate so that
     * onConfigurationChanged can apply the same language again.
     */
    private String lang;
    private Locale locale;

    Helpfull hp;

    TextView toolbarTitleText;

    // Fundam
    FundamPubDF Fundams;
    // Zemlya
    EarthPubDF Earths;
    // Lumber
    LumberPubDF Lumbers;
    // Material
    MaterialPubDF Materials;
    // Walls
    WallsPubDF Walls;
    // Metal
    MetalPubArm Metalarms;
    MetalPubBalk Metalbalks;
    MetalPubCorn Metalcorns;
    MetalPubProfil Metalprofs;
    MetalPubShvel Metalshvs;
    MetalPubTube Metaltubes;
    // Треугольник
    TrianglePub Triangles;
    // Объемы
    VolumePubDF Volumes;
    // Крыши
    RoofPubDF Roofs;
    // Полезное!
    SomethingPubDF somethingPubDF;

    /**
     * Support fragment manager that holds MainFragment. The category dialogs are shown through the
     * framework manager from getFragmentManager instead.
     */
    private FragmentManager fragmentManager;
    /**
     * Holds the MainFragment placed in the content container; only onCreate assigns it.
     */
    private Fragment fragment = null;
    /**
     * One interstitial reused for the whole activity. It is loaded in onCreate, shown by
     * interstitialshow and loaded again by its listener after each close.
     */
    private InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //Language
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // A stored "default", which is also the result when nothing was saved, means follow the
        // device language. Any other value is used directly as the language code, so "en" gives
        // new Locale("en").
        lang = preferences.getString("lang","default");

        if (lang.equals("default")) {
            lang = getResources().getConfiguration().locale.getLanguage();
        }

        // The locale is set as the JVM default, which default-locale NumberFormat and string
        // formatting use, and also in the base context's resources. This happens before
        // super.onCreate and setContentView so the layout and strings inflated below resolve in
        // the chosen language.
        locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, null);
        //Language

        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_window);

        // Initialises the mobile ads library before the ad object below is built.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        // Toolbar customize
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        // Clears the action bar title so the toolbar shows no default title text.
        getSupportActionBar().setTitle(null);

        hp = new Helpfull();

        interstitial = new InterstitialAd(MainWindow.this);

        // Insert the Ad Unit ID
        interstitial.setAdUnitId(getString(R.string.AdMobActiv));

        // Build the request and load the ad
        interstitial.loadAd(new AdRequest.Builder().build());

        // Starts a new load each time the ad is closed, so a later interstitialshow call can find
        // a loaded ad again.
        interstitial.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
               interstitial.loadAd(new AdRequest.Builder().build());
            }
        });

        // Инициализация DialogFragment'а
        Fundams = new FundamPubDF();
        Earths = new EarthPubDF();
        Lumbers = new LumberPubDF();
        Materials = new MaterialPubDF();
        Walls = new WallsPubDF();
        Triangles = new TrianglePub();
        Metalarms = new MetalPubArm();
        Metalbalks = new MetalPubBalk();
        Metalcorns = new MetalPubCorn();
        Metalprofs = new MetalPubProfil();
        Metalshvs = new MetalPubShvel();
        Metaltubes = new MetalPubTube();
        Volumes = new VolumePubDF();
        Roofs = new RoofPubDF();
        somethingPubDF = new SomethingPubDF();

        DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        //This class is used to hook your Toolbar up to DrawerLayout.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        // syncState after adding the listener makes the toolbar's drawer icon match the drawer's
        // current open or closed state.
        actionBarDrawerToggle.syncState();

        // Assign the listener implemented below to the navigation view
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        // Taps on drawer items arrive in onNavigationItemSelected below.
        navigationView.setNavigationItemSelectedListener(this);

        fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragment = new MainFragment();
        // replace, unlike add, removes whatever fragment already sits in main_container_wrapper
        // before MainFragment goes in.
        fragmentTransaction.replace(R.id.main_container_wrapper, fragment);
        fragmentTransaction.commit();
    }

    /**
     * The same dialog instance from onCreate is reused on every tap. The isAdded check stops a
     * second show of an instance that is already added, which would raise IllegalStateException.
     * An IllegalStateException from show itself, for example after the activity's state has been
     * saved, is printed and the tap is ignored.
     */
    public void FUNDAM_GO(View view) {
        try {
            if (!Fundams.isAdded()) {
                // The tag passed to show is the name the dialog is added under in the framework
                // fragment manager.
                Fundams.show(getFragmentManager(), "FundamPubDF");
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public void WALLS_GO(View view) {
        try {
            if (!Walls.isAdded()) {
                Walls.show(getFragmentManager(), "WallsPubDF");
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public void MATERIALS_GO(View view) {
        try {
            if (!Materials.isAdded()) {
                Materials.show(getFragmentManager(), "MaterialPubDF");
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public void VOLUMES_GO(View view) {
        try {
            if (!Volumes.isAdded()) {
                Volumes.show(getFragmentManager(), "VolumePubDF");
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public void EARTH_GO(View view) {
        try {
            if (!Earths.isAdded()) {
                Earths.show(getFragmentManager(), "EarthPubDF");
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public void ROOFS_GO(View view) {
        try {
            if (!Roofs.isAdded()) {
                Roofs.show(getFragmentManager(), "RoofPubDF");
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public void LUMBER_GO(View view) {
        try {
            if (!Lumbers.isAdded()) {
                Lumbers.show(getFragmentManager(), "LumberPubDF");
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern as the handlers above but with no try-catch, so an IllegalStateException from
     * show reaches the caller.
     */
    public void    TRIANGLE_GO(View view) {
        if (!Triangles.isAdded()) {
            Triangles.show(getFragmentManager(), "TrianglePub");
        }
    }

    public void SOMETHINGS_GO(View view) {
        if (!somethingPubDF.isAdded()) {
            somethingPubDF.show(getFragmentManager(), "SomethingPub");
        }
    }

    /**
     * The six metal handlers below each show their own reused dialog instance under their own tag,
     * guarded only by isAdded.
     */
    public void MARM_GO(View view) {
        if (!Metalarms.isAdded()) {
            Metalarms.show(getFragmentManager(), "MetalPubArm");
        }
    }

    public void MPROFIL_GO(View view) {
        if (!Metalprofs.isAdded()) {
            Metalprofs.show(getFragmentManager(), "MetalPubProfil");
        }
    }

    public void MTUBE_GO(View view) {
        if (!Metaltubes.isAdded()) {
            Metaltubes.show(getFragmentManager(), "MetalPubTube");
        }
    }

    public void MCORN_GO(View view) {
        if (!Metalcorns.isAdded()) {
            Metalcorns.show(getFragmentManager(), "MetalPubCorn");
        }
    }

    public void MSHVEL_GO(View view) {
        if (!Metalshvs.isAdded()) {
            Metalshvs.show(getFragmentManager(), "MetalPubShvel");
        }
    }

    public void MBALK_GO(View view) {
        if (!Metalbalks.isAdded()) {
            Metalbalks.show(getFragmentManager(), "MetalPubBalk");
        }
    }

    /**
     * Starts the activity first and then calls interstitialshow. When no ad has finished loading,
     * only the new screen opens.
     */
    public void MKVADRAT_GO(View view) {
        Intent intent = new Intent(this, Kvadrat_random.class);
        startActivity(intent);
        interstitialshow();
    }

    public void MPROVOL_GO(View view) {
        Intent intent = new Intent(this, Provoloka_random.class);
        startActivity(intent);
        interstitialshow();
    }

    public void MLIST_GO(View view) {
        Intent intent = new Intent(this, Prokatlist_random.class);
        startActivity(intent);
        interstitialshow();
    }

    public void oneskat(View view) {
        Intent intent = new Intent(this, OneSkat.class);
        startActivity(intent);
        interstitialshow();
    }

    public void twoskat(View view) {
        Intent intent = new Intent(this, TwoSkat.class);
        startActivity(intent);
        interstitialshow();
    }

    /**
     * These three roof handlers open no screen; each only shows the only_pro string as a short
     * toast.
     */
    public void rof_mansard(View view) {
        Toast.makeText(this, R.string.only_pro, Toast.LENGTH_SHORT).show();
    }

    public void rof_valm(View view) {
        Toast.makeText(this, R.string.only_pro, Toast.LENGTH_SHORT).show();
    }

    public void rof_shatr(View view) {
        Toast.makeText(this, R.string.only_pro, Toast.LENGTH_SHORT).show();
    }

    public void tank(View view) {
        Intent intent = new Intent(this, VolumeTank.class);
        startActivity(intent);
        interstitialshow();
    }

    /**
     * Unlike most volume handlers, cilindr and cub start their activity without calling
     * interstitialshow.
     */
    public void cilindr(View view) {
        Intent intent = new Intent(this, VolumeCilindr.class);
        startActivity(intent);
    }

    public void cub(View view) {
        Intent intent = new Intent(this, VolumeCub.class);
        startActivity(intent);
    }

    public void oval_tank(View view) {
        Intent intent = new Intent(this, VolumeOvalTank.class);
        startActivity(intent);
        interstitialshow();
    }

    public void cil_condd(View view) {
        Intent intent = new Intent(this, VolumeCilCondd.class);
        startActivity(intent);
        interstitialshow();
    }

    public void cil_conus(View view) {
        Intent intent = new Intent(this, VolumeCilKonus.class);
        startActivity(intent);
        interstitialshow();
    }

    public void slice_con(View view) {
        Intent intent = new Intent(this, VolumeSliceCon.class);
        startActivity(intent);
        interstitialshow();
    }

    public void slice_pyram(View view) {
        Intent intent = new Intent(this, VolumeSlicePyram.class);
        startActivity(intent);
        interstitialshow();
    }

    public void pyram_cub(View view) {
        Intent intent = new Intent(this, VolumePyramCub.class);
        startActivity(intent);
        interstitialshow();
    }

    public void spher(View view) {
        Intent intent = new Intent(this, VolumeSpher.class);
        startActivity(intent);
        interstitialshow();
    }

    public void cil_sph(View view) {
        Intent intent = new Intent(this, VolumeCilSph.class);
        startActivity(intent);
        interstitialshow();
    }

    public void volume_cone(View view) {
        Intent intent = new Intent(this, VolumeCone.class);
        startActivity(intent);
        interstitialshow();
    }

    public void triangle_one(View view) {
        Intent intent = new Intent(this, Tr_one.class);
        startActivity(intent);
        interstitialshow();
    }

    public void triangle_two(View view) {
        Intent intent = new Intent(this, Tr_two.class);
        startActivity(intent);
        interstitialshow();
    }

    /**
     * Shared handler for the area buttons: the tapped view's id picks the activity to start. The
     * T, U, mansarda, pryamoug, triangle and ugolok cases also call interstitialshow, and the
     * other cases only start the activity. An id that matches no case does nothing.
     */
    public void plClick(View view) {
        switch (view.getId()) {
            case R.id.pl_T:
                startActivity(new Intent(this, Pl_T.class));
                interstitialshow();
                break;
            case R.id.pl_U:
                startActivity(new Intent(this, Pl_U.class));
                interstitialshow();
                break;
            case R.id.pl_arc:
                startActivity(new Intent(this, Pl_Arc.class));
                break;
            case R.id.pl_circle:
                startActivity(new Intent(this, Circle_pl.class));
                break;
            case R.id.pl_home:
                startActivity(new Intent(this, Pl_Home.class));
                break;
            case R.id.pl_large_arc:
                startActivity(new Intent(this, Pl_Large_Arc.class));
                break;
            case R.id.pl_mansarda:
                startActivity(new Intent(this, Pl_Mansarda.class));
                interstitialshow();
                break;
            case R.id.pl_pryamoug:
                startActivity(new Intent(this, Pl_Pryamoug.class));
                interstitialshow();
                break;
            case R.id.pl_square:
                startActivity(new Intent(this, Pl_Square.class));
                break;
            case R.id.pl_srez:
                startActivity(new Intent(this, Pl_Srez.class));
                break;
            case R.id.pl_trapec:
                startActivity(new Intent(this, Pl_Trapec.class));
                break;
            case R.id.pl_triangle:
                startActivity(new Intent(this, Pl_Triangle.class));
                interstitialshow();
                break;
            case R.id.pl_ugolok:
                startActivity(new Intent(this, Pl_Ugolok.class));
                interstitialshow();
                break;
            case R.id.pl_ukos:
                startActivity(new Intent(this, Pl_Ukos.class));
                break;
        }
    }

    /**
     * Back first closes an open drawer. Only when the drawer is closed does it fall through to the
     * default handling, which can leave the activity.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.calc, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        // Only menucalc is handled here, and it opens Calculator; other ids do nothing in this
        // method.
        if (id == R.id.menucalc) {
            Intent intent = new Intent(this, Calculator.class);
            startActivity(intent);
        }

        return false;
    }

    /**
     * Every path ends by closing the drawer and returning true, which makes NavigationView show
     * the tapped item as selected. Ids that match no branch still close the drawer.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Some items start an activity of this app, while others pass the work to a Helpfull
        // method that receives this activity.
        if (id == R.id.menumessage) {
            // Предложения, проблемы
            hp.dev_message(this);
        } else if (id == R.id.menureport) {
            // Сохраненные отчеты
            Intent intent = new Intent(this, ResultMain.class);
            startActivity(intent);
        } else if (id == R.id.menuabout) {
            // О программе
            Intent intent = new Intent(this, About_program.class);
            startActivity(intent);
        } else if (id == R.id.menunote) {
            // Заметки
            Intent intent = new Intent(this,NotesMain.class);
            startActivity(intent);
        } else if (id == R.id.menuruler) { // Разметка
            Intent intent = new Intent(this, RulerMain.class);
            startActivity(intent);
        } else if (id == R.id.menusettings) { // Настройки
            Intent intent = new Intent(this, PreferenceMain.class);
            startActivity(intent);
        } else if (id == R.id.menupro) { // Скачать PRO
            hp.pro_download(this);
        } else if (id == R.id.menucapacity) { // Вместимость
            hp.capacity_download(this);
        } else if (id == R.id.menuexcavation) { // Земляные работы
            hp.excavation_download(this);
        } else if (id == R.id.menuprivacy) { // Политика конфиденциальности
            hp.privacy(this);
        } else if (id == R.id.menu_share) { // Поделиться с друзьями
            hp.share_frd(this, getString(R.string.share_string));
        } else if (id == R.id.menurate) { // Поставить оценку
            // Opens the app's store page through an ACTION_VIEW intent, so whichever app handles
            // that URI shows it.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.buildcalc")));
        }

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Shows the interstitial only when a load has finished. Otherwise it returns at once without
     * starting a load; loading is left to onCreate and the close listener.
     */
    public void interstitialshow() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

        new AdRequest.Builder().build();
        Log.d("TAG", "The interstitial load start.");
    }

    /**
     * Applies the stored language again after each configuration change this activity handles,
     * because newConfig comes from the system and carries the system locale.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reads the lang field resolved in onCreate, not the preference, so a language changed in
        // settings takes effect only when onCreate runs again.
        locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, null);
    }
}
