/*
 * Shows a dialog listing channel-section calculators and passes the chosen one, as an Intent, to
 * the MainWindow registered via setMainListener. onCreateDialog inflates compactlist, fills its
 * ListView from the metal_pub_svel strings and the imgid icons through MListAdapter, and installs
 * a click handler mapping row ids 0, 1 and 2 to Shveler_random, Shveler_GOST_824089 and
 * Shveler_IS808. Starting the activity is left to interstitialshowWithCallback.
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
import calculate.willmaze.ru.build_calculate.metall_calc.Shveler_GOST_824089;
import calculate.willmaze.ru.build_calculate.metall_calc.Shveler_IS808;
import calculate.willmaze.ru.build_calculate.metall_calc.Shveler_random;

public class MetalPubShvel extends DialogFragment {
    String[] itemname;
    /**
     * Three icon ids, the same drawable each time, handed to MListAdapter with itemname.
     */
    Integer[] imgid = {
            R.drawable.metall_shveler,
            R.drawable.metall_shveler,
            R.drawable.metall_shveler
    };
    ListView list;
    MainWindow mainListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());


        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.compactlist,null);


        // The resource name is spelled metal_pub_svel; its entries must follow the branch order
        // below, with row 0 opening Shveler_random.
        itemname = getResources().getStringArray(R.array.metal_pub_svel);

        list = (ListView) view.findViewById(R.id.list);
        MListAdapter adapter = new MListAdapter(getActivity(), itemname, imgid);
        list.setAdapter(adapter);


        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {



                // Uses the adapter's row id cast to int, not position; any id other than 0, 1 or 2
                // falls through all branches.
                if((int) id == 0) {
                    Intent i = new Intent(getActivity(), Shveler_random.class);
                    if (mainListener != null) {
                        mainListener.interstitialshowWithCallback(i);
                    }
                }
                if((int) id == 1) {
                    Intent i = new Intent(getActivity(), Shveler_GOST_824089.class);
                    if (mainListener != null) {
                        mainListener.interstitialshowWithCallback(i);
                    }
                }

                if((int) id == 2) {
                    Intent i = new Intent(getActivity(), Shveler_IS808.class);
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
     * Plain assignment; if it is never called, clicks build an Intent and discard it.
     */
    public void setMainListener(MainWindow listener) {
        this.mainListener = listener;
    }

}
