/*
 * Shows a dialog listing material calculators, each row with an icon, and opens the chosen
 * calculator activity on tap. Building the dialog loads the row labels from the material_pub
 * string array and the icons from imgid into an MListAdapter. It also creates an interstitial ad
 * and starts loading it. Each tap starts one activity and then calls interstitialshow, which shows
 * the ad only if it has finished loading. A listener requests a new ad whenever one is closed, so
 * later taps in the same dialog can show another.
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

import calculate.willmaze.ru.build_calculate.MListAdapter;
import calculate.willmaze.ru.build_calculate.Materials.BrickGlue;
import calculate.willmaze.ru.build_calculate.Materials.FloorCemScreed;
import calculate.willmaze.ru.build_calculate.Materials.Gruntovka;
import calculate.willmaze.ru.build_calculate.Materials.InsolationWall;
import calculate.willmaze.ru.build_calculate.Materials.KnifingFiller;
import calculate.willmaze.ru.build_calculate.Materials.KraskiRashod;
import calculate.willmaze.ru.build_calculate.Materials.Oboi;
import calculate.willmaze.ru.build_calculate.Materials.Plaster;
import calculate.willmaze.ru.build_calculate.Materials.Plinth;
import calculate.willmaze.ru.build_calculate.Materials.PlitkiKolvo;
import calculate.willmaze.ru.build_calculate.Materials.PouredFloor;
import calculate.willmaze.ru.build_calculate.Materials.WoodOverlap;
import calculate.willmaze.ru.build_calculate.NapolPokrit;
import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.VagonkiKolvo;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MaterialPubDF extends DialogFragment {

    /**
     * Replaced with a new ad object on every onCreateDialog call and shared by the close listener
     * and interstitialshow, which uses it without a null check, so it must not be touched before
     * the dialog is built.
     */
    private InterstitialAd interstitial;

    ListView list;
    String[] itemname;
    /**
     * Row icons matched by index to the material_pub labels and to the click branches below. Index
     * 0 opens InsolationWall and index 13 opens Plinth. Indices 5 and 6 (Gruntovka and
     * KraskiRashod) use the same icon. Reordering one list without the other two puts icons and
     * targets on the wrong rows.
     */
    Integer[] imgid = {
            R.mipmap.yteplit,
            R.mipmap.wood_overlap,
            R.mipmap.plitka,
            R.mipmap.napol_pokrit,
            R.mipmap.vagonki_kolvo,
            R.mipmap.kraski_rashod,
            R.mipmap.kraski_rashod,
            R.mipmap.icon_plaster,
            R.mipmap.icon_knifing,
            R.mipmap.icon_floorcem,
            R.mipmap.icon_pouredfloor,
            R.mipmap.icon_brickglue,
            R.mipmap.oboi_icon,
            R.mipmap.icon_plinth};

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();

        // Inflated with no parent because the AlertDialog becomes its container once setView is
        // called at the end.
        View viewCurent = inflater.inflate(R.layout.compactlist, null);

        interstitial = new InterstitialAd(getActivity());
        interstitial.setAdUnitId(getString(R.string.AdMobActiv));
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        // The first ad is requested as soon as the dialog is built, so it has time to load before
        // the user picks a row.
        interstitial.loadAd(adRequest);
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                AdRequest adRequest = new AdRequest.Builder()
                        .build();
                interstitial.loadAd(adRequest);
            }
        });

        // Labels come from resources, so their order must stay in step with imgid and with the id
        // checks in the click handler.
        itemname = getResources().getStringArray(R.array.material_pub);

        list = (ListView) viewCurent.findViewById(R.id.list);

        MListAdapter adapter = new MListAdapter(getActivity(), itemname, imgid);

        list.setAdapter(adapter);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Branches on the row id the adapter reports, narrowed to int, not on position. An
                // id outside 0 to 13 matches no branch and the tap does nothing. The checks use
                // distinct constants, so at most one branch runs per tap.
                int itemPosition = (int) id;
                if (itemPosition == 0) {
                    Intent myintent = new Intent(getActivity(), InsolationWall.class);
                    startActivity(myintent);
                    // Called after startActivity, so a loaded ad is shown as the chosen calculator
                    // opens. If none is loaded yet, the tap only opens the calculator.
                    interstitialshow();
                }

                if (itemPosition == 1) {
                    Intent myintent = new Intent(getActivity(), WoodOverlap.class);
                    startActivity(myintent);
                    interstitialshow();
                }
                if (itemPosition == 2) {
                    Intent myintent = new Intent(getActivity(), PlitkiKolvo.class);
                    startActivity(myintent);
                    interstitialshow();
                }
                if (itemPosition == 3) {
                    Intent myintent = new Intent(getActivity(), NapolPokrit.class);
                    startActivity(myintent);
                    interstitialshow();
                }
                if (itemPosition == 4) {
                    Intent myintent = new Intent(getActivity(), VagonkiKolvo.class);
                    startActivity(myintent);
                    interstitialshow();
                }
                if (itemPosition == 5) {
                    Intent myintent = new Intent(getActivity(), Gruntovka.class);
                    startActivity(myintent);
                    interstitialshow();
                }
                if (itemPosition == 6) {
                    Intent myintent = new Intent(getActivity(), KraskiRashod.class);
                    startActivity(myintent);
                    interstitialshow();
                }
                if (itemPosition == 7) {
                    Intent myintent = new Intent(getActivity(), Plaster.class);
                    startActivity(myintent);
                    interstitialshow();
                }
                if (itemPosition == 8) {
                    Intent myintent = new Intent(getActivity(), KnifingFiller.class);
                    startActivity(myintent);
                    interstitialshow();
                }
                if (itemPosition == 9) {
                    Intent myintent = new Intent(getActivity(), FloorCemScreed.class);
                    startActivity(myintent);
                    interstitialshow();
                }
                if (itemPosition == 10) {
                    Intent myintent = new Intent(getActivity(), PouredFloor.class);
                    startActivity(myintent);
                    interstitialshow();
                }
                if (itemPosition == 11) {
                    Intent myintent = new Intent(getActivity(), BrickGlue.class);
                    startActivity(myintent);
                    interstitialshow();
                }
                if (itemPosition == 12) {
                    Intent myintent = new Intent(getActivity(), Oboi.class);
                    startActivity(myintent);
                    interstitialshow();
                }
                if (itemPosition == 13) {
                    Intent myintent = new Intent(getActivity(), Plinth.class);
                    startActivity(myintent);
                    interstitialshow();
                }

            }
        });

        // The dialog has no title or buttons; the list is its whole content.
        builder.setView(viewCurent);


        // Create the AlertDialog object and return it
        return builder.create();
    }

    /**
     * Shows the ad only when a load has completed. A tap before the first ad arrives, or while a
     * reload after a close is still pending, shows nothing and raises no error.
     */
    public void interstitialshow() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }
}
