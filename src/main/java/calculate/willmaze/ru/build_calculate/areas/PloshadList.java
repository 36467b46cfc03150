/*
 * Shows a screen of area shapes as images, with an options menu and an interstitial ad. onCreate
 * looks up the shape views and starts loading an ad. The ad listener requests a fresh ad each time
 * a shown one is closed, so one is usually ready. Opening the circle calculator also shows the ad
 * if loading has finished.
 */
package calculate.willmaze.ru.build_calculate.areas;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.app.AboutScreen;
import calculate.willmaze.ru.build_calculate.calculator.Calculator;
import calculate.willmaze.ru.build_calculate.plugins.Helpfull;
import calculate.willmaze.ru.build_calculate.plugins.PreferenceMain;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class PloshadList extends AppCompatActivity {

  ImageView pl_circle, pl_square, pl_pryamoug, pl_triangle, pl_ukos, pl_srez, pl_trapec, pl_large_arc, pl_arc;
  ImageView pl_home, pl_mansarda, pl_ugolok, pl_T, pl_U;

  private InterstitialAd interstitial;
 Helpfull helper;
    @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.ploshad_list);
    helper = new Helpfull();
    pl_circle = (ImageView) findViewById(R.id.pl_circle);
    pl_square = (ImageView) findViewById(R.id.pl_square);
    pl_pryamoug = (ImageView) findViewById(R.id.pl_pryamoug);
    pl_triangle = (ImageView) findViewById(R.id.pl_triangle);
    pl_ukos = (ImageView) findViewById(R.id.pl_ukos);
    pl_srez = (ImageView) findViewById(R.id.pl_srez);
    pl_trapec = (ImageView) findViewById(R.id.pl_trapec);
    pl_large_arc = (ImageView) findViewById(R.id.pl_large_arc);
    pl_arc = (ImageView) findViewById(R.id.pl_arc);
    pl_home = (ImageView) findViewById(R.id.pl_home);
    pl_mansarda = (ImageView) findViewById(R.id.pl_mansarda);
    pl_ugolok = (ImageView) findViewById(R.id.pl_ugolok);
    pl_T = (ImageView) findViewById(R.id.pl_T);
    pl_U = (ImageView) findViewById(R.id.pl_U);

     //<AdMob>
    interstitial = new InterstitialAd(this);
    interstitial.setAdUnitId(getString(R.string.AdMobActiv));

    requestNewInterstitial();
    // Registered after the first load has already started; every close triggers a new request, so
    // the next show has a fresh ad.
    interstitial.setAdListener(new AdListener() {
      @Override
      public void onAdClosed() {
        requestNewInterstitial();
      }
    });
    //</AdMob>
  }

    /**
     * Shows the ad only when loading has completed, then immediately starts loading the next one.
     */
    private void displayInterstitial() {
      if (interstitial.isLoaded()) {
        interstitial.show();
        requestNewInterstitial();
      }
    }
    /**
     * Builds a request with a test device id and starts an asynchronous load into the shared
     * interstitial; isLoaded becomes true only once that load completes.
     */
    private void requestNewInterstitial() {
      AdRequest adRequest = new AdRequest.Builder()
          .addTestDevice("YOUR_TEST_DEVICE_ID")
          .build();
      interstitial.loadAd(adRequest);
    }


    @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_standart, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Each id is checked on its own, and every path also reaches the superclass call, whose result
    // is returned; the home button closes this screen.
    int id = item.getItemId();
    if (id == R.id.menusettings ) {
      startActivity (new Intent(this, PreferenceMain.class));
    }
    if (id == android.R.id.home ) {
      finish();
    }
    if (id == R.id.menurate ) {
       helper.rate_app_do(this);
    }
    if (id == R.id.menucalc ) {
      startActivity (new Intent(this, Calculator.class));
    }
    if (id == R.id.menumessage ) {
      helper.dev_message(this);
    }
    if (id == R.id.menupro) {
      helper.pro_download(this);
    }
    if (id == R.id.menuprog ) {
      startActivity (new Intent(this, AboutScreen.class));
    }
      return super.onOptionsItemSelected(item);
  }

  /**
   * Opens the circle area screen and also shows the ad if one has loaded; without a loaded ad,
   * only the navigation happens.
   */
  public void pl_circle(View view){
    startActivity (new Intent( this, Circle_pl.class));
    if (interstitial.isLoaded()) {
      interstitial.show();
    }
  }
}
