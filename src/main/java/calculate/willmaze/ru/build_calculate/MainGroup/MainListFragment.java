/*
 * Shows the app's main menu of building calculators as a list and opens the chosen calculator
 * screen, often with a full-screen interstitial ad. onCreateView inflates the layout, creates and
 * loads the ad, binds the list to labels from a string array and the parallel icon array, and
 * installs a click handler. The handler compares the clicked item's id against fixed numbers 0 to
 * 37. Each match starts an activity, shows a toast or opens a dialog, and most branches then call
 * interstitialshow. The interstitial field is shared by onCreateView, the ad listener and
 * interstitialshow, so it must be created in onCreateView before any click can reach
 * interstitialshow.
 */
package calculate.willmaze.ru.build_calculate.MainGroup;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import calculate.willmaze.ru.build_calculate.armature.ArmaturaKolvo;
import calculate.willmaze.ru.build_calculate.armature.ArmaturaVes;
import calculate.willmaze.ru.build_calculate.armature.Armature_GOST_5781_82;
import calculate.willmaze.ru.build_calculate.betonSostav.Beton;
import calculate.willmaze.ru.build_calculate.betonSostav.ConcreteRings;
import calculate.willmaze.ru.build_calculate.BlockStroitelniInfo;
import calculate.willmaze.ru.build_calculate.Brick_block.BlockRandom;
import calculate.willmaze.ru.build_calculate.Brick_block.BlockStroitelni;
import calculate.willmaze.ru.build_calculate.Brick_block.BlockVolYD;
import calculate.willmaze.ru.build_calculate.Brick_block.BrickBlockVolume;
import calculate.willmaze.ru.build_calculate.Brick_block.KirpicStena;
import calculate.willmaze.ru.build_calculate.Dialogs.RoofPub;
import calculate.willmaze.ru.build_calculate.Dialogs.VolumePub;
import calculate.willmaze.ru.build_calculate.Fundaments.FundLenta;
import calculate.willmaze.ru.build_calculate.Fundaments.FundLentaX2;
import calculate.willmaze.ru.build_calculate.Fundaments.FundLentaX3;
import calculate.willmaze.ru.build_calculate.Fundaments.FundLentaX4;
import calculate.willmaze.ru.build_calculate.Fundaments.FundPlita;
import calculate.willmaze.ru.build_calculate.MListAdapter;
import calculate.willmaze.ru.build_calculate.Materials.BrickGlue;
import calculate.willmaze.ru.build_calculate.Materials.FloorCemScreed;
import calculate.willmaze.ru.build_calculate.Materials.Gruntovka;
import calculate.willmaze.ru.build_calculate.Materials.InsolationWall;
import calculate.willmaze.ru.build_calculate.Materials.KnifingFiller;
import calculate.willmaze.ru.build_calculate.Materials.KraskiRashod;
import calculate.willmaze.ru.build_calculate.Materials.Oboi;
import calculate.willmaze.ru.build_calculate.Materials.Plaster;
import calculate.willmaze.ru.build_calculate.Materials.Plinth;
import calculate.willmaze.ru.build_calculate.Materials.PlitkiKolvo;
import calculate.willmaze.ru.build_calculate.Materials.PouredFloor;
import calculate.willmaze.ru.build_calculate.Materials.SandPillow;
import calculate.willmaze.ru.build_calculate.Materials.WoodOverlap;
import calculate.willmaze.ru.build_calculate.NapolPokrit;
import calculate.willmaze.ru.build_calculate.ObemRabotzem;
import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.treugolnik.Triangle_choise;
import calculate.willmaze.ru.build_calculate.VagonkiKolvo;
import calculate.willmaze.ru.build_calculate.woods.ObemPilomat;
import calculate.willmaze.ru.build_calculate.woods.ObemPilomat2;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MainListFragment extends Fragment {

    TextView ratertitle;
    TextView raterno;
    TextView rateyes;
    /**
     * Read only by rateno; nothing in this class assigns it, so it keeps the int default of 0.
     */
    int RATESTADE;
    ListView list;
    String[] itemname;
    /**
     * Created in onCreateView and reloaded by its own close listener, so one instance serves every
     * ad shown while this view exists; interstitialshow dereferences it, so it must not be used
     * before onCreateView runs.
     */
    private InterstitialAd interstitial;



            /**
             * Icons for the menu rows, handed to MListAdapter together with the labels from
             * R.array.main_list. Its 38 entries line up by index with the click ids 0 to 37 below.
             * Inserting, removing or reordering an entry means changing the string array and the
             * id branches in the same way, or rows get the wrong picture or open the wrong screen.
             */
            Integer[] imgid = {
                    R.mipmap.fund_plita,
                    R.mipmap.fund_lenta,
                    R.mipmap.fund_lenta_x2,
                    R.mipmap.fund_lenta_x3,
                    R.mipmap.fund_lenta_x4,
                    R.mipmap.beton_sostav,
                    R.mipmap.concrete_ring,
                    R.mipmap.armatura_ves_kolvo,
                    R.mipmap.armatura_ves_kolvo,
                    R.mipmap.armatura_ves_kolvo,
                    R.mipmap.icon_brick,
                    R.mipmap.block_stroitelni,
                    R.mipmap.block_stroitelni,
                    R.mipmap.block_stroitelni,
                    R.mipmap.block_stroitelni,
                    R.mipmap.block_stroitelni_info,
                    R.mipmap.yteplit,
                    R.mipmap.wood_overlap,
                    R.mipmap.obem_pilomat,
                    R.mipmap.obem_pilomat,
                    R.mipmap.obem_pilomat,
                    R.mipmap.rabotzem,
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
                    R.mipmap.icon_plinth,
                    R.mipmap.icon_sandpillow,
                    R.mipmap.icon_tank,
                    R.mipmap.icon_roofs,
                    R.mipmap.triangle_icon
            };
    /**
     * Does all setup in one pass: ad first, then the rating views, then the list and its click
     * routing. It returns the inflated view without attaching it, because attachToRoot is false
     * and the fragment manager adds it to the container.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_list_fragment, container, false);


        // A new ad object is built every time the view is recreated, so each recreation also
        // starts a fresh load. getString needs the fragment to be attached, which holds while
        // onCreateView runs.
        interstitial = new InterstitialAd(getActivity());
        // устанавливаем блок объявления
        interstitial.setAdUnitId(getString(R.string.AdMobActiv));




        // Loading starts here, asynchronously. isLoaded stays false until it finishes, so a click
        // that comes very early shows no ad.
        AdRequest adRequestinter = new AdRequest.Builder()
                .build();
        interstitial.loadAd(adRequestinter);
        // An interstitial can be shown only once per load. Requesting a new ad when one is closed
        // makes a later isLoaded check true again, so the next qualifying click can show another
        // ad.
        interstitial.setAdListener(new AdListener() {
            public void onAdClosed() {
                // Create ad request.
                AdRequest adRequest = new AdRequest.Builder()
                        .build();
                interstitial.loadAd(adRequest);
            }
        });



        // Looked up from the inflated layout and kept in fields; nothing else in this class reads
        // them.
        ratertitle = (TextView) view.findViewById(R.id.ratertext);
        raterno = (TextView) view.findViewById(R.id.raterno);
        rateyes = (TextView) view.findViewById(R.id.rateryes);

        // The row labels. Their order must match imgid and the numeric branches in the click
        // handler.
        itemname = getResources().getStringArray(R.array.main_list);



        list = (ListView) view.findViewById(R.id.list);
        // The adapter gets the same labels and icons in matching order. The id passed to
        // onItemClick comes from this adapter's getItemId, not from the position argument.
        MListAdapter adapterMListAdapter = new MListAdapter(getActivity(), itemname, imgid);
        list.setAdapter(adapterMListAdapter);
        // Dispatches on id with separate if statements rather than else-if. Because id holds a
        // single value, at most one branch runs. An id outside 0 to 37 falls through every test
        // and the click does nothing.
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {



            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long id) {
                // A typical branch starts the calculator activity first and then calls
                // interstitialshow. That call shows the ad only if one has finished loading and
                // otherwise returns without showing anything.
                if (id == 0) {
                    Intent intent = new Intent(getActivity(), FundPlita.class);
                    startActivity(intent);
                    interstitialshow();
                }
                if (id == 1) {
                    Intent intent = new Intent(getActivity(), FundLenta.class);
                    startActivity(intent);
                    interstitialshow();
                }
                if (id == 2) {
                    Intent intent = new Intent(getActivity(), FundLentaX2.class);
                    startActivity(intent);
                    interstitialshow();
                }
                if (id == 3) {
                    Intent intent = new Intent(getActivity(), FundLentaX3.class);
                    startActivity(intent);
                    interstitialshow();
                }
                if (id == 4) {
                    Intent intent = new Intent(getActivity(), FundLentaX4.class);
                    startActivity(intent);
                    interstitialshow();
                }
                if (id == 5) {
                    Intent intent = new Intent(getActivity(), Beton.class);
                    startActivity(intent);
                    interstitialshow();
                }

                // Branches 6, 13, 15, 16, 21, 23, 24 and 37 only start their activity and never
                // show an ad.
                if (id == 6) {
                    Intent intent = new Intent(getActivity(), ConcreteRings.class);
                    startActivity(intent);
                }
                if (id == 7) {
                    Intent intent = new Intent(getActivity(), ArmaturaKolvo.class);
                    startActivity(intent);
                    interstitialshow();
                }
                if (id == 8) {
                    Intent intent = new Intent(getActivity(), ArmaturaVes.class);
                    startActivity(intent);
                    interstitialshow();
                }

                if (id == 9) {
                    Intent intent = new Intent(getActivity(), Armature_GOST_5781_82.class);
                    startActivity(intent);
                    interstitialshow();
                }

                if (id == 10) {
                    Intent intent = new Intent(getActivity(), KirpicStena.class);
                    startActivity(intent);
                    interstitialshow();
                }
                if (id == 11) {
                    Intent intent = new Intent(getActivity(), BlockStroitelni.class);
                    startActivity(intent);
                    interstitialshow();
                }
                if (id == 12) {
                    Intent intent = new Intent(getActivity(), BlockRandom.class);
                    startActivity(intent);
                    interstitialshow();
                }

                if (id == 13) {
                    Intent intent = new Intent(getActivity(), BrickBlockVolume.class);
                    startActivity(intent);
                }
                if (id == 14) {
                    Intent intent = new Intent(getActivity(), BlockVolYD.class);
                    startActivity(intent);
                    interstitialshow();
                }
                if (id == 15) {
                    Intent intent = new Intent(getActivity(), BlockStroitelniInfo.class);
                    startActivity(intent);
                }
                if (id == 16) {
                    Intent intent = new Intent(getActivity(), InsolationWall.class);
                    startActivity(intent);
                }
                if (id == 17) {
                    Intent intent = new Intent(getActivity(), WoodOverlap.class);
                    startActivity(intent);
                    interstitialshow();
                }

                if (id == 18) {
                    Intent intent = new Intent(getActivity(), ObemPilomat.class);
                    startActivity(intent);
                    interstitialshow();
                }
                if (id == 19) {
                    Intent intent = new Intent(getActivity(), ObemPilomat2.class);
                    startActivity(intent);
                    interstitialshow();
                }
                // Id 20 opens no screen and shows a short toast with the R.string.only_pro text.
                // It uses the application context, so the toast is not tied to this fragment's
                // view.
                if (id == 20){
                    Toast toast = Toast.makeText(getActivity()
                                    .getApplicationContext(),
                            R.string.only_pro, Toast.LENGTH_SHORT);
                    toast.show();
                }
                if (id == 21) {
                    Intent intent = new Intent(getActivity(), ObemRabotzem.class);
                    startActivity(intent);
                }
                if (id==22){
                    Intent intent = new Intent(getActivity(), PlitkiKolvo.class);
                    startActivity(intent);
                    interstitialshow();
                }
                if (id == 23){
                    Intent intent = new Intent(getActivity(), NapolPokrit.class);
                    startActivity(intent);
                }
                if (id == 24){
                    Intent intent = new Intent(getActivity(), VagonkiKolvo.class);
                    startActivity(intent);
                }
                if (id == 25){
                    Intent intent = new Intent(getActivity(), Gruntovka.class);
                    startActivity(intent);
                    interstitialshow();
                }
                if (id == 26){
                    Intent intent = new Intent(getActivity(), KraskiRashod.class);
                    startActivity(intent);
                    interstitialshow();
                }
                if (id == 27){
                    Intent intent = new Intent(getActivity(), Plaster.class);
                    startActivity(intent);
                    interstitialshow();
                }
                if (id == 28){
                    Intent intent = new Intent(getActivity(), KnifingFiller.class);
                    startActivity(intent);
                    interstitialshow();
                }
                if (id == 29){
                    Intent intent = new Intent(getActivity(), FloorCemScreed.class);
                    startActivity(intent);
                    interstitialshow();
                }
                if (id == 30){
                    Intent intent = new Intent(getActivity(), PouredFloor.class);
                    startActivity(intent);
                    interstitialshow();
                }
                if (id == 31){
                    Intent intent = new Intent(getActivity(), BrickGlue.class);
                    startActivity(intent);
                    interstitialshow();
                }
                if (id == 32){
                    Intent intent = new Intent(getActivity(), Oboi.class);
                    startActivity(intent);
                    interstitialshow();
                }
                if (id == 33){
                    Intent intent = new Intent(getActivity(), Plinth.class);
                    startActivity(intent);
                    interstitialshow();
                }
                if (id == 34){
                    Intent intent = new Intent(getActivity(), SandPillow.class);
                    startActivity(intent);
                    interstitialshow();
                }
                // Ids 35 and 36 open dialogs hosted by this fragment instead of starting
                // activities. Neither shows an ad.
                if (id == 35){
                    volumepub();
                }
                if (id == 36){
                    roofpub();
                }
                if (id == 37){
                    Intent intent = new Intent(getActivity(), Triangle_choise.class);
                    startActivity(intent);
                }

            }

        });
        return view;
    }



    /**
     * Copies RATESTADE into a local variable and returns without changing anything. The View
     * parameter is not used.
     */
    public void rateno (View view) {
        int state = RATESTADE;

    }

    /**
     * Builds the dialog through VolumePub.newInstance with fixed arguments. It shows the dialog
     * with the activity's own fragment manager, not this fragment's child manager, under the tag
     * "blur_sample". getActivity() must be non-null here, which holds when the method is reached
     * from a list click while the fragment is attached.
     */
    public void volumepub() {
        final VolumePub dialog = VolumePub.newInstance(3, 4, false, false);
        dialog.show(getActivity().getFragmentManager(), "blur_sample");
    }

    /**
     * Same pattern as volumepub but for RoofPub, and it uses the same "blur_sample" tag. Both
     * dialogs are registered under one tag in the same fragment manager.
     */
    public void roofpub(){
        final RoofPub dialog = RoofPub.newInstance(3, 4, false,false);
        dialog.show(getActivity().getFragmentManager(), "blur_sample");
    }
    /**
     * Shows an ad only if a load has finished, so calling it while loading is still under way, or
     * after a load failed, does nothing. Nothing is queued, and that click simply goes without an
     * ad.
     */
    public void interstitialshow() {
        // показываем рекламу, если она загружена
        if (interstitial.isLoaded()) {
            // After this ad is closed, the listener set in onCreateView starts the next load.
            // Until that load finishes, later calls skip the ad.
            interstitial.show();
        }}
}
