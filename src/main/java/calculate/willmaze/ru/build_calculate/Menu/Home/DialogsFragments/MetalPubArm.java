/*
 * Shows a dialog listing reinforcement-bar calculators and, on a tap, hands an Intent for the
 * chosen calculator activity to the MainWindow set through setMainListener. onCreateDialog
 * inflates the compactlist layout, fills its ListView from the metal_pub_arm string array and the
 * imgid icons through MListAdapter, and installs a click handler that maps row ids 0, 1 and 2 to
 * ArmaturaKolvo, ArmaturaVes and Armature_GOST_5781_82. The activity is not started here;
 * interstitialshowWithCallback receives the Intent instead.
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

import calculate.willmaze.ru.build_calculate.armature.ArmaturaKolvo;
import calculate.willmaze.ru.build_calculate.armature.ArmaturaVes;
import calculate.willmaze.ru.build_calculate.armature.Armature_GOST_5781_82;
import calculate.willmaze.ru.build_calculate.MListAdapter;
import calculate.willmaze.ru.build_calculate.Menu.MainWindow;
import calculate.willmaze.ru.build_calculate.R;

public class MetalPubArm extends DialogFragment {

    String[] itemname;
    /**
     * Icon resource ids passed to MListAdapter together with itemname; the same mipmap is repeated
     * for each of the three entries.
     */
    Integer[] imgid = {
            R.mipmap.armatura_ves_kolvo,
            R.mipmap.armatura_ves_kolvo,
            R.mipmap.armatura_ves_kolvo
    };

    ListView list;
    MainWindow mainListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());


        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Inflated with no parent because AlertDialog.Builder.setView attaches it to the dialog
        // later.
        View view = inflater.inflate(R.layout.compactlist,null);

        itemname = getResources().getStringArray(R.array.metal_pub_arm);

        list = (ListView) view.findViewById(R.id.list);
        MListAdapter adapter = new MListAdapter(getActivity(), itemname, imgid);
        list.setAdapter(adapter);


        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {



                // Branches test the row id the adapter reports, cast to int, not position; an id
                // outside 0 to 2 matches no branch and the tap is ignored.
                if((int) id == 0) {
                    Intent i = new Intent(getActivity(), ArmaturaKolvo.class);
                    if (mainListener != null) {
                        mainListener.interstitialshowWithCallback(i);
                    }
                }
                if((int) id == 1) {
                    Intent i = new Intent(getActivity(), ArmaturaVes.class);
                    if (mainListener != null) {
                        mainListener.interstitialshowWithCallback(i);
                    }
                }
                if ((int) id == 2) {
                    Intent i = new Intent(getActivity(), Armature_GOST_5781_82.class);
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
     * Must be called before the user taps a row; while mainListener is null every branch builds
     * its Intent and drops it.
     */
    public void setMainListener(MainWindow listener) {
        this.mainListener = listener;
    }

}
