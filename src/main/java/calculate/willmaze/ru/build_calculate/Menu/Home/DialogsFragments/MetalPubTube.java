/*
 * Shows a dialog listing round-tube calculators and hands the chosen one, as an Intent, to the
 * MainWindow set through setMainListener. onCreateDialog inflates compactlist, binds its ListView
 * to the metal_pub_tube strings and the two imgid icons via MListAdapter, and installs a click
 * handler mapping row id 0 to Tube_random and id 1 to Tube_GOST_326275.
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
import calculate.willmaze.ru.build_calculate.metall_calc.Tube_GOST_326275;
import calculate.willmaze.ru.build_calculate.metall_calc.Tube_random;

public class MetalPubTube extends DialogFragment {
    String[] itemname;
    /**
     * Two icon ids, both the same drawable, one per branch in the click handler.
     */
    Integer[] imgid = {
            R.drawable.metall_tube,
            R.drawable.metall_tube

    };

    ListView list;
    MainWindow mainListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());


        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.compactlist,null);


        itemname = getResources().getStringArray(R.array.metal_pub_tube);


        list = (ListView) view.findViewById(R.id.list);
        MListAdapter adapter = new MListAdapter(getActivity(), itemname, imgid);
        list.setAdapter(adapter);


        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {



                // Dispatch is on the adapter's row id cast to int, not position; any other id is
                // ignored, and with no listener set the Intent is built and dropped.
                if((int) id == 0) {
                    Intent i = new Intent(getActivity(), Tube_random.class);
                    if (mainListener != null) {
                        mainListener.interstitialshowWithCallback(i);
                    }
                }
                if((int) id == 1) {
                    Intent i = new Intent(getActivity(), Tube_GOST_326275.class);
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
     * Needs to run before the user taps so that clicks reach interstitialshowWithCallback.
     */
    public void setMainListener(MainWindow listener) {
        this.mainListener = listener;
    }


}
