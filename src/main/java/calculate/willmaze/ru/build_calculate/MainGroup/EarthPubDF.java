/*
 * Builds a dialog listing earth-work calculators with icons and opens the chosen calculator
 * activity when a row is tapped. onCreateDialog inflates the compact list layout, starts loading
 * an interstitial ad, fills MListAdapter from the earth_pub string array paired with the imgid
 * icons, and wraps the view in an AlertDialog. interstitialshow shows the ad only once it has
 * loaded.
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

import calculate.willmaze.ru.build_calculate.excavations.ExcavChamfer;
import calculate.willmaze.ru.build_calculate.excavations.ExcavStraight;
import calculate.willmaze.ru.build_calculate.MListAdapter;
import calculate.willmaze.ru.build_calculate.Materials.SandPillow;
import calculate.willmaze.ru.build_calculate.R;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class EarthPubDF extends DialogFragment {
    private InterstitialAd interstitial;
    ListView list;
    String[] itemname;
    /**
     * Icons in row order, where index i pairs with name i of the earth_pub array; the second and
     * third rows share one icon.
     */
    Integer[] imgid = {
            R.mipmap.icon_sandpillow,
            R.mipmap.rabotzem,
            R.mipmap.rabotzem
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

        // The ad starts loading when the dialog is built, and the close listener reloads it so it
        // can be shown again.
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

        itemname = getResources().getStringArray(R.array.earth_pub);

        list = (ListView) view.findViewById(R.id.list);
        MListAdapter adapter = new MListAdapter(getActivity(), itemname, imgid);
        list.setAdapter(adapter);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Branches test the row id cast to int rather than the position: 0 opens
                // SandPillow, 1 ExcavStraight, 2 ExcavChamfer, and any other id opens nothing.
                if ((int) id == 0) {
                    Intent intent = new Intent(getActivity(), SandPillow.class);
                    startActivity(intent);
                }
                if ((int) id == 1) {
                    Intent intent = new Intent(getActivity(), ExcavStraight.class);
                    startActivity(intent);
                }
                if ((int) id == 2) {
                    Intent intent = new Intent(getActivity(), ExcavChamfer.class);
                    startActivity(intent);
                }
            }
        });

        // The inflated list becomes the dialog's whole content, and builder.create returns the
        // dialog the framework then shows.
        builder.setView(view);
        // Create the AlertDialog object and return it
        return builder.create();
    }

    public void interstitialshow() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }
}
