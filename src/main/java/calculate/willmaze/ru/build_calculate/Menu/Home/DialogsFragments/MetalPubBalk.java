/*
 * Shows a dialog listing beam calculators and forwards the chosen one as an Intent to the
 * MainWindow given by setMainListener. onCreateDialog inflates compactlist, binds its ListView to
 * the metal_pub_balka strings and the imgid icons through MListAdapter, and attaches a click
 * handler. That handler maps row ids 0 to 3 to Balka_random, Balka_GOST_8239, Balka_GOST_19425 and
 * Balka_GOST_26020 and passes the Intent to interstitialshowWithCallback rather than starting it
 * directly.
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
import calculate.willmaze.ru.build_calculate.metall_calc.Balka_GOST_19425;
import calculate.willmaze.ru.build_calculate.metall_calc.Balka_GOST_26020;
import calculate.willmaze.ru.build_calculate.metall_calc.Balka_GOST_8239;
import calculate.willmaze.ru.build_calculate.metall_calc.Balka_random;

public class MetalPubBalk extends DialogFragment {
    String[] itemname;
    /**
     * Four icon ids, one per listed calculator, all the same drawable; they go to MListAdapter
     * alongside itemname.
     */
    Integer[] imgid = {
            R.drawable.icon_metalbalka,
            R.drawable.icon_metalbalka,
            R.drawable.icon_metalbalka,
            R.drawable.icon_metalbalka
    };

    ListView list;
    MainWindow mainListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());


        LayoutInflater inflater = getActivity().getLayoutInflater();
        // The null root leaves attachment to AlertDialog.Builder.setView below.
        View view = inflater.inflate(R.layout.compactlist,null);


        itemname = getResources().getStringArray(R.array.metal_pub_balka);


        list = (ListView) view.findViewById(R.id.list);
        MListAdapter adapter = new MListAdapter(getActivity(), itemname, imgid);
        list.setAdapter(adapter);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {



                // The checks use the adapter's row id, not position; ids are tested in separate if
                // statements, so at most one matches and any other id does nothing.
                if((int) id == 0) {
                    Intent i = new Intent(getActivity(), Balka_random.class);
                    // The Intent is only built here, never started; with no listener set the tap
                    // has no visible effect.
                    if (mainListener != null) {
                        mainListener.interstitialshowWithCallback(i);
                    }
                }
                if((int) id == 1) {
                    Intent i = new Intent(getActivity(), Balka_GOST_8239.class);
                    if (mainListener != null) {
                        mainListener.interstitialshowWithCallback(i);
                    }
                }

                if((int) id == 2) {
                    Intent i = new Intent(getActivity(), Balka_GOST_19425.class);
                    if (mainListener != null) {
                        mainListener.interstitialshowWithCallback(i);
                    }
                }
                if((int) id == 3) {
                    Intent i = new Intent(getActivity(), Balka_GOST_26020.class);
                    if (mainListener != null) {
                        mainListener.interstitialshowWithCallback(i);
                    }
                }

            }
        });

        builder.setView(view);

        // The dialog gets no buttons, and nothing in the click handler dismisses it after a launch
        // is requested.
        return builder.create();

    }

    /**
     * Plain field assignment; call it after creating the fragment and before the user taps.
     */
    public void setMainListener(MainWindow listener) {
        this.mainListener = listener;
    }



}
