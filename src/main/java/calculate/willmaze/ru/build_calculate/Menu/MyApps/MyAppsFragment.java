/*
 * Shows a screen of cards that link to other apps. onCreateView inflates the layout, creates the
 * Helpfull helper, fetches the Firebase Analytics instance and then binds the views, so both the
 * helper and the analytics field exist before any click listener is attached. Each card listener
 * passes a fixed number to openApp. openApp logs an "apps_frag" event whose "my_apps" value names
 * the card, then calls the matching Helpfull method with the fragment's context.
 */
package calculate.willmaze.ru.build_calculate.Menu.MyApps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.plugins.Helpfull;

import com.google.firebase.analytics.FirebaseAnalytics;

public class MyAppsFragment extends Fragment {

    ImageView blockImage, volumeImage, excavatImage, geometryImage;
    CardView appCapaGo, appExcavatGo, appBlocksGo, appGeometryGo;

    Helpfull hp;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_our_apps, container, false);

        hp = new Helpfull();
        // If getInstance throws, the exception is printed and mFirebaseAnalytics stays null. Each
        // logEvent call in openApp then throws inside its own try block, so the click still
        // reaches the helper method.
        try {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }

        findViews(v);

        return v;
    }

    /**
     * Assigned in onCreateView and read only by openApp.
     */
    FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Maps a card number to one analytics label and one Helpfull call: 1 blocks, 2 volumes, 3
     * excavation, 5 geometry, 4 pro. A number with no case does nothing. Logging and the helper
     * call are separate steps, so an exception while logging does not stop the helper call.
     */
    private void openApp(int id)
    {
        switch (id)
        {
            case 1:
                try {
                    Bundle params = new Bundle();
                    params.putString("my_apps", "click_on_blocks");
                    mFirebaseAnalytics.logEvent("apps_frag", params);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                hp.blocks_download(getContext());
                break;
            case 2:
                try {
                    Bundle params = new Bundle();
                    params.putString("my_apps", "click_on_volumes");
                    mFirebaseAnalytics.logEvent("apps_frag", params);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                hp.capacity_download(getContext());
                break;
            case 3:
                try {
                    Bundle params = new Bundle();
                    params.putString("my_apps", "click_on_excavat");
                    mFirebaseAnalytics.logEvent("apps_frag", params);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                hp.excavation_download(getContext());
                break;
            case 5:
                try {
                    Bundle params = new Bundle();
                    params.putString("my_apps", "click_on_geometry");
                    mFirebaseAnalytics.logEvent("apps_frag", params);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                hp.app_geometry_download(getContext());
                break;
            case 4:
                try {
                    Bundle params = new Bundle();
                    params.putString("my_apps", "click_on_pro");
                    mFirebaseAnalytics.logEvent("apps_frag", params);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                hp.pro_download(getContext());
                break;
        }
    }

    /**
     * Looks up the four images and four cards in the inflated view v, then wires each card to its
     * openApp number. If an id is missing from dialog_our_apps, the cast of the null result
     * succeeds and setOnClickListener throws.
     */
    private void findViews(View v)
    {
        blockImage = (ImageView) v.findViewById(R.id.blockImage);
        volumeImage = (ImageView) v.findViewById(R.id.volumeImage);
        excavatImage = (ImageView) v.findViewById(R.id.excavatImage);
        geometryImage = (ImageView) v.findViewById(R.id.geometryImage);
        appCapaGo = (CardView) v.findViewById(R.id.appCapaGo);
        appExcavatGo = (CardView) v.findViewById(R.id.appExcavatGo);
        appBlocksGo = (CardView) v.findViewById(R.id.appBlocksGo);
        appGeometryGo = (CardView) v.findViewById(R.id.appGeometryGo);

        // These numbers must match the cases in openApp; the geometry card uses 5, not 4.
        appBlocksGo.setOnClickListener(view -> {
            openApp(1);
        });
        appCapaGo.setOnClickListener(view -> {
            openApp(2);
        });

        appExcavatGo.setOnClickListener(view -> {
            openApp(3);
        });

        appGeometryGo.setOnClickListener(view -> {
            openApp(5);
        });
    }
}
