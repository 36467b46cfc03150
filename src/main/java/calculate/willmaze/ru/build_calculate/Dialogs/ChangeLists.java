package calculate.willmaze.ru.build_calculate.Dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import calculate.willmaze.ru.build_calculate.ListAdapters.ChangeListAdapter;
import calculate.willmaze.ru.build_calculate.R;

import fr.tvbarthel.lib.blurdialogfragment.BlurDialogFragment;

/**
 * Blurred dialog that lists change notes, built from three string arrays in resources.
 */
public class ChangeLists extends BlurDialogFragment {

    private static final String       BUNDLE_KEY_BLUR_RADIUS    = "bundle_key_blur_radius";
    private static final String       BUNDLE_KEY_DOWN_SCALE_FACTOR    = "bundle_key_down_scale_factor";
    private static final String       BUNDLE_KEY_DIMMING = "bundle_key_dimming_effect";
    private static final String       BUNDLE_KEY_DEBUG= "bundle_key_debug_effect";

    private int mRadius;
    private float mDownScaleFactor;
    private boolean mDimming;
    private boolean mDebug;
    String[] versions;
    String[] dates;
    String[] notes;
    ListView list;

    int decimal;

    /**
     * Settings go into arguments rather than fields, so a fragment recreated by the framework
     * keeps the same blur radius, scale, dimming and debug flags.
     */
    public static ChangeLists newInstance(int blurRadius, float downScaleFactor, boolean dimming, boolean debug) {
        ChangeLists blurDialogFragment = new  ChangeLists();

        final Bundle args = new Bundle();
        args.putInt(BUNDLE_KEY_BLUR_RADIUS, blurRadius);
        args.putFloat(BUNDLE_KEY_DOWN_SCALE_FACTOR, downScaleFactor);
        args.putBoolean(BUNDLE_KEY_DIMMING, dimming);
        args.putBoolean(BUNDLE_KEY_DEBUG, debug);
        blurDialogFragment.setArguments(args);

        return blurDialogFragment;
    }

    @Override
    protected int getBlurRadius() {
        return mRadius;
    }

    @Override
    protected float getDownScaleFactor() {
        return mDownScaleFactor;
    }

    @Override
    protected boolean isActionBarBlurred() {
        // The action bar is always blurred, whatever the arguments say.
        return true;
    }

    @Override
    protected boolean isDimmingEnable() {
        return mDimming;
    }

    @Override
    protected boolean isDebugEnable() {
        return mDebug;
    }

    /**
     * Blur settings are copied from the arguments here, before the base class asks for them
     * through the getters. Arguments are read without a null check, so the fragment must be built
     * through newInstance.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        final Bundle args = getArguments();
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
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        final LayoutInflater inflater = getActivity().getLayoutInflater();
        // Inflated with no parent because the builder's setView attaches it to the dialog.
        final View dialogView = inflater.inflate(R.layout.dialog_changelist, null);
        builder.setView(dialogView);

        Resources res = getResources();
        // The three arrays go to the adapter separately, in version, date, note order.
        versions    = res.getStringArray(R.array.changes_version);
        dates       = res.getStringArray(R.array.changes_date);
        notes       = res.getStringArray(R.array.changes_note);

        list        = dialogView.findViewById(R.id.list);

        ChangeListAdapter adapter = new ChangeListAdapter(getActivity(), versions, dates, notes);

        list.setAdapter(adapter);

        return builder.create();
    }
}
