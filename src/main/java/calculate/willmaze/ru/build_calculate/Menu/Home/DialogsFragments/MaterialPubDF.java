/*
 * Shows a list dialog of fourteen material calculators and starts the tapped one as a new
 * activity. Labels come from the material_pub string array and icons from imgid, both passed to
 * MListAdapter. Every branch follows the same order: start the activity, then ask MainWindow to
 * show an interstitial, if one was given through setMainListener.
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

import calculate.willmaze.ru.build_calculate.Materials.BrickGlue;
import calculate.willmaze.ru.build_calculate.Materials.FloorCemScreed;
import calculate.willmaze.ru.build_calculate.Materials.Gruntovka;
import calculate.willmaze.ru.build_calculate.Materials.InsolationWall;
import calculate.willmaze.ru.build_calculate.Materials.KnifingFiller;
import calculate.willmaze.ru.build_calculate.Materials.KraskiRashod;
import calculate.willmaze.ru.build_calculate.Materials.NapolPokrit;
import calculate.willmaze.ru.build_calculate.Materials.Oboi;
import calculate.willmaze.ru.build_calculate.Materials.Plaster;
import calculate.willmaze.ru.build_calculate.Materials.Plinth;
import calculate.willmaze.ru.build_calculate.Materials.PlitkiKolvo;
import calculate.willmaze.ru.build_calculate.Materials.PouredFloor;
import calculate.willmaze.ru.build_calculate.Materials.VagonkiKolvo;
import calculate.willmaze.ru.build_calculate.Materials.WoodOverlap;
import calculate.willmaze.ru.build_calculate.MListAdapter;
import calculate.willmaze.ru.build_calculate.Menu.MainWindow;
import calculate.willmaze.ru.build_calculate.R;

public class MaterialPubDF extends DialogFragment {

    /**
     * Holds the ListView from the compactlist layout once onCreateDialog has run.
     */
    ListView list;
    String[] itemname = {
    };

    /**
     * There are fourteen icons, one per row, in the order of the material_pub labels and of ids 0
     * to 13 below. Rows 5 and 6 (Gruntovka and KraskiRashod) share the same icon.
     */
    Integer[] imgid = {
            R.mipmap.yteplit,
            R.mipmap.wood_overlap,
            R.mipmap.plitka,
            R.mipmap.napol_pokrit,
            R.mipmap.vagonki_kolvo,
            R.mipmap.kraski_rashod,
            R.mipmap.kraski_rashod,
            R.mipmap.icon_plaster,
            R.mipmap.icon_knifing,
            R.mipmap.icon_floorcem,
            R.mipmap.icon_pouredfloor,
            R.mipmap.icon_brickglue,
            R.mipmap.oboi_icon,
            R.mipmap.icon_plinth
    };
    /**
     * This is an optional link to the host screen. When it is null, calculators still open but no
     * interstitial is requested.
     */
    MainWindow mainListener;

    /**
     * This can be called any time before a row is tapped, because each tap reads the field at that
     * moment.
     */
    public void setMainListener( MainWindow mainListener ) {
        this.mainListener = mainListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        final LayoutInflater inflater = getActivity().getLayoutInflater();
        final View view = inflater.inflate(R.layout.compactlist, null);

        // The labels are read here because resources are only available once the fragment is
        // attached. The initial empty array is replaced.
        itemname  = getResources().getStringArray(R.array.material_pub);

        list=(ListView)view.findViewById(R.id.list);
        // The adapter gets both arrays. Adding a calculator means adding a label to material_pub,
        // an icon to imgid and a new id branch.
        MListAdapter adapter=new MListAdapter(getActivity(), itemname, imgid);
        list.setAdapter(adapter);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The branches compare the adapter's row id cast to int, not the position. All
                // fourteen are checked on each tap, and an id with no branch does nothing.
                if((int)id == 0){
                    Intent intent = new Intent(getActivity(), InsolationWall.class);
                    startActivity(intent);
                    // The activity is already started when the interstitial is requested, so the
                    // launch does not depend on the ad call.
                    if( mainListener != null ) mainListener.interstitialshow();
                }
                if((int)id == 1){
                    Intent intent = new Intent(getActivity(), WoodOverlap.class);
                    startActivity(intent);
                    if( mainListener != null ) mainListener.interstitialshow();
                }
                if((int)id == 2){
                    Intent intent = new Intent(getActivity(), PlitkiKolvo.class);
                    startActivity(intent);
                    if( mainListener != null ) mainListener.interstitialshow();
                }
                if((int)id == 3){
                    Intent intent = new Intent(getActivity(), NapolPokrit.class);
                    startActivity(intent);
                    if( mainListener != null ) mainListener.interstitialshow();
                }
                if((int)id == 4){
                    Intent intent = new Intent(getActivity(), VagonkiKolvo.class);
                    startActivity(intent);
                    if( mainListener != null ) mainListener.interstitialshow();
                }
                if((int)id == 5){
                    Intent intent = new Intent(getActivity(), Gruntovka.class);
                    startActivity(intent);
                    if( mainListener != null ) mainListener.interstitialshow();
                }
                if((int)id == 6){
                    Intent intent = new Intent(getActivity(), KraskiRashod.class);
                    startActivity(intent);
                    if( mainListener != null ) mainListener.interstitialshow();
                }
                if((int)id == 7){
                    Intent intent = new Intent(getActivity(), Plaster.class);
                    startActivity(intent);
                    if( mainListener != null ) mainListener.interstitialshow();
                }
                if((int)id == 8){
                    Intent intent = new Intent(getActivity(), KnifingFiller.class);
                    startActivity(intent);
                    if( mainListener != null ) mainListener.interstitialshow();
                }
                if((int)id == 9){
                    Intent intent = new Intent(getActivity(), FloorCemScreed.class);
                    startActivity(intent);
                    if( mainListener != null ) mainListener.interstitialshow();
                }
                if((int)id == 10){
                    Intent intent = new Intent(getActivity(), PouredFloor.class);
                    startActivity(intent);
                    if( mainListener != null ) mainListener.interstitialshow();
                }
                if((int)id == 11){
                    Intent intent = new Intent(getActivity(), BrickGlue.class);
                    startActivity(intent);
                    if( mainListener != null ) mainListener.interstitialshow();
                }
                if((int)id == 12){
                    Intent intent = new Intent(getActivity(), Oboi.class);
                    startActivity(intent);
                    if( mainListener != null ) mainListener.interstitialshow();
                }
                if((int)id == 13){
                    // This is the last branch, id 13. A fifteenth label in material_pub would also
                    // need its own branch here to open anything.
                    Intent intent = new Intent(getActivity(), Plinth.class);
                    startActivity(intent);
                    if( mainListener != null ) mainListener.interstitialshow();
                }
            }
        });

        // The dialog holds only the list, with no buttons, and it closes through the usual back or
        // outside-tap handling of the dialog.
        builder.setView(view);
        return builder.create();
    }

}
