/*
 * Shows a list dialog of foundation and concrete calculators. Row 0 swaps a FundPlitaFrag into the
 * globalCont container of the host MainWindow and adds it to the back stack. Rows 1 to 6 each
 * start a calculator activity and then ask MainWindow for an interstitial. Labels come from the
 * fundam_pub string array and icons from imgid, both fed to MListAdapter. mainListener, either set
 * from outside or taken from the host, links the dialog to MainWindow.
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

import calculate.willmaze.ru.build_calculate.betonSostav.Beton;
import calculate.willmaze.ru.build_calculate.betonSostav.ConcreteRings;
import calculate.willmaze.ru.build_calculate.Fundaments.FundLenta;
import calculate.willmaze.ru.build_calculate.Fundaments.FundLentaX2;
import calculate.willmaze.ru.build_calculate.Fundaments.FundLentaX3;
import calculate.willmaze.ru.build_calculate.Fundaments.FundLentaX4;
import calculate.willmaze.ru.build_calculate.Fundaments.FundPlitaFrag;
import calculate.willmaze.ru.build_calculate.MListAdapter;
import calculate.willmaze.ru.build_calculate.Menu.MainWindow;
import calculate.willmaze.ru.build_calculate.R;

public class FundamPubDF extends DialogFragment {

    ListView list;
    String[] itemname = {
    };

    /**
     * There are seven icons, one per row, in the order of the fundam_pub labels and of the id
     * branches below.
     */
    Integer[] imgid = {
            R.mipmap.fund_plita,
            R.mipmap.fund_lenta,
            R.mipmap.fund_lenta_x2,
            R.mipmap.fund_lenta_x3,
            R.mipmap.fund_lenta_x4,
            R.mipmap.beton_sostav,
            R.mipmap.concrete_ring
    };
    MainWindow mainListener;

    /**
     * Should be called before a row is tapped. Without it, row 0 falls back to the host activity
     * when that is a MainWindow, and the ad calls are skipped.
     */
    public void setMainListener( MainWindow mainListener ) {
        this.mainListener = mainListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        final LayoutInflater inflater = getActivity().getLayoutInflater();
        final View view = inflater.inflate(R.layout.compactlist, null);

        // The labels are read when the dialog is created, because the fragment is attached by then
        // and resources are available.
        itemname  = getResources().getStringArray(R.array.fundam_pub);

        list=(ListView)view.findViewById(R.id.list);
        MListAdapter adapter=new MListAdapter(getActivity(), itemname, imgid);
        list.setAdapter(adapter);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The branches compare the adapter's row id, not the position, so an id outside 0
                // to 6 matches nothing.
                if((int)id == 0){
                    // open the slab foundation fragment in the main container
                    FundPlitaFrag fundPlita = new FundPlitaFrag();
                    // If setMainListener was not called, this falls back to the host, but only
                    // when the host is a MainWindow. The result is kept for later taps.
                    if( mainListener == null && getActivity() instanceof MainWindow ) mainListener = (MainWindow) getActivity();
                    // The same listener is handed on to the new fragment, and it may still be
                    // null.
                    fundPlita.setMainListener( mainListener );
                    // Without a MainWindow, this row shows nothing. The transaction runs on
                    // MainWindow's support fragment manager, and the back stack entry lets Back
                    // return to the previous screen.
                    if( mainListener != null ) mainListener.getSupportFragmentManager().beginTransaction().replace(R.id.globalCont, fundPlita).addToBackStack("FEED_MAIN_FRAGMENT").commit();
                }
                if((int)id == 1){
                    // Rows 1 to 6 follow one pattern: start the activity first, then request the
                    // interstitial. Row 0 requests no interstitial.
                    Intent intent = new Intent(getActivity(), FundLenta.class);
                    startActivity(intent);
                    if( mainListener != null ) mainListener.interstitialshow();
                }
                if((int)id == 2){
                    Intent intent = new Intent(getActivity(), FundLentaX2.class);
                    startActivity(intent);
                    if( mainListener != null ) mainListener.interstitialshow();
                }
                if((int)id == 3){
                    Intent intent = new Intent(getActivity(), FundLentaX3.class);
                    startActivity(intent);
                    if( mainListener != null ) mainListener.interstitialshow();
                }
                if((int)id == 4){
                    Intent intent = new Intent(getActivity(), FundLentaX4.class);
                    startActivity(intent);
                    if( mainListener != null ) mainListener.interstitialshow();
                }
                if((int)id == 5){
                    Intent intent = new Intent(getActivity(), Beton.class);
                    startActivity(intent);
                    if( mainListener != null ) mainListener.interstitialshow();
                }
                if((int)id == 6){
                    Intent intent = new Intent(getActivity(), ConcreteRings.class);
                    startActivity(intent);
                    if( mainListener != null ) mainListener.interstitialshow();
                }
            }
        });

        builder.setView(view);
        return builder.create();
    }

}
