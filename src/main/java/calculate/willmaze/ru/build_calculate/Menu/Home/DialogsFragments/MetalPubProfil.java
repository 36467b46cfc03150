/*
 * Shows a dialog listing profile-tube calculators and forwards the chosen one as an Intent to the
 * MainWindow set through setMainListener. onCreateDialog inflates compactlist, binds its ListView
 * to the metal_pub_profil strings and the six imgid icons through MListAdapter, and attaches a
 * click handler. Row ids 0 to 5 map to TubeProfRandom, Truba_GOST_8639, Truba_GOST_8645,
 * Truba_GOST_30245, Truba_EN_10219 and Truba_IS_4923. The Intent goes to
 * interstitialshowWithCallback; this class never starts an activity itself.
 */
package calculate.willmaze.ru.build_calculate.Menu.Home.DialogsFragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import calculate.willmaze.ru.build_calculate.MListAdapter;
import calculate.willmaze.ru.build_calculate.Menu.MainWindow;
import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.metall_calc.Truba_EN_10219;
import calculate.willmaze.ru.build_calculate.metall_calc.Truba_GOST_30245;
import calculate.willmaze.ru.build_calculate.metall_calc.Truba_GOST_8639;
import calculate.willmaze.ru.build_calculate.metall_calc.Truba_GOST_8645;
import calculate.willmaze.ru.build_calculate.metall_calc.Truba_IS_4923;
import calculate.willmaze.ru.build_calculate.metall_calc.TubeProfRandom;

public class MetalPubProfil extends DialogFragment {
    String[] itemname;
    /**
     * Six icon ids, one per calculator branch below, all the same drawable; passed to MListAdapter
     * with itemname.
     */
    Integer[] imgid = {
            R.drawable.metall_profil_tube,
            R.drawable.metall_profil_tube,
            R.drawable.metall_profil_tube,
            R.drawable.metall_profil_tube,
            R.drawable.metall_profil_tube,
            R.drawable.metall_profil_tube
    };

    ListView list;
    MainWindow mainListener;

    /**
     * Public no-argument constructor, which the Android framework needs to re-instantiate a
     * DialogFragment; it sets no state, so mainListener starts null.
     */
    public MetalPubProfil() {

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());


        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.compactlist,null);


        // Row labels; their order must line up with the id branches, for example the first string
        // opens TubeProfRandom.
        itemname = getResources().getStringArray(R.array.metal_pub_profil);


        list = (ListView) view.findViewById(R.id.list);


        MListAdapter adapter = new MListAdapter(getActivity(), itemname, imgid);
        list.setAdapter(adapter);


        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            // The final modifiers on the parameters do not change behaviour; only id is read.
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view,
                                    final int position, final long id) {

                // Branches compare the adapter's row id, cast to int, not position; ids outside 0
                // to 5 match nothing and the tap does nothing.
                if((int) id == 0) {
                    Intent i = new Intent(getActivity(), TubeProfRandom.class);
                    if (mainListener != null) {
                        mainListener.interstitialshowWithCallback(i);
                    }
                }
                if((int) id == 1) {
                    Intent i = new Intent(getActivity(), Truba_GOST_8639.class);
                    if (mainListener != null) {
                        mainListener.interstitialshowWithCallback(i);
                    }
                }
                if((int) id == 2) {
                    Intent i = new Intent(getActivity(), Truba_GOST_8645.class);
                    if (mainListener != null) {
                        mainListener.interstitialshowWithCallback(i);
                    }
                }
                if((int) id == 3) {
                    Intent i = new Intent(getActivity(), Truba_GOST_30245.class);
                    if (mainListener != null) {
                        mainListener.interstitialshowWithCallback(i);
                    }
                }
                if((int) id == 4) {
                    Intent i = new Intent(getActivity(), Truba_EN_10219.class);
                    if (mainListener != null) {
                        mainListener.interstitialshowWithCallback(i);
                    }
                }
                // Final branch, id 5; like the others it builds the Intent even when no listener
                // is set and then drops it.
                if((int) id == 5) {
                    Intent i = new Intent(getActivity(), Truba_IS_4923.class);
                    if (mainListener != null) {
                        mainListener.interstitialshowWithCallback(i);
                    }
                }
            }
        });

        builder.setView(view);
        return builder.create();

    }

    /**
     * Call before the user taps; until then every click is ignored.
     */
    public void setMainListener(MainWindow listener) {
        this.mainListener = listener;
    }
}
