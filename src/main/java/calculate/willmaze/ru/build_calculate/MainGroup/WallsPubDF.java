/*
 * Builds a dialog that lists six wall-material calculators, each row an icon from imgid with a
 * title from the walls_pub string array, shown through MListAdapter. Tapping a row starts the
 * activity for that row's id. Every row except id 0 then tries to show the dialog's own
 * interstitial. That ad is requested each time onCreateDialog runs and again after each close.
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

import calculate.willmaze.ru.build_calculate.BlockStroitelniInfo;
import calculate.willmaze.ru.build_calculate.Brick_block.BlockRandom;
import calculate.willmaze.ru.build_calculate.Brick_block.BlockStroitelni;
import calculate.willmaze.ru.build_calculate.Brick_block.BlockVolYD;
import calculate.willmaze.ru.build_calculate.Brick_block.BrickBlockVolume;
import calculate.willmaze.ru.build_calculate.Brick_block.KirpicStena;
import calculate.willmaze.ru.build_calculate.MListAdapter;
import calculate.willmaze.ru.build_calculate.R;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class WallsPubDF extends DialogFragment {

    ListView list;

    /**
     * Six icons, one for each row id from 0 to 5 handled in onItemClick; block_stroitelni repeats
     * for ids 1 to 4.
     */
    Integer[] imgid={
            R.mipmap.icon_brick,
            R.mipmap.block_stroitelni,
            R.mipmap.block_stroitelni,
            R.mipmap.block_stroitelni,
            R.mipmap.block_stroitelni,
            R.mipmap.block_stroitelni_info,
    };

    private InterstitialAd interstitial;
    String[] itemname;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Inflated with no parent, because the AlertDialog supplies the container once setView is
        // called.
        View v = inflater.inflate(R.layout.compactlist, null);

        //БЛОК РЕКЛАМЫ
        interstitial = new InterstitialAd(getActivity());
        interstitial.setAdUnitId(getString(R.string.AdMobActiv));
        AdRequest adrequest2 = new AdRequest.Builder().build();
        interstitial.loadAd(adrequest2);

        interstitial.setAdListener(new AdListener() {
            public void onAdClosed() {
                AdRequest adrequest2 = new AdRequest.Builder().build();
                interstitial.loadAd(adrequest2);
            }
        });

        itemname = getResources().getStringArray(R.array.walls_pub);
        list= (ListView) v.findViewById(R.id.list);

        //Подключаем адаптер и связываем его с массивом значений
        MListAdapter adapter = new MListAdapter(getActivity(), itemname, imgid);
        list.setAdapter(adapter);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The row id, cast to int, selects the activity; any id outside 0 to 5 starts
                // nothing.
                int id = (int) l;
                // Row 0 opens without trying an ad, and rows 1 to 5 call interstitialshow after
                // starting their activity.
                if (id == 0) {
                    Intent intent = new Intent(getActivity(), KirpicStena.class);
                    startActivity(intent);
                }
                if (id == 1) {
                    Intent intent = new Intent(getActivity(), BlockStroitelni.class);
                    startActivity(intent);
                    interstitialshow();
                }
                if (id == 2) {
                    Intent intent = new Intent(getActivity(), BlockRandom.class);
                    startActivity(intent);
                    interstitialshow();
                }
                if (id == 3) {
                    Intent intent = new Intent(getActivity(), BrickBlockVolume.class);
                    startActivity(intent);
                    interstitialshow();
                }
                if (id == 4) {
                    Intent intent = new Intent(getActivity(), BlockVolYD.class);
                    startActivity(intent);
                    interstitialshow();
                }
                if (id == 5) {
                    Intent intent = new Intent(getActivity(), BlockStroitelniInfo.class);
                    startActivity(intent);
                    interstitialshow();
                }
            }
        });

        builder.setView(v);
        return builder.create();
    }

    //БЛОК РЕКЛАМЫ
    //Отсылаем на интерстициальную рекламу
    public void interstitialshow() {
        // Shows the ad only once loading has finished; otherwise the tap just opens the chosen
        // screen.
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }
}
