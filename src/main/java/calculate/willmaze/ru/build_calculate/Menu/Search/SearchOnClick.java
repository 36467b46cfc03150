/*
 * Turns a calculator id string from the search list into the Activity screen for that calculator
 * and starts it from the activity given to the constructor. startActivityById matches the id
 * against a fixed table of string cases, each naming one Activity class, and launches it with an
 * explicit Intent that carries no extras. The ids arrive from SearchViewHolder through
 * SearchFragment and come from the R.array.search_list_id resource, so each entry of that array
 * needs a case here. An id with no case throws IllegalStateException, and when no activity is held
 * nothing is done for any id.
 */
package calculate.willmaze.ru.build_calculate.Menu.Search;

import android.app.Activity;
import android.content.Intent;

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
import calculate.willmaze.ru.build_calculate.lumbers.LumberByCount;
import calculate.willmaze.ru.build_calculate.lumbers.LumberByVolume;
import calculate.willmaze.ru.build_calculate.metall_calc.Balka_GOST_19425;
import calculate.willmaze.ru.build_calculate.metall_calc.Balka_GOST_26020;
import calculate.willmaze.ru.build_calculate.metall_calc.Balka_GOST_8239;
import calculate.willmaze.ru.build_calculate.metall_calc.Balka_random;
import calculate.willmaze.ru.build_calculate.metall_calc.MetalCornerCustom;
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
import calculate.willmaze.ru.build_calculate.somethings.SurfacePressure;

public class SearchOnClick {

    /**
     * The activity every Intent is built from and started on. SearchFragment passes getActivity(),
     * and a null here turns startActivityById into a no-op.
     */
    Activity mainActivity;

    /**
     * Holds the activity for later clicks; SearchFragment builds one in onCreateView, and again in
     * onSearchItemClick if none exists yet.
     */
    public SearchOnClick(Activity activity) {
        this.mainActivity = activity;
    }

    /**
     * Takes the id exactly as stored in the SearchItem and matches it case-sensitively. While an
     * activity is held, a null id makes the String switch throw NullPointerException, because
     * switching on a String calls hashCode.
     */
    public void startActivityById(String id) {
        // Stays null only on the default path, which throws before startActivity, so startActivity
        // never receives null.
        Intent intent = null;
        if (mainActivity != null) {
            // Case labels must match the resource ids character for character, and the ids do not
            // always echo the class name; for example "block_wall" opens BlockStroitelni while
            // "block_wall_size" opens BlockRandom.
            switch (id) {
                case "brick_wall":
                    intent = new Intent(mainActivity, BrickWall.class);
                    break;
                case "block_wall":
                    intent = new Intent(mainActivity, BlockStroitelni.class);
                    break;
                case "block_wall_size":
                    intent = new Intent(mainActivity, BlockRandom.class);
                    break;
                case "block_volm3":
                    intent = new Intent(mainActivity, BrickBlockVolume.class);
                    break;
                // "brick_glue" opens BrickGlue, which is imported from the Materials package,
                // unlike the brickBlock classes around it.
                case "brick_glue":
                    intent = new Intent(mainActivity, BrickGlue.class);
                    break;
                // "beton" opens Beton here, and "beton_ring" below opens ConcreteRings; both come
                // from the concrete package.
                case "beton":
                    intent = new Intent(mainActivity, Beton.class);
                    break;
                case "block_volyd3":
                    intent = new Intent(mainActivity, BlockVolYD.class);
                    break;
                // "block_param" opens BlockStroitelniInfo from Materials, not BlockStroitelni,
                // which "block_wall" already opens.
                case "block_param":
                    intent = new Intent(mainActivity, BlockStroitelniInfo.class);
                    break;
                case "insolation_wall":
                    intent = new Intent(mainActivity, InsolationWall.class);
                    break;
                case "beton_ring":
                    intent = new Intent(mainActivity, ConcreteRings.class);
                    break;
                // Every case from "plaster" through "napol_pokrit" opens a class from the
                // Materials package, some under names unlike the id, such as "kraski_rashod" for
                // PaintConsumption and "oboi" for Wallpaper.
                case "plaster":
                    intent = new Intent(mainActivity, Plaster.class);
                    break;
                case "poured_floor":
                    intent = new Intent(mainActivity, PouredFloor.class);
                    break;
                case "floor_cem":
                    intent = new Intent(mainActivity, FloorCemScreed.class);
                    break;
                case "wood_overlap":
                    intent = new Intent(mainActivity, WoodOverlap.class);
                    break;
                case "gruntovka":
                    intent = new Intent(mainActivity, Gruntovka.class);
                    break;
                case "plinth":
                    intent = new Intent(mainActivity, Plinth.class);
                    break;
                case "kraski_rashod":
                    intent = new Intent(mainActivity, PaintConsumption.class);
                    break;
                case "oboi":
                    intent = new Intent(mainActivity, Wallpaper.class);
                    break;
                case "filler":
                    intent = new Intent(mainActivity, KnifingFiller.class);
                    break;
                case "plitki_kolvo":
                    intent = new Intent(mainActivity, PlitkiKolvo.class);
                    break;
                case "vagonki_kolvo":
                    intent = new Intent(mainActivity, VagonkiKolvo.class);
                    break;
                case "napol_pokrit":
                    intent = new Intent(mainActivity, FloorCovering.class);
                    break;
                // The strip variants are chosen by suffix: "fd_lent" opens FundLenta, and
                // "fd_lent_x2" to "fd_lent_x4" open FundLentaX2 to FundLentaX4. "fd_plate" opens
                // FundPlita.
                case "fd_lent":
                    intent = new Intent(mainActivity, FundLenta.class);
                    break;
                case "fd_lent_x2":
                    intent = new Intent(mainActivity, FundLentaX2.class);
                    break;
                case "fd_lent_x3":
                    intent = new Intent(mainActivity, FundLentaX3.class);
                    break;
                case "fd_lent_x4":
                    intent = new Intent(mainActivity, FundLentaX4.class);
                    break;
                case "fd_plate":
                    intent = new Intent(mainActivity, FundPlita.class);
                    break;
                // Both excavation ids open classes from the excavations package, while
                // "sand_pillow" right after them opens SandPillow from Materials.
                case "excav_chamfer":
                    intent = new Intent(mainActivity, ExcavChamfer.class);
                    break;
                case "excav_straight":
                    intent = new Intent(mainActivity, ExcavStraight.class);
                    break;
                case "sand_pillow":
                    intent = new Intent(mainActivity, SandPillow.class);
                    break;
                // The three "armat_" ids open classes from the armature package; "armat_gost" goes
                // to Armature_GOST_5781_82.
                case "armat_kolvo":
                    intent = new Intent(mainActivity, ArmaturaKolvo.class);
                    break;
                case "armat_ves":
                    intent = new Intent(mainActivity, ArmaturaVes.class);
                    break;
                case "armat_gost":
                    intent = new Intent(mainActivity, Armature_GOST_5781_82.class);
                    break;
                // Metal profile ids use a prefix plus a suffix. "_rnd" picks the matching *_random
                // class, and a number picks the class carrying that number in its name; for
                // example "shveler_8240" opens Shveler_GOST_824089 and "ugolok_8510" opens
                // Ugolok_GOST_851086.
                case "shveler_rnd":
                    intent = new Intent(mainActivity, Shveler_random.class);
                    break;
                case "shveler_8240":
                    intent = new Intent(mainActivity, Shveler_GOST_824089.class);
                    break;
                case "shveler_808":
                    intent = new Intent(mainActivity, Shveler_IS808.class);
                    break;
                // The plain "ugolok" id has no suffix and opens MetalCornerCustom rather than a
                // class named after the id.
                case "ugolok":
                    intent = new Intent(mainActivity, MetalCornerCustom.class);
                    break;
                case "ugolok_808":
                    intent = new Intent(mainActivity, Ugol_IS_808_1989.class);
                    break;
                case "ugolok_8509":
                    intent = new Intent(mainActivity, Ugolok_GOST_8509.class);
                    break;
                case "ugolok_8510":
                    intent = new Intent(mainActivity, Ugolok_GOST_851086.class);
                    break;
                case "balka_rnd":
                    intent = new Intent(mainActivity, Balka_random.class);
                    break;
                case "balka_8239":
                    intent = new Intent(mainActivity, Balka_GOST_8239.class);
                    break;
                case "balka_19425":
                    intent = new Intent(mainActivity, Balka_GOST_19425.class);
                    break;
                // This case is reached only by the exact key "balka_26029", and it opens
                // Balka_GOST_26020.
                case "balka_26029":
                    intent = new Intent(mainActivity, Balka_GOST_26020.class);
                    break;
                // The lumber ids differ only by a trailing 2: "obem_pilomat" opens LumberByCount
                // and "obem_pilomat2" opens LumberByVolume.
                case "obem_pilomat":
                    intent = new Intent(mainActivity, LumberByCount.class);
                    break;
                case "obem_pilomat2":
                    intent = new Intent(mainActivity, LumberByVolume.class);
                    break;

                // "tube_ring" opens Tube_random, "tube_3262" opens Tube_GOST_326275 and
                // "tube_prof" opens TubeProfRandom. Each "tube_pr_" id opens the Truba_ class
                // carrying the same number, e.g. "tube_pr_10219" opens Truba_EN_10219.
                case "tube_ring":
                    intent = new Intent(mainActivity, Tube_random.class);
                    break;
                case "tube_3262":
                    intent = new Intent(mainActivity, Tube_GOST_326275.class);
                    break;
                case "tube_prof":
                    intent = new Intent(mainActivity, TubeProfRandom.class);
                    break;
                case "tube_pr_4923":
                    intent = new Intent(mainActivity, Truba_IS_4923.class);
                    break;
                case "tube_pr_8639":
                    intent = new Intent(mainActivity, Truba_GOST_8639.class);
                    break;
                case "tube_pr_8645":
                    intent = new Intent(mainActivity, Truba_GOST_8645.class);
                    break;
                case "tube_pr_10219":
                    intent = new Intent(mainActivity, Truba_EN_10219.class);
                    break;
                case "tube_pr_30245":
                    intent = new Intent(mainActivity, Truba_GOST_30245.class);
                    break;

                // "surf_press" opens SurfacePressure from the somethings package; every case after
                // it opens a class from the converters package.
                case "surf_press":
                    intent = new Intent(mainActivity, SurfacePressure.class);
                    break;
                // Converter ids do not always follow the class name's word order; for example
                // "joule_kvt" opens Kvt_joule and "sant_inch" opens Santim_duim, so match ids
                // against these labels, not class names.
                case "sant_inch":
                    intent = new Intent(mainActivity, Santim_duim.class);
                    break;
                case "metr_fut":
                    intent = new Intent(mainActivity, Metr_fut.class);
                    break;
                case "metr_yard":
                    intent = new Intent(mainActivity, Metr_yard.class);
                    break;
                case "litr_gal":
                    intent = new Intent(mainActivity, Litr_gallon.class);
                    break;
                case "litr_pinta":
                    intent = new Intent(mainActivity, Litr_Pinta.class);
                    break;
                case "kg_funt":
                    intent = new Intent(mainActivity, Kilogramm_funt.class);
                    break;
                case "gram_funt":
                    intent = new Intent(mainActivity, Gramm_funt.class);
                    break;
                case "gram_unc":
                    intent = new Intent(mainActivity, Gramm_uncii.class);
                    break;
                case "cels_far":
                    intent = new Intent(mainActivity, Celsium_farengheit.class);
                    break;
                case "joule_kkal":
                    intent = new Intent(mainActivity, Joule_Kilokall.class);
                    break;
                case "joule_kvt":
                    intent = new Intent(mainActivity, Kvt_joule.class);
                    break;
                case "mpa_funt":
                    intent = new Intent(mainActivity, Mpa_FntInch.class);
                    break;
                case "mpa_kgs":
                    intent = new Intent(mainActivity, Mpa_Kgcm.class);
                    break;
                // Any id missing from this table, such as a new resource entry without a case,
                // throws IllegalStateException out of the row's click handler instead of being
                // ignored.
                default:
                    throw new IllegalStateException("Unexpected value: " + id);
            }
            // Starts the chosen screen on top of the held activity; this is reached only after a
            // case has assigned intent.
            mainActivity.startActivity(intent);
        }
    }
}
