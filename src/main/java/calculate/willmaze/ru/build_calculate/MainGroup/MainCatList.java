/*
 * Inflates the main category list and, when the main_list_anim preference allows, starts rotation
 * animations on nine icon views. The preference is read from the default shared preferences each
 * time the view is created and defaults to true. volumepub and roofpub open the volume and roof
 * dialogs through the activity's framework fragment manager, and setMainListener stores a
 * MainWindow reference.
 */
package calculate.willmaze.ru.build_calculate.MainGroup;

import android.app.DialogFragment;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import androidx.fragment.app.Fragment;
import androidx.cardview.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import calculate.willmaze.ru.build_calculate.Dialogs.RoofPub;
import calculate.willmaze.ru.build_calculate.Dialogs.VolumePub;
import calculate.willmaze.ru.build_calculate.MainWindow;
import calculate.willmaze.ru.build_calculate.R;

public class MainCatList extends Fragment{

    /**
     * Copied from the preference in onCreateView; changing this field later does not stop
     * animations already running.
     */
    public boolean main_list_anim;

    CardView variousList;
    ImageView coat1;
    ImageView coat2;
    ImageView coat3;
    ImageView coat4;
    ImageView coat5;
    ImageView coat6;
    ImageView coat7;
    ImageView coat8;
    ImageView coat9;
    Animation animR1;
    Animation animR2;
    Animation animR3;
    Animation animR4;
    MainWindow mainListener;

    public void setMainListener(MainWindow mainListener) {
        this.mainListener = mainListener;}
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.list_main_tab, container, false);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        main_list_anim =prefs.getBoolean("main_list_anim", true);

        coat1 = view.findViewById(R.id.coat1);
        coat2 = view.findViewById(R.id.coat2);
        coat3 = view.findViewById(R.id.coat3);
        coat4 = view.findViewById(R.id.coat4);
        coat5 = view.findViewById(R.id.coat5);
        coat6 = view.findViewById(R.id.coat6);
        coat7 = view.findViewById(R.id.coat7);
        coat8 = view.findViewById(R.id.coat8);
        coat9 = view.findViewById(R.id.coat9);

        // Four animations are loaded and shared across nine views, so views given the same
        // instance, such as coat1, coat5 and coat9 with animR1, turn in step.
        if (main_list_anim) {
            animR1 = AnimationUtils.loadAnimation(getActivity(), R.anim.list_icon_rotate1);
            animR2 = AnimationUtils.loadAnimation(getActivity(), R.anim.list_icon_rotate2);
            animR3 = AnimationUtils.loadAnimation(getActivity(), R.anim.list_icon_rotate3);
            animR4 = AnimationUtils.loadAnimation(getActivity(), R.anim.list_icon_rotate4);

            // findViewById returns null for an id missing from the layout, and the exception that
            // follows is caught and logged, so the views after the failing one stay still instead
            // of the fragment crashing.
            try {
                coat1.startAnimation(animR1);
                coat2.startAnimation(animR2);
                coat3.startAnimation(animR3);
                coat4.startAnimation(animR4);
                coat5.startAnimation(animR1);
                coat6.startAnimation(animR3);
                coat7.startAnimation(animR4);
                coat8.startAnimation(animR2);
                coat9.startAnimation(animR1);


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return view;
    }
    public void volumepub(){
        // Uses getActivity().getFragmentManager() because the dialog is a framework
        // DialogFragment, not an androidx one; the arguments go to VolumePub.newInstance as given,
        // and the dialog is shown under the tag blur_sample.
        DialogFragment dialog = VolumePub.newInstance(3, 4.0f, false, false);
        dialog.show(getActivity().getFragmentManager(), "blur_sample");
    }

    public void roofpub(){
        DialogFragment dialog = RoofPub.newInstance(3, 4.0f, false, false);
        dialog.show(getActivity().getFragmentManager(), "blur_sample");
    }

}
