/*
 * Shows a screen offering two triangle calculators and opens the one the user picks, showing an
 * interstitial ad on top if one has finished loading. onCreate builds the ad and requests the
 * first load. A listener requests a fresh ad whenever one is closed, so later button presses can
 * show another. The options menu opens settings, a calculator or an about screen, runs helper
 * actions, and finishes the activity on the home button.
 */
package calculate.willmaze.ru.build_calculate.treugolnik;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.app.AboutScreen;
import calculate.willmaze.ru.build_calculate.calculator.Calculator;
import calculate.willmaze.ru.build_calculate.plugins.Helpfull;
import calculate.willmaze.ru.build_calculate.plugins.PreferenceMain;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Triangle_choise extends AppCompatActivity {
    /**
     * Set up in onCreate and used by the button handlers and the listener, so those handlers rely
     * on onCreate having run first.
     */
    private InterstitialAd interstitial;
    Helpfull hp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.triangle_choise);
        hp = new Helpfull();

        this.interstitial = new InterstitialAd(this);
        this.interstitial.setAdUnitId(getString(R.string.AdMobActiv));
        this.requestNewInterstitial();

        // Reloading on close keeps an ad ready for the next choice; without it, only the first
        // press could ever show one.
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
    }

    /**
     * The calculator activity starts before the ad check, so navigation happens even when no ad is
     * loaded yet; the ad then appears over the new screen.
     */
    public void one(View view) {
        Intent one = new Intent(this, Tr_one.class);
        startActivity(one);
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    public void two(View view) {
        Intent two = new Intent(this, Tr_two.class);
        startActivity(two);
        if (interstitial.isLoaded()) {
            interstitial.show();
        }

    }

    /**
     * Starts an asynchronous load; isLoaded stays false until it completes, so presses made
     * earlier show no ad.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();

        interstitial.loadAd(adRequest);
    }

    private void displayInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
            requestNewInterstitial();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_standart, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each id gets its own check with no early return; an unmatched item simply falls through
        // to the superclass call.
        int id = item.getItemId();

        if (id == R.id.menusettings) {
            Intent inSettings = new Intent(this, PreferenceMain.class);
            startActivity(inSettings);
        }

        if (id == android.R.id.home) {
            finish();
        }

        if (id == R.id.menurate) {
            hp.rate_app_do(this);
        }

        if (id == R.id.menucalc) {
            Intent incalc = new Intent(this, Calculator.class);
            startActivity(incalc);
        }

        if (id == R.id.menumessage) {
            hp.dev_message(this);
        }

        if (id == R.id.menupro) {
            hp.pro_download(this);
        }

        if (id == R.id.menuprog) {
            Intent inProg = new Intent(this, AboutScreen.class);
            startActivity(inProg);
        }


        // Reached for every item, handled or not, so the superclass result is what gets returned.
        return super.onOptionsItemSelected(item);
    }

}
