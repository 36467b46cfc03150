/*
 * Maps a short text key for a calculator screen to the screen that should open, and asks the main
 * activity to show it. The main activity calls one of two public entry points with the key.
 * startAdvancedCalc handles a small set of keys and hands its Intent to the activity's
 * advanced-calc route. openCalc handles every other key: most become an Intent passed to the
 * activity's after-ads route, and one key instead swaps a fragment into the activity's container.
 * An unknown key shows an error toast and then throws, so each key must match a case in the method
 * it is sent to.
 */
package calculate.willmaze.ru.build_calculate.Menu;

import android.content.Intent;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import calculate.willmaze.ru.build_calculate.Fundaments.FundLenta;
import calculate.willmaze.ru.build_calculate.Fundaments.FundLentaX2;
import calculate.willmaze.ru.build_calculate.Fundaments.FundLentaX3;
import calculate.willmaze.ru.build_calculate.Fundaments.FundLentaX4;
import calculate.willmaze.ru.build_calculate.Fundaments.FundPlita;
import calculate.willmaze.ru.build_calculate.Materials.BlockStroitelniInfo;
import calculate.willmaze.ru.build_calculate.Materials.BrickGlue;
import calculate.willmaze.ru.build_calculate.Materials.FloorCemScreed;
import calculate.willmaze.ru.build_calculate.Materials.FloorCovering;
import calculate.willmaze.ru.build_calculate.Materials.Gruntovka;
import calculate.willmaze.ru.build_calculate.Materials.InsolationWall;
import calculate.willmaze.ru.build_calculate.Materials.KnifingFiller;
import calculate.willmaze.ru.build_calculate.Materials.PaintConsumption;
import calculate.willmaze.ru.build_calculate.Materials.Plaster;
import calculate.willmaze.ru.build_calculate.Materials.Plinth;
import calculate.willmaze.ru.build_calculate.Materials.PlitkiKolvo;
import calculate.willmaze.ru.build_calculate.Materials.PouredFloor;
import calculate.willmaze.ru.build_calculate.Materials.SandPillow;
import calculate.willmaze.ru.build_calculate.Materials.VagonkiKolvo;
import calculate.willmaze.ru.build_calculate.Materials.Wallpaper;
import calculate.willmaze.ru.build_calculate.Materials.WoodOverlap;
import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.areas.Circle_pl;
import calculate.willmaze.ru.build_calculate.areas.Pl_Arc;
import calculate.willmaze.ru.build_calculate.areas.Pl_Home;
import calculate.willmaze.ru.build_calculate.areas.Pl_Large_Arc;
import calculate.willmaze.ru.build_calculate.areas.Pl_Mansarda;
import calculate.willmaze.ru.build_calculate.areas.Pl_Pryamoug;
import calculate.willmaze.ru.build_calculate.areas.Pl_Square;
import calculate.willmaze.ru.build_calculate.areas.Pl_Srez;
import calculate.willmaze.ru.build_calculate.areas.Pl_T;
import calculate.willmaze.ru.build_calculate.areas.Pl_Trapec;
import calculate.willmaze.ru.build_calculate.areas.Pl_Triangle;
import calculate.willmaze.ru.build_calculate.areas.Pl_U;
import calculate.willmaze.ru.build_calculate.areas.Pl_Ugolok;
import calculate.willmaze.ru.build_calculate.areas.Pl_Ukos;
import calculate.willmaze.ru.build_calculate.armature.ArmaturaKolvo;
import calculate.willmaze.ru.build_calculate.armature.ArmaturaVes;
import calculate.willmaze.ru.build_calculate.armature.Armature_GOST_5781_82;
import calculate.willmaze.ru.build_calculate.brickBlock.BlockRandom;
import calculate.willmaze.ru.build_calculate.brickBlock.BlockStroitelni;
import calculate.willmaze.ru.build_calculate.brickBlock.BlockVolYD;
import calculate.willmaze.ru.build_calculate.brickBlock.BrickBlockVolume;
import calculate.willmaze.ru.build_calculate.brickBlock.BrickWall;
import calculate.willmaze.ru.build_calculate.concrete.Beton;
import calculate.willmaze.ru.build_calculate.concrete.ConcreteRings;
import calculate.willmaze.ru.build_calculate.converters.Celsium_farengheit;
import calculate.willmaze.ru.build_calculate.converters.Gramm_funt;
import calculate.willmaze.ru.build_calculate.converters.Gramm_uncii;
import calculate.willmaze.ru.build_calculate.converters.Joule_Kilokall;
import calculate.willmaze.ru.build_calculate.converters.Kilogramm_funt;
import calculate.willmaze.ru.build_calculate.converters.Kvt_joule;
import calculate.willmaze.ru.build_calculate.converters.Litr_Pinta;
import calculate.willmaze.ru.build_calculate.converters.Litr_gallon;
import calculate.willmaze.ru.build_calculate.converters.Metr_fut;
import calculate.willmaze.ru.build_calculate.converters.Metr_yard;
import calculate.willmaze.ru.build_calculate.converters.Mpa_FntInch;
import calculate.willmaze.ru.build_calculate.converters.Mpa_Kgcm;
import calculate.willmaze.ru.build_calculate.converters.Santim_duim;
import calculate.willmaze.ru.build_calculate.excavations.ExcavChamfer;
import calculate.willmaze.ru.build_calculate.excavations.ExcavStraight;
import calculate.willmaze.ru.build_calculate.instruments.compass.CompassInstrumentActivity;
import calculate.willmaze.ru.build_calculate.instruments.draw_sizes.DrawSizesActivity;
import calculate.willmaze.ru.build_calculate.instruments.ruler.RulerMain;
import calculate.willmaze.ru.build_calculate.lumbers.LumberByCount;
import calculate.willmaze.ru.build_calculate.lumbers.LumberByVolume;
import calculate.willmaze.ru.build_calculate.lumbers.LumberList;
import calculate.willmaze.ru.build_calculate.metall_calc.Balka_GOST_19425;
import calculate.willmaze.ru.build_calculate.metall_calc.Balka_GOST_26020;
import calculate.willmaze.ru.build_calculate.metall_calc.Balka_GOST_8239;
import calculate.willmaze.ru.build_calculate.metall_calc.Balka_random;
import calculate.willmaze.ru.build_calculate.metall_calc.Kvadrat_random;
import calculate.willmaze.ru.build_calculate.metall_calc.MetalCornerCustom;
import calculate.willmaze.ru.build_calculate.metall_calc.Prokatlist_random;
import calculate.willmaze.ru.build_calculate.metall_calc.Provoloka_random;
import calculate.willmaze.ru.build_calculate.metall_calc.Shveler_GOST_824089;
import calculate.willmaze.ru.build_calculate.metall_calc.Shveler_IS808;
import calculate.willmaze.ru.build_calculate.metall_calc.Shveler_random;
import calculate.willmaze.ru.build_calculate.metall_calc.Truba_EN_10219;
import calculate.willmaze.ru.build_calculate.metall_calc.Truba_GOST_30245;
import calculate.willmaze.ru.build_calculate.metall_calc.Truba_GOST_8639;
import calculate.willmaze.ru.build_calculate.metall_calc.Truba_GOST_8645;
import calculate.willmaze.ru.build_calculate.metall_calc.Truba_IS_4923;
import calculate.willmaze.ru.build_calculate.metall_calc.TubeProfRandom;
import calculate.willmaze.ru.build_calculate.metall_calc.Tube_GOST_326275;
import calculate.willmaze.ru.build_calculate.metall_calc.Tube_random;
import calculate.willmaze.ru.build_calculate.metall_calc.Ugol_IS_808_1989;
import calculate.willmaze.ru.build_calculate.metall_calc.Ugolok_GOST_8509;
import calculate.willmaze.ru.build_calculate.metall_calc.Ugolok_GOST_851086;
import calculate.willmaze.ru.build_calculate.products.brick.BrickPillarOne;
import calculate.willmaze.ru.build_calculate.roofs.RoofTypeMansard;
import calculate.willmaze.ru.build_calculate.roofs.RoofTypeOneSkat;
import calculate.willmaze.ru.build_calculate.roofs.RoofTypeShatr;
import calculate.willmaze.ru.build_calculate.roofs.RoofTypeTwoSkat;
import calculate.willmaze.ru.build_calculate.roofs.RoofTypeValm;
import calculate.willmaze.ru.build_calculate.somethings.SurfacePressure;
import calculate.willmaze.ru.build_calculate.treugolnik.Tr_one;
import calculate.willmaze.ru.build_calculate.treugolnik.Tr_two;
import calculate.willmaze.ru.build_calculate.volume.VolumeCilCondd;
import calculate.willmaze.ru.build_calculate.volume.VolumeCilKonus;
import calculate.willmaze.ru.build_calculate.volume.VolumeCilSph;
import calculate.willmaze.ru.build_calculate.volume.VolumeCilindr;
import calculate.willmaze.ru.build_calculate.volume.VolumeCone;
import calculate.willmaze.ru.build_calculate.volume.VolumeCub;
import calculate.willmaze.ru.build_calculate.volume.VolumeOvalTank;
import calculate.willmaze.ru.build_calculate.volume.VolumePyramCub;
import calculate.willmaze.ru.build_calculate.volume.VolumeSliceCon;
import calculate.willmaze.ru.build_calculate.volume.VolumeSlicePyram;
import calculate.willmaze.ru.build_calculate.volume.VolumeSpher;
import calculate.willmaze.ru.build_calculate.volume.VolumeTank;

/**
 * Holds no fields, so one instance can serve any number of calls; each call works only on the
 * MainActivity passed in.
 */
public class ActivityStarterTask {

    /**
     * Passes an Intent built by startAdvancedCalc to MainActivity.openAdvancedCalc. Any Exception
     * from that call is caught and printed here and not rethrown, so the caller gets no sign that
     * the screen failed to open.
     */
    private void startAdvancedCalcs(@NonNull MainActivity mainActivity, Intent intent) {
        try {
            // How the Intent is actually started (directly or after some extra step) is up to
            // MainActivity; this class only builds the Intent.
            mainActivity.openAdvancedCalc(intent);
        } catch (Exception e) {
            // The failure only goes to the stack trace output; no toast or other message reaches
            // the user from this path.
            e.printStackTrace();
        }
    }

    /**
     * Passes an Intent to MainActivity.openCalcAfterAdsNew and is the route shared by every Intent
     * built in openCalc. As with startAdvancedCalcs, any Exception is caught, printed and
     * swallowed, so openCalc returns normally even when opening fails.
     */
    private void startAfterAds(@NonNull MainActivity mainActivity, Intent intent) {
        try {
            // Keeping this call in one place means every calculator launched from openCalc goes
            // through the same after-ads flow.
            mainActivity.openCalcAfterAdsNew(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Builds an Intent for one of four keys and sends it through startAdvancedCalcs. These four
     * keys are not listed in openCalc, so a key sent to the wrong entry point lands in that
     * method's default branch and throws; for example openCalc("roof_valm", activity) shows the
     * toast and throws IllegalStateException.
     */
    public void startAdvancedCalc(@NonNull String searchData, @NonNull MainActivity mainActivity) {
        // Left unassigned on purpose: every case either assigns it or the default throws, so the
        // compiler accepts its use after the switch.
        Intent calcIntent;
        // A switch on a String compares with equals, so keys are case-sensitive and must match
        // exactly; a null key would throw NullPointerException here, which the @NonNull annotation
        // is meant to keep out.
        switch (searchData) {

            // The lumber list screen opens through this method rather than openCalc, so
            // "wood_list" is only valid here.
            case "wood_list":
                calcIntent = new Intent(mainActivity, LumberList.class);
                break;
            // Only these three roof shapes use the advanced route; the one-slope and two-slope
            // roofs are handled in openCalc under "roof_one" and "roof_two".
            case "roof_valm":
                calcIntent = new Intent(mainActivity, RoofTypeValm.class);
                break;
            case "roof_mansard":
                calcIntent = new Intent(mainActivity, RoofTypeMansard.class);
                break;
            case "roof_shatr":
                calcIntent = new Intent(mainActivity, RoofTypeShatr.class);
                break;
            // Reached for any key not listed above, including keys that openCalc accepts, such as
            // "vol_cub".
            default:
                // The toast is shown before the throw so the user sees a message even if the
                // exception is caught higher up.
                Toast.makeText(mainActivity, mainActivity.getString(R.string.error_toast_calc_id_wrong), Toast.LENGTH_SHORT).show();
                // Thrown outside the try blocks in the helper methods, so this exception reaches
                // the caller of startAdvancedCalc instead of being printed and swallowed.
                throw new IllegalStateException("Unexpected value: " + searchData);
        }
        // Only reached when a case matched, so calcIntent is always set here.
        startAdvancedCalcs(mainActivity, calcIntent);
    }



    /**
     * Opens the calculator for a key by one of three paths, checked in order: "draw_size" goes
     * straight to the after-ads route, "brick_pillar_one" replaces the current fragment, and every
     * other key is looked up in the switch below. Trace for "vol_cub": it is neither of the first
     * two keys, the switch picks VolumeCub, and startAfterAds hands that Intent to
     * MainActivity.openCalcAfterAdsNew.
     */
    public void openCalc(@NonNull String searchData, @NonNull MainActivity mainActivity) {
        // Tested before the switch, so "draw_size" never needs a case below; adding one there
        // would never be reached.
        if (searchData.equals("draw_size")) {
            // Like the switch cases, this Intent uses the activity as context and names the target
            // class directly.
            Intent drawSize = new Intent(mainActivity, DrawSizesActivity.class);
            startAfterAds(mainActivity, drawSize);
        } else {
            // This key shows a Fragment inside MainActivity instead of starting another activity,
            // so it skips the after-ads route altogether.
            if (searchData.equals("brick_pillar_one")) {
                Fragment fragment = new BrickPillarOne();
                // The support FragmentManager belongs to the activity passed in, so the fragment
                // is placed in that activity's layout.
                FragmentManager fragmentManager = mainActivity.getSupportFragmentManager();

                // All changes below are collected in one transaction and applied together by
                // commit.
                FragmentTransaction fragmentTransaction =  fragmentManager.beginTransaction();
                // replace removes whatever fragment currently sits in the container with id
                // globalCont and puts the new one there; the container must exist in the
                // activity's current layout or the transaction fails when it runs.
                fragmentTransaction.replace(R.id.globalCont, fragment);
                // Adding the transaction to the back stack with no name lets the Back button undo
                // the replace and bring back the previous fragment.
                fragmentTransaction.addToBackStack(null);
                // commit schedules the transaction rather than running it at once; per the
                // AndroidX rules, calling it after the activity has saved its state throws
                // IllegalStateException.
                fragmentTransaction.commit();
            } else {
                // As in startAdvancedCalc, every case below assigns this or the default throws, so
                // it is always set when used after the switch.
                Intent calcIntent;
                // Case-sensitive lookup from key to target class; each key appears once, and a key
                // missing here, even one valid for startAdvancedCalc, falls to the default and
                // throws.
                switch (searchData) {
                    // Excavation calculators: one for straight walls and one for chamfered walls.
                    case "excav_straight":
                        calcIntent = new Intent(mainActivity, ExcavStraight.class);
                        break;
                    case "excav_chamfer":
                        calcIntent = new Intent(mainActivity, ExcavChamfer.class);
                        break;
                    // Block and brick-block screens; note that "block_wall" and "block_wall_size"
                    // are separate keys leading to different classes.
                    case "block_volyd3":
                        calcIntent = new Intent(mainActivity, BlockVolYD.class);
                        break;
                    case "block_volm3":
                        calcIntent = new Intent(mainActivity, BrickBlockVolume.class);
                        break;
                    case "block_param":
                        calcIntent = new Intent(mainActivity, BlockStroitelniInfo.class);
                        break;
                    case "block_wall_size":
                        calcIntent = new Intent(mainActivity, BlockRandom.class);
                        break;
                    case "block_wall":
                        calcIntent = new Intent(mainActivity, BlockStroitelni.class);
                        break;
                    // Concrete volume calculator; concrete rings are a separate key, "beton_ring",
                    // further down.
                    case "beton":
                        calcIntent = new Intent(mainActivity, Beton.class);
                        break;
                    // Unit converters, each key naming the pair of units its screen converts
                    // between.
                    case "conv_celsius_far":
                        calcIntent = new Intent(mainActivity, Celsium_farengheit.class);
                        break;
                    case "conv_meter_fut":
                        calcIntent = new Intent(mainActivity, Metr_fut.class);
                        break;
                    case "conv_meter_yard":
                        calcIntent = new Intent(mainActivity, Metr_yard.class);
                        break;
                    case "conv_gram_unc":
                        calcIntent = new Intent(mainActivity, Gramm_uncii.class);
                        break;
                    case "conv_gram_funt":
                        calcIntent = new Intent(mainActivity, Gramm_funt.class);
                        break;
                    case "conv_kg_funt":
                        calcIntent = new Intent(mainActivity, Kilogramm_funt.class);
                        break;
                    case "conv_mpa_kgs":
                        calcIntent = new Intent(mainActivity, Mpa_Kgcm.class);
                        break;
                    case "conv_mpa_funt":
                        calcIntent = new Intent(mainActivity, Mpa_FntInch.class);
                        break;
                    case "conv_liter_pint":
                        calcIntent = new Intent(mainActivity, Litr_Pinta.class);
                        break;
                    case "conv_liter_gallon":
                        calcIntent = new Intent(mainActivity, Litr_gallon.class);
                        break;
                    case "conv_joule_kilokal":
                        calcIntent = new Intent(mainActivity, Joule_Kilokall.class);
                        break;
                    case "conv_joule_kvth":
                        calcIntent = new Intent(mainActivity, Kvt_joule.class);
                        break;
                    case "conv_santim_inch":
                        calcIntent = new Intent(mainActivity, Santim_duim.class);
                        break;
                    // Area calculators for flat shapes, all keyed with the "pl_" prefix.
                    case "pl_circle":
                        calcIntent = new Intent(mainActivity, Circle_pl.class);
                        break;
                    case "pl_mansarda":
                        calcIntent = new Intent(mainActivity, Pl_Mansarda.class);
                        break;
                    case "pl_pryamoug":
                        calcIntent = new Intent(mainActivity, Pl_Pryamoug.class);
                        break;
                    case "pl_square":
                        calcIntent = new Intent(mainActivity, Pl_Square.class);
                        break;
                    case "pl_trapec":
                        calcIntent = new Intent(mainActivity, Pl_Trapec.class);
                        break;
                    case "pl_triangle":
                        calcIntent = new Intent(mainActivity, Pl_Triangle.class);
                        break;
                    case "pl_srez":
                        calcIntent = new Intent(mainActivity, Pl_Srez.class);
                        break;
                    // "pl_T" and "pl_U" end in capital letters, so "pl_t" or "pl_u" would not
                    // match and would reach the default branch.
                    case "pl_T":
                        calcIntent = new Intent(mainActivity, Pl_T.class);
                        break;
                    case "pl_U":
                        calcIntent = new Intent(mainActivity, Pl_U.class);
                        break;
                    case "pl_ugolok":
                        calcIntent = new Intent(mainActivity, Pl_Ugolok.class);
                        break;
                    case "pl_ukos":
                        calcIntent = new Intent(mainActivity, Pl_Ukos.class);
                        break;
                    case "pl_home":
                        calcIntent = new Intent(mainActivity, Pl_Home.class);
                        break;
                    case "pl_arc":
                        calcIntent = new Intent(mainActivity, Pl_Arc.class);
                        break;
                    case "pl_large_arc":
                        calcIntent = new Intent(mainActivity, Pl_Large_Arc.class);
                        break;
                    // Rolled metal items with no standard table: square bar and wire.
                    case "met_square":
                        calcIntent = new Intent(mainActivity, Kvadrat_random.class);
                        break;
                    case "met_provol":
                        calcIntent = new Intent(mainActivity, Provoloka_random.class);
                        break;
                    // Strip foundation variants (single and the X2, X3, X4 screens) and the slab
                    // foundation.
                    case "fd_lent":
                        calcIntent = new Intent(mainActivity, FundLenta.class);
                        break;
                    case "fd_lent_x2":
                        calcIntent = new Intent(mainActivity, FundLentaX2.class);
                        break;
                    case "fd_lent_x3":
                        calcIntent = new Intent(mainActivity, FundLentaX3.class);
                        break;
                    case "fd_lent_x4":
                        calcIntent = new Intent(mainActivity, FundLentaX4.class);
                        break;
                    case "fd_plate":
                        calcIntent = new Intent(mainActivity, FundPlita.class);
                        break;
                    // Beam calculators, one with free sizes and three keyed by a standard number.
                    case "balka_rnd":
                        calcIntent = new Intent(mainActivity, Balka_random.class);
                        break;
                    case "balka_19425":
                        calcIntent = new Intent(mainActivity, Balka_GOST_19425.class);
                        break;
                    // The switch matches the literal key "balka_26029" as written; callers must
                    // send exactly this text to reach Balka_GOST_26020.
                    case "balka_26029":
                        calcIntent = new Intent(mainActivity, Balka_GOST_26020.class);
                        break;
                    case "balka_8239":
                        calcIntent = new Intent(mainActivity, Balka_GOST_8239.class);
                        break;
                    // Rolled sheet metal with free sizes.
                    case "met_pr_list":
                        calcIntent = new Intent(mainActivity, Prokatlist_random.class);
                        break;
                    // One-slope and two-slope roofs open here through the after-ads route, unlike
                    // the three roof shapes handled by startAdvancedCalc.
                    case "roof_one":
                        calcIntent = new Intent(mainActivity, RoofTypeOneSkat.class);
                        break;
                    case "roof_two":
                        calcIntent = new Intent(mainActivity, RoofTypeTwoSkat.class);
                        break;
                    // Channel calculators: one standard-based table, one with free sizes and one
                    // more standard-based table.
                    case "shveler_808":
                        calcIntent = new Intent(mainActivity, Shveler_IS808.class);
                        break;
                    case "shveler_rnd":
                        calcIntent = new Intent(mainActivity, Shveler_random.class);
                        break;
                    case "shveler_8240":
                        calcIntent = new Intent(mainActivity, Shveler_GOST_824089.class);
                        break;
                    // Round and profile tubes, listed by standard number, followed by the
                    // free-size round and profile tube screens.
                    case "tube_3262":
                        calcIntent = new Intent(mainActivity, Tube_GOST_326275.class);
                        break;
                    case "tube_pr_30245":
                        calcIntent = new Intent(mainActivity, Truba_GOST_30245.class);
                        break;
                    case "tube_pr_4923":
                        calcIntent = new Intent(mainActivity, Truba_IS_4923.class);
                        break;
                    case "tube_pr_8639":
                        calcIntent = new Intent(mainActivity, Truba_GOST_8639.class);
                        break;
                    case "tube_pr_8645":
                        calcIntent = new Intent(mainActivity, Truba_GOST_8645.class);
                        break;
                    case "tube_pr_10219":
                        calcIntent = new Intent(mainActivity, Truba_EN_10219.class);
                        break;
                    case "tube_ring":
                        calcIntent = new Intent(mainActivity, Tube_random.class);
                        break;
                    case "tube_prof":
                        calcIntent = new Intent(mainActivity, TubeProfRandom.class);
                        break;
                    // Two triangle calculators, told apart only by key.
                    case "triangle_one":
                        calcIntent = new Intent(mainActivity, Tr_one.class);
                        break;
                    case "triangle_two":
                        calcIntent = new Intent(mainActivity, Tr_two.class);
                        break;
                    // Angle steel keys by standard number; these differ from the plain "ugolok"
                    // key further down, which opens MetalCornerCustom.
                    case "ugolok_8509":
                        calcIntent = new Intent(mainActivity, Ugolok_GOST_8509.class);
                        break;
                    case "ugolok_8510":
                        calcIntent = new Intent(mainActivity, Ugolok_GOST_851086.class);
                        break;
                    case "ugolok_808":
                        calcIntent = new Intent(mainActivity, Ugol_IS_808_1989.class);
                        break;
                    // Volume calculators for solids, all keyed with the "vol_" prefix.
                    case "vol_cilconedd":
                        calcIntent = new Intent(mainActivity, VolumeCilCondd.class);
                        break;
                    case "vol_cilcone":
                        calcIntent = new Intent(mainActivity, VolumeCilKonus.class);
                        break;
                    case "vol_cilspher":
                        calcIntent = new Intent(mainActivity, VolumeCilSph.class);
                        break;
                    case "vol_cilindr":
                        calcIntent = new Intent(mainActivity, VolumeCilindr.class);
                        break;
                    case "vol_cub":
                        calcIntent = new Intent(mainActivity, VolumeCub.class);
                        break;
                    case "vol_cone":
                        calcIntent = new Intent(mainActivity, VolumeCone.class);
                        break;
                    case "vol_pyramcub":
                        calcIntent = new Intent(mainActivity, VolumePyramCub.class);
                        break;
                    case "vol_slicepyram":
                        calcIntent = new Intent(mainActivity, VolumeSlicePyram.class);
                        break;
                    case "vol_spher":
                        calcIntent = new Intent(mainActivity, VolumeSpher.class);
                        break;
                    case "vol_slicecon":
                        calcIntent = new Intent(mainActivity, VolumeSliceCon.class);
                        break;
                    case "vol_tank":
                        calcIntent = new Intent(mainActivity, VolumeTank.class);
                        break;
                    case "vol_oval":
                        calcIntent = new Intent(mainActivity, VolumeOvalTank.class);
                        break;
                    // Brick glue and brick wall calculators; the brick pillar key never reaches
                    // this switch because it is handled before it.
                    case "brick_glue":
                        calcIntent = new Intent(mainActivity, BrickGlue.class);
                        break;
                    case "brick_wall":
                        calcIntent = new Intent(mainActivity, BrickWall.class);
                        break;

                    // Measuring tools open through the same after-ads route as the calculators.
                    case "ruler":
                        calcIntent = new Intent(mainActivity, RulerMain.class);
                        break;
                    case "compass":
                        calcIntent = new Intent(mainActivity, CompassInstrumentActivity.class);
                        break;

                    // Concrete rings calculator, separate from the "beton" volume screen.
                    case "beton_ring":
                        calcIntent = new Intent(mainActivity, ConcreteRings.class);
                        break;

                    // Two lumber volume screens: "obem_pilomat" opens LumberByCount and
                    // "obem_pilomat2" opens LumberByVolume.
                    case "obem_pilomat":
                        calcIntent = new Intent(mainActivity, LumberByCount.class);
                        break;
                    case "obem_pilomat2":
                        calcIntent = new Intent(mainActivity, LumberByVolume.class);
                        break;

                    // Reinforcement bar screens: count, weight, and a standard-based table.
                    case "armat_kolvo":
                        calcIntent = new Intent(mainActivity, ArmaturaKolvo.class);
                        break;
                    case "armat_ves":
                        calcIntent = new Intent(mainActivity, ArmaturaVes.class);
                        break;
                    case "armat_gost":
                        calcIntent = new Intent(mainActivity, Armature_GOST_5781_82.class);
                        break;

                    // Sand bed calculator.
                    case "sand_pillow":
                        calcIntent = new Intent(mainActivity, SandPillow.class);
                        break;

                    // Cement floor screed calculator; the poured floor has its own key below.
                    case "floor_cem":
                        calcIntent = new Intent(mainActivity, FloorCemScreed.class);
                        break;

                    // Plaster calculator.
                    case "plaster":
                        calcIntent = new Intent(mainActivity, Plaster.class);
                        break;

                    // Poured floor calculator.
                    case "poured_floor":
                        calcIntent = new Intent(mainActivity, PouredFloor.class);
                        break;

                    // Paint use calculator.
                    case "kraski_rashod":
                        calcIntent = new Intent(mainActivity, PaintConsumption.class);
                        break;

                    // Wallpaper calculator.
                    case "oboi":
                        calcIntent = new Intent(mainActivity, Wallpaper.class);
                        break;

                    // Primer calculator.
                    case "gruntovka":
                        calcIntent = new Intent(mainActivity, Gruntovka.class);
                        break;

                    // Filler calculator.
                    case "filler":
                        calcIntent = new Intent(mainActivity, KnifingFiller.class);
                        break;

                    // Free-size metal corner; keep apart from the "ugolok_" standard keys and from
                    // "pl_ugolok", each of which opens a different class.
                    case "ugolok":
                        calcIntent = new Intent(mainActivity, MetalCornerCustom.class);
                        break;

                    // Plinth calculator.
                    case "plinth":
                        calcIntent = new Intent(mainActivity, Plinth.class);
                        break;

                    // Wall insulation calculator.
                    case "insolation_wall":
                        calcIntent = new Intent(mainActivity, InsolationWall.class);
                        break;

                    // Wooden floor structure calculator.
                    case "wood_overlap":
                        calcIntent = new Intent(mainActivity, WoodOverlap.class);
                        break;

                    // Tile count calculator.
                    case "plitki_kolvo":
                        calcIntent = new Intent(mainActivity, PlitkiKolvo.class);
                        break;

                    // Floor covering calculator.
                    case "napol_pokrit":
                        calcIntent = new Intent(mainActivity, FloorCovering.class);
                        break;

                    // Wood panelling count calculator.
                    case "vagonki_kolvo":
                        calcIntent = new Intent(mainActivity, VagonkiKolvo.class);
                        break;

                    // Surface pressure calculator, the last key in the switch.
                    case "surf_press":
                        calcIntent = new Intent(mainActivity, SurfacePressure.class);
                        break;

                    // Reached for any key not listed above, including the four keys of
                    // startAdvancedCalc and the two keys handled before this switch.
                    default:
                        // Shown before the throw so the user gets feedback even if a caller higher
                        // up catches the exception.
                        Toast.makeText(mainActivity, mainActivity.getString(R.string.error_toast_calc_id_wrong), Toast.LENGTH_SHORT).show();
                        // This throw is outside the helper's try block, so it goes up to the
                        // caller of openCalc instead of being caught and printed.
                        throw new IllegalStateException("Unexpected value: " + searchData);
                }
                // Every Intent from the switch goes through startAfterAds, so any failure while
                // opening it is caught and printed there rather than reaching the caller.
                startAfterAds(mainActivity, calcIntent);
            }
        }
    }
}
