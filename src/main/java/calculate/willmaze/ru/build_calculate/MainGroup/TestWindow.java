/*
 * Runs the app's main screen. onCreate applies the saved or device language, builds the toolbar,
 * navigation drawer and an interstitial ad, then places MainFragment in the content container. The
 * public methods that take a View are click handlers. Each one either shows a category dialog
 * built in onCreate (through showOnce or a fresh newInstance), or starts a calculator activity
 * and, for many of them, calls interstitialshow. The interstitial and the dialog fields are all
 * created in onCreate, so no handler may run before it. The drawer and the options menu lead to
 * utility screens, feedback and settings.
 */
package calculate.willmaze.ru.build_calculate.MainGroup;

import android.app.DialogFragment;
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
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import calculate.willmaze.ru.build_calculate.About_program;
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
import calculate.willmaze.ru.build_calculate.Dialogs.RoofPub;
import calculate.willmaze.ru.build_calculate.Dialogs.VolumePub;
import calculate.willmaze.ru.build_calculate.instruments.ruler.RulerMain;
import calculate.willmaze.ru.build_calculate.Notes.NotesMain;
import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.ResultSave.ResultMain;
import calculate.willmaze.ru.build_calculate.roofs.Mansard;
import calculate.willmaze.ru.build_calculate.roofs.OneSkat;
import calculate.willmaze.ru.build_calculate.roofs.Shatr;
import calculate.willmaze.ru.build_calculate.roofs.TwoSkat;
import calculate.willmaze.ru.build_calculate.roofs.Valm;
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

/**
 * Implements the navigation listener so taps on the drawer's items in main_window are routed to
 * onNavigationItemSelected.
 */
public class TestWindow extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Helper whose capacity_download and privacy methods back two drawer items; it is created in
     * onCreate.
     */
    Helpfull hp;
    /**
     * Category dialogs, each built once in onCreate and then reused by showOnce on every tap; they
     * stay null until onCreate has run.
     */
    TrianglePub Triangles;
    WallsPubDF Walls;
    LumberPubDF Lumbers;
    MaterialPubDF Materials;
    EarthPubDF Earths;
    FundamPubDF Fundams;
    MetalPubArm Metalarms;
    MetalPubProfil Metalprofs;
    MetalPubTube Metaltubes;
    MetalPubCorn Metalcorns;
    MetalPubShvel Metalshvs;
    MetalPubBalk Metalbalks;

    /**
     * Holds the MainFragment placed in main_container_wrapper at start.
     */
    private Fragment fragment = null;
    Fragment AreasListFragment;
    private FragmentManager fragmentManager;
    private SharedPreferences preferences;
    /**
     * Language code resolved once in onCreate and read again by onConfigurationChanged, so later
     * configuration changes keep the same choice.
     */
    private String lang;
    private Locale locale;
    /**
     * Single interstitial shared by every handler that calls interstitialshow; it reloads itself
     * after each close.
     */
    private InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The preference holds either a language code or the marker "default", which means follow
        // the device; for example, "default" on a device set to English resolves to "en".
        lang = preferences.getString("lang", "default");

        if (lang.equals("default")) {lang = getResources().getConfiguration().locale.getLanguage();}

        // The locale is pushed into the base context's resources before super.onCreate and
        // setContentView, so the layout inflated below already resolves its strings in that
        // language.
        locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, null);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_window);

        // The ads SDK is initialized before the first ad request below is built.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        hp = new Helpfull();

        // The first ad starts loading here so that it may be ready by the time a handler calls
        // interstitialshow.
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.AdMobActiv));
        AdRequest adrequest2 = new AdRequest.Builder().build();
        interstitial.loadAd(adrequest2);

        // A loaded interstitial can be shown only once, so a new request is started each time an
        // ad is dismissed; otherwise only the first ad would ever appear.
        interstitial.setAdListener(new AdListener() {
            public void onAdClosed() {
                AdRequest adrequest2 = new AdRequest.Builder().build();
                interstitial.loadAd(adrequest2);
            }
        });

        // Creating these once means showOnce can check whether the same instance is already on
        // screen, instead of stacking a new dialog per tap.
        Fundams = new FundamPubDF();
        Earths = new EarthPubDF();
        Lumbers = new LumberPubDF();
        Materials = new MaterialPubDF();
        Walls = new WallsPubDF();
        Triangles = new TrianglePub();
        Metalarms = new MetalPubArm();
        Metalbalks = new MetalPubBalk();
        Metalcorns= new MetalPubCorn();
        Metalprofs = new MetalPubProfil();
        Metalshvs = new MetalPubShvel();
        Metaltubes = new MetalPubTube();

        // The toggle ties the toolbar's navigation icon to the drawer; syncState sets the icon to
        // match the drawer's current open or closed state.
        final DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // This support manager serves only MainFragment. The category dialogs extend the framework
        // DialogFragment and therefore go through getFragmentManager instead.
        fragmentManager = getSupportFragmentManager();

        // update the main content by replacing fragments
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        fragment = new MainFragment();
        // replace, rather than add, removes whatever already sits in the container, so the
        // container ends up holding this one MainFragment.
        transaction.replace(R.id.main_container_wrapper, fragment);
        transaction.commit();
    }

    //Отсылает нас на фрагмент по основаниям
    public void FUNDAM_GO (View view) {
        showOnce(Fundams, "FundamPubDF");
    }
    //Отсылаем на фрагмент стены
    public void WALLS_GO (View view) {
        showOnce(Walls, "WallsPubDF");
    }
    //Отсылаем на фрагмент по материалам
    public void MATERIALS_GO (View view) {
        showOnce(Materials, "MaterialPubDF");
    }
    //Отсылаем на фрагмент по объёмам
    public void VOLUMES_GO (View view) {
        // Unlike showOnce, the volume and roof pickers build a new dialog on every tap from
        // newInstance with the same four arguments, and both use the tag blur_sample.
        VolumePub.newInstance(3, 4, false, false).show(getFragmentManager(), "blur_sample");
    }
    //Отсылаем на фрагмент по земле
    public void EARTH_GO (View view) {
        showOnce(Earths, "EarthPubDF");
    }
    //Отсылаем на фрагмент по крыше
    public void ROOFS_GO (View view) {
        RoofPub.newInstance(3, 4, false, false).show(getFragmentManager(), "blur_sample");
    }

    public void LUMBER_GO (View view) {
        showOnce(Lumbers, "LumberPubDF");
    }
    public void TRIANGLE_GO (View view) {
        showOnce(Triangles, "TrianglePub");
    }
    // The dialogs above are built once and reused, so one already added is not shown again.
    private void showOnce(DialogFragment dialog, String tag) {
        // Runs any show() still queued from an earlier tap so that isAdded reflects it. Without
        // this, a fast second tap could read false and add the same instance again, which the
        // fragment manager rejects with an exception.
        getFragmentManager().executePendingTransactions();
        // Once a dialog is dismissed it is removed from the manager, isAdded turns false, and the
        // same instance can be shown again.
        if (!dialog.isAdded()) {
            dialog.show(getFragmentManager(), tag);
        }
    }

    public void MARM_GO (View view) { showOnce(Metalarms, "MetalPubArm"); }
    public void MPROFIL_GO (View view) { showOnce(Metalprofs, "MetalPubProfil"); }
    public void MTUBE_GO (View view) { showOnce(Metaltubes, "MetalPubTube"); }
    public void MCORN_GO (View view) { showOnce(Metalcorns, "MetalPubCorn"); }
    public void MSHVEL_GO (View view) { showOnce(Metalshvs, "MetalPubShvel"); }
    public void MBALK_GO (View view) { showOnce(Metalbalks, "MetalPubBalk"); }
    public void MKVADRAT_GO (View view) {
        // The metal, roof, volume and triangle screens open directly as activities;
        // interstitialshow then shows an ad only if one has finished loading.
        Intent gokvadrat = new Intent(this, Kvadrat_random.class);
        startActivity(gokvadrat);
        interstitialshow();

    }
    public void MPROVOL_GO (View view) {
        Intent goprol = new Intent(this, Provoloka_random.class);
        startActivity(goprol);
        interstitialshow();
    }

    public void MLIST_GO (View view) {
        Intent golist = new Intent(this, Prokatlist_random.class);
        startActivity(golist);
        interstitialshow();
    }

    public void oneskat (View view) {
        Intent goone = new Intent(this, OneSkat.class);
        startActivity(goone);
        interstitialshow();
    }
    public void twoskat (View view) {
        Intent gotwo = new Intent(this, TwoSkat.class);
        startActivity(gotwo);
        interstitialshow();
    }
    public void rof_mansard (View view) {
        Intent gotwo = new Intent(this, Mansard.class);
        startActivity(gotwo);
        // These three roof screens start like the others but show the only_pro message instead of
        // trying an ad.
        Toast.makeText(this, R.string.only_pro, Toast.LENGTH_SHORT).show();
    }
    public void rof_valm (View view) {
        Intent gotwo = new Intent(this, Valm.class);
        startActivity(gotwo);
        Toast.makeText(this, R.string.only_pro, Toast.LENGTH_SHORT).show();
    }
    public void rof_shatr (View view) {
        Intent gotwo = new Intent(this, Shatr.class);
        startActivity(gotwo);
        Toast.makeText(this, R.string.only_pro, Toast.LENGTH_SHORT).show();
    }
    public void tank (View view) {
        Intent gotank = new Intent(this, VolumeTank.class);
        startActivity(gotank);
        interstitialshow();
    }
    public void cilindr (View view) {
        Intent gocilindr = new Intent(this, VolumeCilindr.class);
        startActivity(gocilindr);
        interstitialshow();
    }
    public void cub (View view) {
        Intent gocub = new Intent(this, VolumeCub.class);
        startActivity(gocub);
        interstitialshow();
    }
    public void oval_tank (View view) {
        Intent goovaltank = new Intent(this, VolumeOvalTank.class);
        startActivity(goovaltank);
        interstitialshow();
    }
    public void cil_condd(View view) {
        Intent go_cil_condd = new Intent(this, VolumeCilCondd.class);
        startActivity(go_cil_condd);
        interstitialshow();
    }
    public void cil_conus(View view) {
        Intent go_cil_conus = new Intent(this, VolumeCilKonus.class);
        startActivity(go_cil_conus);
        interstitialshow();
    }
    public void slice_con(View view) {
        Intent go_slice_con = new Intent(this, VolumeSliceCon.class);
        startActivity(go_slice_con);
        interstitialshow();
    }
    public void slice_pyram(View view) {
        Intent go_slice_pyram = new Intent(this, VolumeSlicePyram.class);
        startActivity(go_slice_pyram);
        interstitialshow();
    }
    public void pyram_cub(View view) {
        Intent go_pyram_cub = new Intent(this, VolumePyramCub.class);
        startActivity(go_pyram_cub);
        interstitialshow();
    }
    public void spher(View view) {
        Intent go_spher = new Intent(this, VolumeSpher.class);
        startActivity(go_spher);
        interstitialshow();
    }
    public void cil_sph(View view) {
        Intent go_cil_sph = new Intent(this, VolumeCilSph.class);
        startActivity(go_cil_sph);
        interstitialshow();
    }
    public void volume_cone(View view) {
        Intent go_cone = new Intent(this, VolumeCone.class);
        startActivity(go_cone);
        interstitialshow();
    }
    public void triangle_one(View view) {
        Intent go_tr_one = new Intent(this, Tr_one.class);
        startActivity(go_tr_one);
        interstitialshow();
    }
    public void triangle_two(View view) {
        Intent go_tr_two = new Intent(this, Tr_two.class);
        startActivity(go_tr_two);
        interstitialshow();
    }

    //переходы в фрагменте основных фигур
    public void plClick (View view) {

        // One handler serves every shape tile and dispatches on the clicked view's id; an id not
        // listed here does nothing. Only pryamoug, ugolok, U, triangle, T and mansarda are
        // followed by interstitialshow.
        switch (view.getId()) {

            case R.id.pl_square:
                Intent newIntent = new Intent(this, Pl_Square.class);
                startActivity(newIntent);
                break;
            case R.id.pl_pryamoug:
                Intent newIntentpl = new Intent(this, Pl_Pryamoug.class);
                startActivity(newIntentpl);
                interstitialshow();
                break;
            case R.id.pl_trapec:
                Intent trapec = new Intent(this, Pl_Trapec.class);
                startActivity(trapec);
                break;
            case R.id.pl_arc:
                Intent arc = new Intent(this, Pl_Arc.class);
                startActivity(arc);
                break;
            case R.id.pl_large_arc:
                Intent largearc = new Intent(this, Pl_Large_Arc.class);
                startActivity(largearc);
                break;
            case R.id.pl_circle:
                Intent circle = new Intent(this, Circle_pl.class);
                startActivity(circle);
                break;
            case R.id.pl_home:
                Intent home = new Intent(this, Pl_Home.class);
                startActivity(home);
                break;
            case R.id.pl_ugolok:
                Intent ugolok = new Intent(this, Pl_Ugolok.class);
                startActivity(ugolok);
                interstitialshow();
                break;
            case R.id.pl_U:
                Intent U = new Intent(this, Pl_U.class);
                startActivity(U);
                interstitialshow();
                break;
            case R.id.pl_triangle:
                Intent triangle = new Intent(this, Pl_Triangle.class);
                startActivity(triangle);
                interstitialshow();
                break;
            case R.id.pl_srez:
                Intent srez = new Intent(this, Pl_Srez.class);
                startActivity(srez);
                break;
            case R.id.pl_ukos:
                Intent ukos = new Intent(this, Pl_Ukos.class);
                startActivity(ukos);
                break;
            case R.id.pl_T:
                Intent T = new Intent(this, Pl_T.class);
                startActivity(T);
                interstitialshow();
                break;
            case R.id.pl_mansarda:
                Intent mansarda = new Intent(this, Pl_Mansarda.class);
                startActivity(mansarda);
                interstitialshow();
                break;

        }
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Back closes an open drawer first; only when the drawer is closed does it fall through to
        // the default, which finishes or pops the activity.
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
        // Returning true makes the inflated calc menu appear in the action bar.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.menucalc) {
            Intent calc = new Intent(this, Calculator.class);
            startActivity(calc);
        }

        // Returns false for every item, including after Calculator has been started.
        return false;
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Gives the same Calculator entry as the action-bar menu item of that id.
        if (id == R.id.menucalc) {
            Intent calc = new Intent(this, Calculator.class);
            startActivity(calc);
        } else if (id == R.id.menumessage) {
            // Builds a send intent with a fixed recipient and subject, then wraps it in a chooser
            // so the user picks the sending app.
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{ "feedback@calc.example"});
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Строительный калькулятор [PRO]. Отзыв");
            emailIntent.setType("application/octet-stream");
            startActivity(Intent.createChooser(emailIntent, "Send Email"));
        }  else if (id == R.id.menureport) {
            Intent result = new Intent(this, ResultMain.class);
            startActivity(result);
        } else if (id == R.id.menunote) {
            Intent result = new Intent(this, NotesMain.class);
            startActivity(result);
        } else if (id == R.id.menuruler) {
            Intent result = new Intent(this, RulerMain.class);
            startActivity(result);
        } else if (id == R.id.menusettings) {
            Intent settings = new Intent(this, PreferenceMain.class);
            startActivity(settings);
        } else if (id == R.id.menurate) {
            Intent rate = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=willmaze.build_calculate_pro"));
            startActivity(rate);
        } else if (id == R.id.menucapacity) {
            // The capacity and privacy items hand the activity to the helper, which does the work.
            hp.capacity_download(this);
        } else if (id == R.id.menuabout) {
            Intent about = new Intent(this, About_program.class);
            startActivity(about);
        } else if (id == R.id.menuprivacy) {
            hp.privacy(this);
        }

        // Every branch, including an unmatched id, ends here: the drawer is closed and true is
        // returned, so the tapped item is shown as selected.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);

        return true;
    }
    //Отсылаем на интерстициальную рекламу
    public void interstitialshow() {
        // If the ad has not loaded yet, nothing is shown, and the activity the caller already
        // started opens without an ad.
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    //Запрос на рекламу
    protected void onResume() {
        super.onResume();
        // The request built here is neither kept nor loaded; loading is done in onCreate and in
        // the close listener.
        AdRequest adrequest2 = new AdRequest.Builder().build();
    }

    //меняем локаль
    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
        // A configuration change can reset resources to the system locale, so the lang chosen in
        // onCreate is applied again the same way.
        locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config_new = new Configuration();
        config_new.locale = locale;
        getBaseContext().getResources().updateConfiguration(config_new, null);
    }
}
