/*
 * Builds a dialog listing lumber volume calculators. Tapping row 0 or 1 opens ObemPilomat or
 * ObemPilomat2 and then tries to show an interstitial ad, while row 2 only shows a short only_pro
 * toast. The ad is loaded when the dialog is created and reloaded after every close, so it is
 * ready for later taps.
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
import android.widget.Toast;

import calculate.willmaze.ru.build_calculate.MListAdapter;
import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.woods.ObemPilomat;
import calculate.willmaze.ru.build_calculate.woods.ObemPilomat2;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class LumberPubDF extends DialogFragment {
    private InterstitialAd interstitial;
    ListView list;
    String[] itemname;
    /**
     * All three rows use the same obem_pilomat icon; index i pairs with name i of the lumber_pub
     * array.
     */
    Integer[] imgid = {
            R.mipmap.obem_pilomat,
            R.mipmap.obem_pilomat,
            R.mipmap.obem_pilomat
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

        interstitial = new InterstitialAd(getActivity());
        interstitial.setAdUnitId(getString(R.string.AdMobActiv));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
        // Requesting a new ad on close keeps one loading or ready for the next tap, since an
        // interstitial is shown once per load; without this only the first shown ad in this dialog
        // would appear.
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitial.loadAd(adRequest);
            }
        });

        itemname = getResources().getStringArray(R.array.lumber_pub);

        list = (ListView) view.findViewById(R.id.list);
        MListAdapter adapter = new MListAdapter(getActivity(), itemname, imgid);
        list.setAdapter(adapter);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Ids are checked one by one, and only 0, 1 and 2 do anything. Example: id 1
                // starts ObemPilomat2 and then calls interstitialshow.
                if ((int) id == 0) {
                    Intent intent = new Intent(getActivity(), ObemPilomat.class);
                    startActivity(intent);
                    interstitialshow();
                }
                if ((int) id == 1) {
                    Intent intent = new Intent(getActivity(), ObemPilomat2.class);
                    startActivity(intent);
                    interstitialshow();
                }
                if ((int) id == 2) {
                    // Row 2 opens no activity and shows no ad; the toast uses the application
                    // context and the only_pro string.
                    Toast.makeText(getActivity().getApplicationContext(), R.string.only_pro, Toast.LENGTH_SHORT).show();
                }
            }
        });

        builder.setView(view);
        // Create the AlertDialog object and return it
        return builder.create();
    }

    /**
     * Does nothing when no ad has loaded yet, so a tap right after the dialog opens may show none.
     */
    public void interstitialshow() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }
}
