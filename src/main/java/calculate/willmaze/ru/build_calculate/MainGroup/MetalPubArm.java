/*
 * Shows a dialog with three reinforcement calculators and opens the one the user taps. Its labels
 * come from the metal_pub_arm string array and go to MListAdapter together with imgid. Building
 * the dialog also creates an interstitial ad and starts loading it. After each tap starts an
 * activity, interstitialshow displays the ad if it is ready, and closing an ad triggers a new load
 * for later taps.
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

import calculate.willmaze.ru.build_calculate.armature.ArmaturaKolvo;
import calculate.willmaze.ru.build_calculate.armature.ArmaturaVes;
import calculate.willmaze.ru.build_calculate.armature.Armature_GOST_5781_82;
import calculate.willmaze.ru.build_calculate.MListAdapter;
import calculate.willmaze.ru.build_calculate.R;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MetalPubArm extends DialogFragment {

    /**
     * Replaced on every onCreateDialog call. interstitialshow uses it without a null check, so the
     * dialog must be built first.
     */
    private InterstitialAd interstitial;

    ListView list;
    String[] itemname;
    /**
     * Three rows with the same icon. Index order matches the labels and the branches: 0 opens
     * ArmaturaKolvo, 1 ArmaturaVes and 2 Armature_GOST_5781_82.
     */
    Integer[] imgid = {
            R.mipmap.armatura_ves_kolvo,
            R.mipmap.armatura_ves_kolvo,
            R.mipmap.armatura_ves_kolvo};

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();

        View viewCurent = inflater.inflate(R.layout.compactlist, null);

        interstitial = new InterstitialAd(getActivity());
        interstitial.setAdUnitId(getString(R.string.AdMobActiv));
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        // The first ad is requested while the dialog is shown, before any tap.
        interstitial.loadAd(adRequest);
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                AdRequest adRequest = new AdRequest.Builder()
                        .build();
                interstitial.loadAd(adRequest);

            }
        });

        itemname = getResources().getStringArray(R.array.metal_pub_arm);

        list = (ListView) viewCurent.findViewById(R.id.list);

        MListAdapter adapter = new MListAdapter(getActivity(), itemname, imgid);

        list.setAdapter(adapter);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Uses the adapter's row id, narrowed to int. An id other than 0, 1 or 2 runs no
                // branch and the tap does nothing.
                int itemPosition = (int) id;
                if (itemPosition == 0) {
                    Intent myintent = new Intent(getActivity(), ArmaturaKolvo.class);
                    startActivity(myintent);
                    // The ad is requested only after the calculator has been started, and only
                    // shows if a load has completed.
                    interstitialshow();
                }

                if (itemPosition == 1) {
                    Intent myintent = new Intent(getActivity(), ArmaturaVes.class);
                    startActivity(myintent);
                    interstitialshow();
                }
                if (itemPosition == 2) {
                    Intent myintent = new Intent(getActivity(), Armature_GOST_5781_82.class);
                    startActivity(myintent);
                    interstitialshow();
                }
            }
        });

        builder.setView(viewCurent);


        // Create the AlertDialog object and return it
        return builder.create();
    }

    /**
     * Shows the ad only if a load has completed; otherwise it returns silently and only the
     * calculator opens.
     */
    public void interstitialshow() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }
}
