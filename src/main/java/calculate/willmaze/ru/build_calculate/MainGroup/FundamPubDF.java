/*
 * Builds a dialog listing foundation and concrete calculators and, on a tap, opens the matching
 * activity and then tries to show an interstitial ad. The ad is loaded during onCreateDialog and
 * reloaded by the close listener, so the interstitial field is non-null only after the dialog has
 * been created. Row names come from the fundam_pub array and icons from imgid, paired by index in
 * MListAdapter.
 */
package calculate.willmaze.ru.build_calculate.MainGroup;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import calculate.willmaze.ru.build_calculate.betonSostav.Beton;
import calculate.willmaze.ru.build_calculate.betonSostav.ConcreteRings;
import calculate.willmaze.ru.build_calculate.Fundaments.FundLenta;
import calculate.willmaze.ru.build_calculate.Fundaments.FundLentaX2;
import calculate.willmaze.ru.build_calculate.Fundaments.FundLentaX3;
import calculate.willmaze.ru.build_calculate.Fundaments.FundLentaX4;
import calculate.willmaze.ru.build_calculate.Fundaments.FundPlita;
import calculate.willmaze.ru.build_calculate.MListAdapter;
import calculate.willmaze.ru.build_calculate.R;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class FundamPubDF extends DialogFragment {
    private InterstitialAd interstitial;
    ListView list;
    String[] itemname;
    /**
     * Seven icons in row order, indexes 0 through 6 lining up with the activities the click
     * listener starts for ids 0 through 6; for example index 5, beton_sostav, goes with Beton.
     */
    Integer[] imgid={
            R.mipmap.fund_plita,
            R.mipmap.fund_lenta,
            R.mipmap.fund_lenta_x2,
            R.mipmap.fund_lenta_x3,
            R.mipmap.fund_lenta_x4,
            R.mipmap.beton_sostav,
            R.mipmap.concrete_ring
    };

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();

        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        View view = inflater.inflate(R.layout.compactlist, null);

        // Sets the unit id from AdMobActiv, loads once, and requests a new ad after each close so
        // later taps can show one.
        interstitial = new InterstitialAd(getActivity());
        interstitial.setAdUnitId(getString(R.string.AdMobActiv));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitial.loadAd(adRequest);
            }
        });

        // Names come from the fundam_pub array; the click handler covers ids 0 to 6 only.
        itemname = getResources().getStringArray(R.array.fundam_pub);

        list=view.findViewById(R.id.list);
        MListAdapter adapter=new MListAdapter(getActivity(),itemname, imgid);
        list.setAdapter(adapter);

        // Each separate if compares the row id cast to int, and the ids differ, so at most one
        // branch runs per tap. Example: id 3 starts FundLentaX3 and then calls interstitialshow;
        // an id of 7 or more starts nothing.
        list.setOnItemClickListener(new AdapterView.OnItemClickListener()
        { @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id)
        { if ((int) id==0) {
            Intent intent = new Intent(getActivity(), FundPlita.class);
            startActivity(intent);
            interstitialshow();
        }if ((int) id==1) {
            Intent intent = new Intent(getActivity(), FundLenta.class);
            startActivity(intent);
            interstitialshow();
        }if ((int) id==2) {
            Intent intent = new Intent(getActivity(), FundLentaX2.class);
            startActivity(intent);
            interstitialshow();
        }if ((int) id==3) {
            Intent intent = new Intent(getActivity(), FundLentaX3.class);
            startActivity(intent);
            interstitialshow();
        }
            if ((int) id==4) {
                Intent intent = new Intent(getActivity(), FundLentaX4.class);
                startActivity(intent);
                interstitialshow();
            }
            if ((int) id==5) {
                Intent intent = new Intent(getActivity(), Beton.class);
                startActivity(intent);
                interstitialshow();
            }
            if ((int) id==6) {
                Intent intent = new Intent(getActivity(), ConcreteRings.class);
                startActivity(intent);
                interstitialshow();
            }
        }});

        // The inflated list becomes the dialog content, and create returns the AlertDialog for the
        // framework to display.
        builder.setView(view);
        // Create the AlertDialog object and return it
        return builder.create();
    }
    /**
     * Shows the ad only when loading has finished; otherwise it does nothing and the user just
     * sees the opened calculator.
     */
    public void interstitialshow() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }
}
