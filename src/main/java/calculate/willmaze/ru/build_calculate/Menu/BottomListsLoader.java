/*
 * Supplies the menu with matching lists for each calculator category: string ids, localized titles
 * and icon resource ids. Every category has an id getter and an icon getter, and most also have a
 * title getter. The id and icon arrays in a category have the same length and are read by index,
 * so entry i of one goes with entry i of the other. Titles are read from string-array resources
 * through the stored Context on each call. The id and icon arrays are new literals built on every
 * call, so callers get their own copy.
 */
package calculate.willmaze.ru.build_calculate.Menu;

import android.content.Context;

import calculate.willmaze.ru.build_calculate.R;

public class BottomListsLoader {

    /**
     * Only the title getters use this, to reach the app resources; it is set once in the
     * constructor.
     */
    Context context;

    public BottomListsLoader(Context context) {
        this.context = context;
    }

    /**
     * Three ids that line up by index with getEarthIcons, so "excav_straight" at index 1 is drawn
     * with rabotzem.
     */
    public String[] getEarthId(){
        return new String[]{"sand_pillow" ,"excav_straight" ,"excav_chamfer"  };
    }

    public String[] getEarthTitles(){
        // Looked up again on every call; no result is cached in this class.
        return context.getResources().getStringArray(R.array.earth_pub);
    }

    public Integer[] getEarthIcons(){
        // Indexes 1 and 2 share the same icon, so only the id and the title tell the two
        // excavation entries apart.
        return new Integer[]{R.mipmap.icon_sandpillow,  R.mipmap.rabotzem,R.mipmap.rabotzem };
    }


    public String[] getFundamsId(){
        // Seven ids, matched one to one by position with the seven icons in getFundamsIcons.
        return new String[]{ "fd_plate" ,"fd_lent" , "fd_lent_x2" ,"fd_lent_x3" ,"fd_lent_x4",  "beton" ,"beton_ring"};
    }

    public String[] getFundamsTitles(){
        return context.getResources().getStringArray(R.array.fundam_pub);
    }

    public Integer[] getFundamsIcons(){
        return new Integer[]{R.mipmap.fund_plita, R.mipmap.fund_lenta,R.mipmap.fund_lenta_x2,R.mipmap.fund_lenta_x3,R.mipmap.fund_lenta_x4, R.mipmap.beton_sostav ,R.mipmap.concrete_ring};
    }


    public String[] getLumberId(){
        return new String[]{"obem_pilomat" ,"obem_pilomat2" , "wood_list"};
    }

    public String[] getLumberTitles(){
        return context.getResources().getStringArray(R.array.lumber_pub);
    }

    public Integer[] getLumberIcons(){
        // Mixes mipmap and drawable ids; both are plain int resource ids, so one Integer[] can
        // hold either.
        return new Integer[]{R.mipmap.obem_pilomat, R.mipmap.obem_pilomat, R.drawable.ic_lumber_list_calc };
    }


    public String[] getMaterialsId(){
        // Fourteen ids; the icon array below has fourteen entries in the same order.
        return new String[]{"insolation_wall" ,"wood_overlap" , "plitki_kolvo" ,"napol_pokrit" ,"vagonki_kolvo",  "gruntovka" ,"kraski_rashod", "plaster", "filler", "floor_cem", "poured_floor", "brick_glue", "oboi", "plinth"};
    }

    public String[] getMaterialsTitles(){
        return context.getResources().getStringArray(R.array.material_pub);
    }

    public Integer[] getMaterialsIcons(){
        // Index 5 ("gruntovka") and index 6 ("kraski_rashod") share the kraski_rashod icon.
        return new Integer[]{R.mipmap.yteplit, R.mipmap.wood_overlap,R.mipmap.plitka,R.mipmap.napol_pokrit,R.mipmap.vagonki_kolvo,
                R.mipmap.kraski_rashod,R.mipmap.kraski_rashod,R.mipmap.icon_plaster,R.mipmap.icon_knifing,R.mipmap.icon_floorcem,
                R.mipmap.icon_pouredfloor,R.mipmap.icon_brickglue,R.mipmap.oboi_icon,R.mipmap.icon_plinth};
    }


    public String[] getMetArmatureId(){
        return new String[]{"armat_kolvo" ,"armat_ves" , "armat_gost"};
    }

    public String[] getMetArmatureTitles(){
        return context.getResources().getStringArray(R.array.metal_pub_arm);
    }

    public Integer[] getMetArmatureIcons(){
        // All three armature entries use one drawable, so the ids alone tell them apart.
        return new Integer[]{R.drawable.armatura_ves_kolvo,R.drawable.armatura_ves_kolvo,R.drawable.armatura_ves_kolvo };
    }


    public String[] getMetBulkId(){
        return new String[]{"balka_rnd" ,"balka_8239" , "balka_19425" , "balka_26029"};
    }

    public String[] getMetBulkTitles(){
        return context.getResources().getStringArray(R.array.metal_pub_balka);
    }

    public Integer[] getMetBulkIcons(){
        return new Integer[]{R.drawable.icon_metalbalka, R.drawable.icon_metalbalka, R.drawable.icon_metalbalka, R.drawable.icon_metalbalka};
    }


    public String[] getMetCornId(){
        return new String[]{"ugolok" ,"ugolok_8509" , "ugolok_8510" , "ugolok_808"};
    }

    public String[] getMetCornTitles(){
        return context.getResources().getStringArray(R.array.metal_pub_corn);
    }

    public Integer[] getMetCornIcons(){
        return new Integer[]{R.drawable.icon_metalcorn, R.drawable.icon_metalcorn, R.drawable.icon_metalcorn, R.drawable.icon_metalcorn};
    }


    public String[] getMetTubeId(){
        return new String[]{"tube_ring" ,"tube_3262" };
    }

    public String[] getMetTubeTitles(){
        return context.getResources().getStringArray(R.array.metal_pub_tube);
    }

    public Integer[] getMetTubeIcons(){
        return new Integer[]{R.drawable.metall_tube,R.drawable.metall_tube};
    }


    public String[] getMetProfileTubeId(){
        // Six ids, each drawn with the same profile-tube drawable in getMetProfileTubeIcons.
        return new String[]{"tube_prof" ,"tube_pr_8639" , "tube_pr_8645","tube_pr_30245","tube_pr_10219","tube_pr_4923" };
    }

    public String[] getMetProfileTubeTitles(){
        return context.getResources().getStringArray(R.array.metal_pub_profil);
    }

    public Integer[] getMetProfileTubeIcons(){
        return new Integer[]{R.drawable.metall_profil_tube, R.drawable.metall_profil_tube, R.drawable.metall_profil_tube, R.drawable.metall_profil_tube, R.drawable.metall_profil_tube, R.drawable.metall_profil_tube};
    }


    public String[] getMetShvelId(){
        return new String[]{"shveler_rnd" ,"shveler_8240" , "shveler_808"};
    }

    public String[] getMetShvelTitles(){
        return context.getResources().getStringArray(R.array.metal_pub_svel);
    }

    public Integer[] getMetShvelIcons(){
        return new Integer[]{R.drawable.metall_shveler,R.drawable.metall_shveler,R.drawable.metall_shveler};
    }


    public String[] getWallsId(){
        return new String[]{ "brick_wall" ,"block_wall" ,"block_wall_size" ,"block_volm3" ,"block_volyd3"};
    }

    public String[] getWallsTitles(){
        return context.getResources().getStringArray(R.array.walls_pub);
    }

    public Integer[] getWallsIcons(){
        return new Integer[]{R.mipmap.icon_brick, R.mipmap.block_stroitelni, R.mipmap.block_stroitelni, R.mipmap.block_stroitelni, R.mipmap.block_stroitelni};
    }


    /**
     * Triangles, volumes and roofs have only id and icon getters here, with no title getter.
     */
    public String[] getTriangleId(){
        return new String[]{"triangle_one", "triangle_two"};
    }

    public Integer[] getTriangleIcons(){
        return new Integer[]{ R.mipmap.triangle_one, R.mipmap.triangle_two};
    }


    public String[] getVolumeId(){
        // Twelve ids, matched by position with the twelve icons in getVolumeIcons.
        return new String[]{"vol_cilindr", "vol_tank", "vol_oval" , "vol_cub", "vol_cone",  "vol_cilcone", "vol_slicecon", "vol_cilconedd" ,"vol_slicepyram", "vol_pyramcub","vol_spher","vol_cilspher"};
    }

    public Integer[] getVolumeIcons(){
        return new Integer[]{ R.mipmap.list_vol_cilindr, R.mipmap.list_vol_tank, R.mipmap.list_vol_oval, R.mipmap.list_vol_cub,
                R.mipmap.list_vol_cone,  R.mipmap.list_vol_cilcone, R.mipmap.list_vol_slicecon,R.mipmap.list_vol_cilconedd,
                R.mipmap.list_vol_slicepyram,R.mipmap.list_vol_pyramcub,R.mipmap.list_vol_spher, R.mipmap.list_vol_cilspher};
    }


    public String[] getRoofId(){
        return new String[]{"roof_one","roof_two","roof_mansard","roof_shatr","roof_valm"};
    }

    public Integer[] getRoofIcons(){
        return new Integer[]{ R.drawable.roof_one_main, R.drawable.roof_two_main, R.drawable.roof_mans_list, R.drawable.roof_shatr_list, R.drawable.roof_valm_list};
    }

    // другое
    public String[] getSomethingId(){
        // A single-entry category; its icon array below also has exactly one element.
        return new String[]{"surf_press"};
    }

    public String[] getSomethingTitles(){
        return context.getResources().getStringArray(R.array.something_pub);
    }

    public Integer[] getSomethingIcons(){
        return new Integer[]{R.mipmap.fund_plita};
    }
}
