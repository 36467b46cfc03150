/*
 * Shows a dialog listing wall and block calculators and opens the one the user taps.
 * onCreateDialog inflates a list layout, fills it through MListAdapter with names from the
 * walls_pub string array and the icons in imgid, and attaches a click listener. Each handled tap
 * starts one activity, then asks the MainWindow listener to show an interstitial if a listener was
 * set.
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

import calculate.willmaze.ru.build_calculate.Brick_block.BlockRandom;
import calculate.willmaze.ru.build_calculate.Brick_block.BlockStroitelni;
import calculate.willmaze.ru.build_calculate.Brick_block.BlockVolYD;
import calculate.willmaze.ru.build_calculate.Brick_block.BrickBlockVolume;
import calculate.willmaze.ru.build_calculate.Brick_block.KirpicStena;
import calculate.willmaze.ru.build_calculate.Materials.BlockStroitelniInfo;
import calculate.willmaze.ru.build_calculate.MListAdapter;
import calculate.willmaze.ru.build_calculate.Menu.MainWindow;
import calculate.willmaze.ru.build_calculate.R;

//dialog with the list of wall calculators
public class WallsPubDF extends DialogFragment {

    String[] itemname;
    /**
     * Six icon ids, paired by index with the names passed to the adapter alongside them.
     */
    Integer[] imgid={
            R.mipmap.icon_brick,
            R.mipmap.block_stroitelni,
            R.mipmap.block_stroitelni,
            R.mipmap.block_stroitelni,
            R.mipmap.block_stroitelni,
            R.mipmap.block_stroitelni_info
    };

    ListView list;

    MainWindow mainListener;

    /**
     * Must be called before a tap for the interstitial to show; with no listener set, taps still
     * open activities but skip that call.
     */
    public void setMainListener(MainWindow mainListener) {
        this.mainListener = mainListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // No parent is given because the AlertDialog supplies the container once setView is
        // called.
        View view = inflater.inflate(R.layout.compactlist, null);
        // Loaded here rather than in a field initializer, since getResources needs the fragment
        // attached to an activity.
        itemname = getResources().getStringArray(R.array.walls_pub);
        list= (ListView)view.findViewById(R.id.list);
        MListAdapter adapter=new MListAdapter(getActivity(), itemname, imgid);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The branch is chosen by the row id the adapter reports, not by position, so the
                // adapter's getItemId decides which activity opens.
                int itemPosition     = (int) id;

                if (itemPosition==0){
                    Intent intent = new Intent(getActivity(), KirpicStena.class);
                    startActivity(intent);
                    // The interstitial is requested after startActivity, and the null check keeps
                    // a tap from failing when setMainListener was never called.
                    if (mainListener!=null){
                        mainListener.interstitialshow();
                    }
                }
                if (itemPosition==1){
                    Intent intent = new Intent(getActivity(), BlockStroitelni.class);
                    startActivity(intent);
                    if (mainListener!=null){
                        mainListener.interstitialshow();
                    }
                }
                if (itemPosition==2){
                    Intent intent = new Intent(getActivity(), BlockRandom.class);
                    startActivity(intent);
                    if (mainListener!=null){
                        mainListener.interstitialshow();
                    }
                }
                if (itemPosition==3){
                    Intent intent = new Intent(getActivity(), BrickBlockVolume.class);
                    startActivity(intent);
                    if (mainListener!=null){
                        mainListener.interstitialshow();
                    }
                }
                if (itemPosition==4){
                    Intent intent = new Intent(getActivity(), BlockVolYD.class);
                    startActivity(intent);
                    if (mainListener!=null){
                        mainListener.interstitialshow();
                    }
                }
                // Id 5 opens an info screen rather than a calculator; an id outside 0 to 5 matches
                // no branch and the tap does nothing.
                if (itemPosition==5){
                    Intent intent = new Intent(getActivity(), BlockStroitelniInfo.class);
                    startActivity(intent);
                    if (mainListener!=null){
                        mainListener.interstitialshow();
                    }
                }
            }
        });
        // The dialog has no title or buttons; closing it is left to the default dialog behaviour.
        builder.setView(view);
        return builder.create();
    }
}
