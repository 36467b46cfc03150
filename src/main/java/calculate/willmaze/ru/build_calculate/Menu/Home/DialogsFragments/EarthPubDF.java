/*
 * Shows a list dialog of three earth-work calculators and starts the chosen one as a new activity.
 * Row labels come from the earth_pub string array and icons from imgid, and both go to
 * MListAdapter. After an activity starts, the host MainWindow, if one was set through
 * setMainListener, is asked to show an interstitial.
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

import calculate.willmaze.ru.build_calculate.excavations.ExcavChamfer;
import calculate.willmaze.ru.build_calculate.excavations.ExcavStraight;
import calculate.willmaze.ru.build_calculate.Materials.SandPillow;
import calculate.willmaze.ru.build_calculate.MListAdapter;
import calculate.willmaze.ru.build_calculate.Menu.MainWindow;
import calculate.willmaze.ru.build_calculate.R;

public class EarthPubDF extends DialogFragment {

    ListView list;
    String[] itemname = {
    };

    /**
     * There is one icon per row, in the order of the earth_pub labels, and the last two rows share
     * an icon. Adding a calculator means extending both arrays and adding a branch below.
     */
    Integer[] imgid = {
            R.mipmap.icon_sandpillow,
            R.mipmap.rabotzem,
            R.mipmap.rabotzem
    };
    MainWindow mainListener;

    public void setMainListener( MainWindow mainListener ) {
        this.mainListener = mainListener;
    }

    /**
     * A public no-argument constructor is needed because Android recreates fragments through it.
     */
    public EarthPubDF() {    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        final LayoutInflater inflater = getActivity().getLayoutInflater();
        final View view = inflater.inflate(R.layout.compactlist, null);


        // The labels are loaded here, not in the field initializer, because resources are only
        // reachable once the fragment is attached.
        itemname  = getResources().getStringArray(R.array.earth_pub);

        list=(ListView)view.findViewById(R.id.list);
        MListAdapter adapter=new MListAdapter(getActivity(), itemname, imgid);
        list.setAdapter(adapter);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The branches test the row id reported by the adapter, not the position, and ids
                // outside 0 to 2 do nothing. A null mainListener only skips the ad call; the
                // activity still starts.
                if((int)id == 0){
                    Intent intent = new Intent(getActivity(), SandPillow.class);
                    startActivity(intent);
                    if( mainListener != null ) mainListener.interstitialshow();
                }
                if((int)id == 1){
                    Intent intent = new Intent(getActivity(), ExcavStraight.class);
                    startActivity(intent);
                    if( mainListener != null ) mainListener.interstitialshow();
                }
                if((int)id == 2){
                    Intent intent = new Intent(getActivity(), ExcavChamfer.class);
                    startActivity(intent);
                    if( mainListener != null ) mainListener.interstitialshow();
                }
            }
        });

        builder.setView(view);
        return builder.create();
    }

}
