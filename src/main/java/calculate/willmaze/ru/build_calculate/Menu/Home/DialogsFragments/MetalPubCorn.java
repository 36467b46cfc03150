/*
 * Shows a dialog listing angle-section calculators and passes the chosen one, as an Intent, to the
 * MainWindow registered with setMainListener. onCreateDialog inflates compactlist, fills its
 * ListView from the metal_pub_corn strings and the imgid icons via MListAdapter, and installs a
 * click handler. That handler maps row ids 0 to 3 to MetalCornerCustom, Ugolok_GOST_8509,
 * Ugolok_GOST_851086 and Ugol_IS_808_1989, and leaves starting the activity to
 * interstitialshowWithCallback.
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
import calculate.willmaze.ru.build_calculate.metall_calc.Ugol_IS_808_1989;
import calculate.willmaze.ru.build_calculate.metall_calc.Ugolok_GOST_8509;
import calculate.willmaze.ru.build_calculate.metall_calc.Ugolok_GOST_851086;
import calculate.willmaze.ru.build_calculate.metall_calc.MetalCornerCustom;

public class MetalPubCorn extends DialogFragment {
    String[] itemname;
    /**
     * The trailing comma is legal in a Java array initializer, so this holds four icon ids, all
     * the same drawable.
     */
    Integer[] imgid = {
            R.drawable.icon_metalcorn,
            R.drawable.icon_metalcorn,
            R.drawable.icon_metalcorn,
            R.drawable.icon_metalcorn,
    };

    ListView list;
    MainWindow mainListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());


        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.compactlist,null);


        // Row labels come from resources; their order has to match the id branches below, where
        // row 0 opens MetalCornerCustom.
        itemname = getResources().getStringArray(R.array.metal_pub_corn);


        list = (ListView) view.findViewById(R.id.list);
        MListAdapter adapter = new MListAdapter(getActivity(), itemname, imgid);
        list.setAdapter(adapter);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {



                // Dispatch uses the row id from the adapter cast to int, not position; an id
                // matching none of 0 to 3 leaves the tap unhandled.
                if((int) id == 0) {
                    Intent i = new Intent(getActivity(), MetalCornerCustom.class);
                    if (mainListener != null) {
                        mainListener.interstitialshowWithCallback(i);
                    }
                }
                if((int) id == 1) {
                    Intent i = new Intent(getActivity(), Ugolok_GOST_8509.class);
                    if (mainListener != null) {
                        mainListener.interstitialshowWithCallback(i);
                    }
                }

                if((int) id == 2) {
                    Intent i = new Intent(getActivity(), Ugolok_GOST_851086.class);
                    if (mainListener != null) {
                        mainListener.interstitialshowWithCallback(i);
                    }
                }
                // Last branch, id 3; each branch silently skips the launch when mainListener is
                // null.
                if((int) id == 3) {

                    Intent i = new Intent(getActivity(), Ugol_IS_808_1989.class);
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
     * Without this call before a tap, clicks build an Intent and discard it.
     */
    public void setMainListener(MainWindow listener) {
        this.mainListener = listener;
    }


}
