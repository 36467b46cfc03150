/*
 * Shows a list dialog of three lumber rows. The first two start volume calculator activities and
 * request an interstitial from MainWindow; the third only shows a toast with the only_pro text.
 * Labels come from the lumber_pub string array and icons from imgid, and both are given to
 * MListAdapter.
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
import android.widget.Toast;

import calculate.willmaze.ru.build_calculate.MListAdapter;
import calculate.willmaze.ru.build_calculate.Menu.MainWindow;
import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.woods.ObemPilomat;
import calculate.willmaze.ru.build_calculate.woods.ObemPilomat2;

public class LumberPubDF extends DialogFragment {

    ListView list;
    String[] itemname = {
    };

    /**
     * All three rows use the same icon. Keep one entry here per lumber_pub label.
     */
    Integer[] imgid = {
            R.mipmap.obem_pilomat,
            R.mipmap.obem_pilomat,
            R.mipmap.obem_pilomat
    };
    MainWindow mainListener;

    public void setMainListener( MainWindow mainListener ) {
        this.mainListener = mainListener;
    }

    /**
     * The constructor stays public and takes no arguments so that Android can recreate the
     * fragment.
     */
    public LumberPubDF() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        final LayoutInflater inflater = getActivity().getLayoutInflater();
        final View view = inflater.inflate(R.layout.compactlist, null);

        // The labels are loaded once the fragment is attached, since resources need a context.
        itemname  = getResources().getStringArray(R.array.lumber_pub);

        list=(ListView)view.findViewById(R.id.list);
        MListAdapter adapter=new MListAdapter(getActivity(), itemname, imgid);
        list.setAdapter(adapter);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Ids are the adapter's row ids, and any id other than 0, 1 or 2 is ignored.
                if((int)id == 0){
                    Intent intent = new Intent(getActivity(), ObemPilomat.class);
                    startActivity(intent);
                    // The activity has already started when the ad is requested. A null listener
                    // just skips this call.
                    if( mainListener != null ) mainListener.interstitialshow();
                }
                if((int)id == 1){
                    Intent intent = new Intent(getActivity(), ObemPilomat2.class);
                    startActivity(intent);
                    if( mainListener != null ) mainListener.interstitialshow();
                }
                if((int)id == 2){
                    // This row opens no activity and requests no interstitial. The toast uses the
                    // application context.
                    Toast.makeText(getActivity().getApplicationContext(), R.string.only_pro, Toast.LENGTH_SHORT).show();
                }
            }
        });

        builder.setView(view);
        return builder.create();
    }

}
