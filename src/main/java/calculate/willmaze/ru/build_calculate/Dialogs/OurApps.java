/*
 * Shows a blurred alert dialog with four cards, and each card passes the current activity to a
 * Helpfull method. newInstance stores the blur settings in the fragment's arguments, and onAttach
 * copies them into the fields. The overridden getters at the end of the class then report those
 * fields back to the blur base class. The settings live in the arguments, so they return when the
 * system recreates the fragment; build it only through newInstance.
 */
package calculate.willmaze.ru.build_calculate.Dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.plugins.Helpfull;

import fr.tvbarthel.lib.blurdialogfragment.BlurDialogFragment;

/**
 * Blurred dialog with the developer's other apps (the cards of dialog_our_apps); a card opens the
 * app's store page through Helpfull.
 */
public class OurApps extends BlurDialogFragment {

    /**
     * Argument keys. newInstance writes them and onAttach reads them, so both sides must use the
     * same constant.
     */
    private static final String BUNDLE_KEY_BLUR_RADIUS = "bundle_key_blur_radius";
    private static final String BUNDLE_KEY_DOWN_SCALE_FACTOR = "bundle_key_down_scale_factor";
    private static final String BUNDLE_KEY_DIMMING = "bundle_key_dimming_effect";
    private static final String BUNDLE_KEY_DEBUG = "bundle_key_debug_effect";

    private int mRadius;
    private float mDownScaleFactor;
    private boolean mDimming;
    private boolean mDebug;
    Helpfull hp;

    /**
     * Example: newInstance(8, 4f, true, false) makes getBlurRadius return 8, getDownScaleFactor 4f
     * and isDimmingEnable true once the fragment is attached.
     */
    public static OurApps newInstance(int blurRadius, float downScaleFactor, boolean dimming, boolean debug) {
        OurApps blurDialogFragment = new OurApps();

        Bundle args = new Bundle();
        args.putInt(BUNDLE_KEY_BLUR_RADIUS, blurRadius);
        args.putFloat(BUNDLE_KEY_DOWN_SCALE_FACTOR, downScaleFactor);
        args.putBoolean(BUNDLE_KEY_DIMMING, dimming);
        args.putBoolean(BUNDLE_KEY_DEBUG, debug);
        blurDialogFragment.setArguments(args);

        return blurDialogFragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Assumes the fragment was created through newInstance. If no arguments were set,
        // getArguments() returns null and these reads throw.
        Bundle args = getArguments();
        mRadius = args.getInt(BUNDLE_KEY_BLUR_RADIUS);
        mDownScaleFactor = args.getFloat(BUNDLE_KEY_DOWN_SCALE_FACTOR);
        mDimming = args.getBoolean(BUNDLE_KEY_DIMMING);
        mDebug = args.getBoolean(BUNDLE_KEY_DEBUG);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        final LayoutInflater inflater = getActivity().getLayoutInflater();
        // A null parent is passed because AlertDialog.Builder.setView attaches the view itself.
        final View view = inflater.inflate(R.layout.dialog_our_apps, null);
        // A fresh Helpfull is made on each dialog creation, and the click lambdas below read this
        // field when they fire.
        hp = new Helpfull();

        // Each listener calls getActivity() at click time, so it uses whatever activity the
        // fragment is attached to at that moment.
        view.findViewById(R.id.appBlocksGo).setOnClickListener(v -> hp.blocks_download(getActivity()));
        view.findViewById(R.id.appCapaGo).setOnClickListener(v -> hp.capacity_download(getActivity()));
        view.findViewById(R.id.appExcavatGo).setOnClickListener(v -> hp.excavation_download(getActivity()));
        view.findViewById(R.id.appGeometryGo).setOnClickListener(v -> hp.app_geometry_download(getActivity()));

        builder.setView(view);
        return builder.create();
    }

    @Override
    protected boolean isDebugEnable() {
        return mDebug;
    }

    @Override
    protected boolean isDimmingEnable() {
        return mDimming;
    }

    @Override
    protected float getDownScaleFactor() {
        return mDownScaleFactor;
    }

    @Override
    protected int getBlurRadius() {
        return mRadius;
    }

    @Override
    protected boolean isActionBarBlurred() {
        return true;
    }
}
