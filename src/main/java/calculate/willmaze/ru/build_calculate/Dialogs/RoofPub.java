/*
 * Shows a dialog that holds only the roof_pub layout, with the screen behind it blurred by
 * BlurDialogFragment. Callers build it through newInstance, which packs the blur radius,
 * down-scale factor, dimming flag and debug flag into the fragment arguments. onAttach copies
 * those arguments into fields, and the overridden getters pass the fields to the base class when
 * it draws the blur.
 */
package calculate.willmaze.ru.build_calculate.Dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import calculate.willmaze.ru.build_calculate.R;

import fr.tvbarthel.lib.blurdialogfragment.BlurDialogFragment;

public class RoofPub  extends BlurDialogFragment {

    /**
     * newInstance writes these argument keys and onAttach reads them back. If one side is renamed
     * alone, the read returns the Bundle default of 0 or false.
     */
    private static final String BUNDLE_KEY_BLUR_RADIUS = "bundle_key_blur_radius";
    private static final String BUNDLE_KEY_DOWN_SCALE_FACTOR = "bundle_key_down_scale_factor";
    private static final String BUNDLE_KEY_DIMMING = "bundle_key_dimming_effect";
    private static final String BUNDLE_KEY_DEBUG = "bundle_key_debug_effect";

    private int mRadius;
    private float mDownScaleFactor;
    private boolean mDimming;
    private boolean mDebug;
    int decimal;

    /**
     * The values go into the arguments Bundle, not plain fields, so they are still there when
     * Android recreates the fragment through its no-argument constructor.
     */
    public static RoofPub newInstance(int blurRadius, float downScaleFactor, boolean dimming, boolean debug) {
        RoofPub blurDialogFragment = new RoofPub();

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

        // getArguments is used without a check, so the fragment is expected to come from
        // newInstance.
        Bundle args = getArguments();
        mRadius = args.getInt(BUNDLE_KEY_BLUR_RADIUS);
        mDownScaleFactor = args.getFloat(BUNDLE_KEY_DOWN_SCALE_FACTOR);
        mDimming = args.getBoolean(BUNDLE_KEY_DIMMING);
        mDebug = args.getBoolean(BUNDLE_KEY_DEBUG);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        final LayoutInflater inflater = getActivity().getLayoutInflater();
        // No parent is passed because the AlertDialog supplies the container. The dialog gets no
        // title or buttons, only this view.
        final View view = inflater.inflate(R.layout.roof_pub, null);
        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/helvthin.otf");

        builder.setView(view);
        return builder.create();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected boolean isDebugEnable() {
        // Returns the value onAttach read, which is the debug flag given to newInstance.
        return mDebug;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected boolean isDimmingEnable() {
        return mDimming;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected float getDownScaleFactor() {
        return mDownScaleFactor;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected int getBlurRadius() {
        return mRadius;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected boolean isActionBarBlurred() {
        // Unlike the other hooks, this one ignores the arguments, so the action bar is blurred
        // whatever newInstance was given.
        return true;
    }


}
