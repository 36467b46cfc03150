/*
 * Shows the metal rolling menu as a list of rows with icons and opens the matching calculator
 * activity when a row is tapped. Labels from the metallist_main string array and icons from imgid
 * are both handed to MListAdapter. The click handler maps the row id to one of 22 activity
 * classes. Unlike the dialog menus in this package, it neither loads nor shows ads.
 */
package calculate.willmaze.ru.build_calculate.MainGroup;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import calculate.willmaze.ru.build_calculate.MListAdapter;
import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.metall_calc.Balka_GOST_19425;
import calculate.willmaze.ru.build_calculate.metall_calc.Balka_GOST_26020;
import calculate.willmaze.ru.build_calculate.metall_calc.Balka_GOST_8239;
import calculate.willmaze.ru.build_calculate.metall_calc.Balka_random;
import calculate.willmaze.ru.build_calculate.metall_calc.Kvadrat_random;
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
import calculate.willmaze.ru.build_calculate.metall_calc.MetalCornerCustom;

public class MetalListFragment extends Fragment {


    ImageView coat0, coat1, coat2, coat3, coat4, coat5, coat6, coat7, coat8;
    ListView list;
    /**
     * animR4, animR5 and animR6 are all loaded from the same list_icon_rotate2 resource as animR2.
     */
    Animation animR1, animR2, animR3, animR4, animR5, animR6;

    String[] itemname;
    /**
     * One icon per row, by index, in the same order as the click branches. Rows 0 to 5 use
     * metall_profil_tube, 6 and 7 use metall_tube, 8 to 11 use icon_metalcorn, 12 to 14 use
     * metall_shveler and 15 to 18 use icon_metalbalka. The last three rows each have their own
     * icon. Adding a calculator means adding an icon, a string array entry and a branch at the
     * same index, or later rows get the wrong picture or target.
     */
    Integer[] imgid = {R.drawable.metall_profil_tube,
            R.drawable.metall_profil_tube,
            R.drawable.metall_profil_tube,
            R.drawable.metall_profil_tube,
            R.drawable.metall_profil_tube,
            R.drawable.metall_profil_tube,
            R.drawable.metall_tube,
            R.drawable.metall_tube,
            R.drawable.icon_metalcorn,
            R.drawable.icon_metalcorn,
            R.drawable.icon_metalcorn,
            R.drawable.icon_metalcorn,
            R.drawable.metall_shveler,
            R.drawable.metall_shveler,
            R.drawable.metall_shveler,
            R.drawable.icon_metalbalka,
            R.drawable.icon_metalbalka,
            R.drawable.icon_metalbalka,
            R.drawable.icon_metalbalka,
            R.drawable.metall_kvadrat,
            R.drawable.metall_provoloka,
            R.drawable.metal_prokatlist
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // container itself.
        View v = inflater.inflate(R.layout.metal_list_fragment, container, false);


        // Loaded anew each time the fragment's view is created, so each new view gets its own
        // animation objects.
        animR1 = AnimationUtils.loadAnimation(getActivity(), R.anim.list_icon_rotate1);
        animR2 = AnimationUtils.loadAnimation(getActivity(), R.anim.list_icon_rotate2);
        animR3 = AnimationUtils.loadAnimation(getActivity(), R.anim.list_icon_rotate3);
        animR4 = AnimationUtils.loadAnimation(getActivity(), R.anim.list_icon_rotate2);
        animR5 = AnimationUtils.loadAnimation(getActivity(), R.anim.list_icon_rotate2);
        animR6 = AnimationUtils.loadAnimation(getActivity(), R.anim.list_icon_rotate2);


        // Row labels. Their count and order must match imgid and the branches below for each row
        // to open the calculator it names.
        itemname = getResources().getStringArray(R.array.metallist_main);

        list = (ListView) v.findViewById(R.id.list);

        // The adapter pairs itemname and imgid by index.
        MListAdapter adapter = new MListAdapter(getActivity(), itemname, imgid);

        list.setAdapter(adapter);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Branches on the row id the adapter reports, narrowed to int, rather than on
                // position. An id outside 0 to 21 matches no branch and the tap is ignored. For
                // example, a tap that reports id 9 starts Ugolok_GOST_8509, and one that reports
                // id 21 starts Prokatlist_random.
                int itemPosition = (int) id;
                // Each branch starts one calculator with an explicit intent that carries no
                // extras. No ad is shown here, so navigation happens at once.
                if (itemPosition == 0) {
                    Intent myintent = new Intent(getActivity(), TubeProfRandom.class);
                    startActivity(myintent);
                }

                if (itemPosition == 1) {
                    Intent myintent = new Intent(getActivity(), Truba_GOST_8639.class);
                    startActivity(myintent);
                }
                if (itemPosition == 2) {
                    Intent myintent = new Intent(getActivity(), Truba_GOST_8645.class);
                    startActivity(myintent);
                }
                if (itemPosition == 3) {
                    Intent myintent = new Intent(getActivity(), Truba_GOST_30245.class);
                    startActivity(myintent);
                }
                if (itemPosition == 4) {
                    Intent myintent = new Intent(getActivity(), Truba_EN_10219.class);
                    startActivity(myintent);
                }
                if (itemPosition == 5) {
                    Intent myintent = new Intent(getActivity(), Truba_IS_4923.class);
                    startActivity(myintent);
                }
                // Rows 6 and 7 are the two entries drawn with the metall_tube icon.
                if (itemPosition == 6) {
                    Intent myintent = new Intent(getActivity(), Tube_random.class);
                    startActivity(myintent);
                }
                if (itemPosition == 7) {
                    Intent myintent = new Intent(getActivity(), Tube_GOST_326275.class);
                    startActivity(myintent);
                }
                // Rows 8 to 11 share the icon_metalcorn icon in imgid.
                if (itemPosition == 8) {
                    Intent myintent = new Intent(getActivity(), MetalCornerCustom.class);
                    startActivity(myintent);
                }
                if (itemPosition == 9) {
                    Intent myintent = new Intent(getActivity(), Ugolok_GOST_8509.class);
                    startActivity(myintent);
                }
                if (itemPosition == 10) {
                    Intent myintent = new Intent(getActivity(), Ugolok_GOST_851086.class);
                    startActivity(myintent);
                }
                if (itemPosition == 11) {
                    Intent myintent = new Intent(getActivity(), Ugol_IS_808_1989.class);
                    startActivity(myintent);
                }
                // Rows 12 to 14 share the metall_shveler icon.
                if (itemPosition == 12) {
                    Intent myintent = new Intent(getActivity(), Shveler_random.class);
                    startActivity(myintent);
                }
                if (itemPosition == 13) {
                    Intent myintent = new Intent(getActivity(), Shveler_GOST_824089.class);
                    startActivity(myintent);
                }
                if (itemPosition == 14) {
                    Intent myintent = new Intent(getActivity(), Shveler_IS808.class);
                    startActivity(myintent);
                }
                // Rows 15 to 18 share the icon_metalbalka icon.
                if (itemPosition == 15) {
                    Intent myintent = new Intent(getActivity(), Balka_random.class);
                    startActivity(myintent);
                }
                if (itemPosition == 16) {
                    Intent myintent = new Intent(getActivity(), Balka_GOST_8239.class);
                    startActivity(myintent);
                }
                if (itemPosition == 17) {
                    Intent myintent = new Intent(getActivity(), Balka_GOST_19425.class);
                    startActivity(myintent);
                }
                if (itemPosition == 18) {
                    Intent myintent = new Intent(getActivity(), Balka_GOST_26020.class);
                    startActivity(myintent);
                }
                // The last three rows each have a distinct icon in imgid.
                if (itemPosition == 19) {
                    Intent myintent = new Intent(getActivity(), Kvadrat_random.class);
                    startActivity(myintent);
                }
                if (itemPosition == 20) {
                    Intent myintent = new Intent(getActivity(), Provoloka_random.class);
                    startActivity(myintent);
                }
                if (itemPosition == 21) {
                    Intent myintent = new Intent(getActivity(), Prokatlist_random.class);
                    startActivity(myintent);
                }

            }
        });
        // The list and its click listener are owned by this view and are rebuilt whenever the
        // fragment recreates it.
        return v;
    }
}
