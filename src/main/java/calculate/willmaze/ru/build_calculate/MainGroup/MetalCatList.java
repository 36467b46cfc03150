/*
 * Inflates the metal category tab and, when the main_list_anim preference is on (it defaults to
 * true when unset), starts rotate animations on its nine icon views. The preference is read each
 * time the view is created, so a change in settings takes effect the next time this fragment
 * builds its view.
 */
package calculate.willmaze.ru.build_calculate.MainGroup;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import calculate.willmaze.ru.build_calculate.R;

public class MetalCatList extends Fragment {

    Animation animR1, animR2, animR3, animR4;
    /**
     * Public copy of the preference, overwritten on every onCreateView.
     */
    public boolean main_list_anim;

    ImageView coat0, coat1, coat2, coat3, coat4, coat5, coat6, coat7, coat8;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.list_metall_tab, container, false);

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getActivity());
        main_list_anim = sp.getBoolean("main_list_anim", true);

        coat0 = (ImageView) v.findViewById(R.id.coat0);
        coat1 = (ImageView) v.findViewById(R.id.coat1);
        coat2 = (ImageView) v.findViewById(R.id.coat2);
        coat3 = (ImageView) v.findViewById(R.id.coat3);
        coat4 = (ImageView) v.findViewById(R.id.coat4);
        coat5 = (ImageView) v.findViewById(R.id.coat5);
        coat6 = (ImageView) v.findViewById(R.id.coat6);
        coat7 = (ImageView) v.findViewById(R.id.coat7);
        coat8 = (ImageView) v.findViewById(R.id.coat8);

        // With animation off the icons stay still and the four animation fields stay null. Only
        // four animations are loaded for nine icons, so the same instance is started on several
        // views; for example, animR4 runs on coat0, coat4 and coat7.
        if (main_list_anim) {
            animR1 = AnimationUtils.loadAnimation(getActivity(), R.anim.list_icon_rotate1);
            animR2 = AnimationUtils.loadAnimation(getActivity(), R.anim.list_icon_rotate2);
            animR3 = AnimationUtils.loadAnimation(getActivity(), R.anim.list_icon_rotate3);
            animR4 = AnimationUtils.loadAnimation(getActivity(), R.anim.list_icon_rotate4);

            coat0.startAnimation(animR4);
            coat1.startAnimation(animR1);
            coat2.startAnimation(animR2);
            coat3.startAnimation(animR3);
            coat4.startAnimation(animR4);
            coat5.startAnimation(animR1);
            coat6.startAnimation(animR3);
            coat7.startAnimation(animR4);
            coat8.startAnimation(animR2);
        }

        return v;
    }

}
