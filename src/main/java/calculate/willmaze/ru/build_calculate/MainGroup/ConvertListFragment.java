/*
 * Shows a scrolling list of unit conversions, opens the matching converter activity when a row is
 * tapped, and then may show an interstitial ad. onCreateView loads the first ad, builds the
 * adapter from the ConverterList string array and registers this fragment as the click callback,
 * so taps reach onConverterClick with the row position. The ad object is shared state: its close
 * listener requests a fresh ad each time, and interstitialshow shows one only when loading has
 * finished.
 */
package calculate.willmaze.ru.build_calculate.MainGroup;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.dialog_convert_list.Celsium_farengheit;
import calculate.willmaze.ru.build_calculate.dialog_convert_list.ConverterAdapter;
import calculate.willmaze.ru.build_calculate.dialog_convert_list.ConverterViewHolder;
import calculate.willmaze.ru.build_calculate.dialog_convert_list.Gramm_funt;
import calculate.willmaze.ru.build_calculate.dialog_convert_list.Gramm_uncii;
import calculate.willmaze.ru.build_calculate.dialog_convert_list.Joule_Kilokall;
import calculate.willmaze.ru.build_calculate.dialog_convert_list.Kilogramm_funt;
import calculate.willmaze.ru.build_calculate.dialog_convert_list.Kvt_joule;
import calculate.willmaze.ru.build_calculate.dialog_convert_list.Litr_Pinta;
import calculate.willmaze.ru.build_calculate.dialog_convert_list.Litr_gallon;
import calculate.willmaze.ru.build_calculate.dialog_convert_list.Metr_fut;
import calculate.willmaze.ru.build_calculate.dialog_convert_list.Metr_yard;
import calculate.willmaze.ru.build_calculate.dialog_convert_list.Mpa_FntInch;
import calculate.willmaze.ru.build_calculate.dialog_convert_list.Mpa_Kgcm;
import calculate.willmaze.ru.build_calculate.dialog_convert_list.Santim_duim;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Implements the view holder's click interface so the adapter can report tapped positions back
 * here.
 */
public class ConvertListFragment extends Fragment implements ConverterViewHolder.onClickConverter {
    /**
     * Created anew on each onCreateView call and null before the first one, so interstitialshow
     * must not run before the view exists.
     */
    private InterstitialAd interstitial;
    RecyclerView list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.converter_list, container, false);

        // The ad unit id comes from the AdMobActiv string resource and is set before loadAd is
        // called.
        interstitial = new InterstitialAd(getContext());
        interstitial.setAdUnitId(getString(R.string.AdMobActiv));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
        // After the user closes an ad, the same object is loaded again so that a later tap has an
        // ad ready.
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitial.loadAd(adRequest);
            }
        });

        ConverterAdapter adapter = new ConverterAdapter();
        // Row order comes from the ConverterList array, and the switch in onConverterClick assumes
        // this same order, so reordering the array means reordering its cases.
        adapter.setData(getResources().getStringArray(R.array.ConverterList));
        adapter.setListener(this,getContext());

        list=view.findViewById(R.id.list);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        list.setLayoutManager(layoutManager);

        // Tells the RecyclerView that adapter content changes do not change its own size, so it
        // can skip re-measuring.
        list.setHasFixedSize(true);
        list.setAdapter(adapter);


        return view;

    }

    @Override
    public void onConverterClick(int position) {
        // Positions 0 to 12 each open one converter activity, and any other position matches no
        // case and does nothing, so a fourteenth array entry would need its own case. Example:
        // position 4 starts Kilogramm_funt and then offers an ad.
        switch (position) {
            case 0:
                startActivity(new Intent(getActivity(), Celsium_farengheit.class));
                interstitialshow();
                break;
            case 1:
                startActivity(new Intent(getActivity(), Santim_duim.class));
                interstitialshow();
                break;
            case 2:
                startActivity(new Intent(getActivity(), Metr_fut.class));
                interstitialshow();
                break;
            case 3:
                startActivity(new Intent(getActivity(), Metr_yard.class));
                interstitialshow();
                break;
            case 4:
                startActivity(new Intent(getActivity(), Kilogramm_funt.class));
                interstitialshow();
                break;
            case 5:
                startActivity(new Intent(getActivity(), Gramm_funt.class));
                interstitialshow();
                break;
            case 6:
                startActivity(new Intent(getActivity(), Gramm_uncii.class));
                interstitialshow();
                break;
            case 7:
                startActivity(new Intent(getActivity(), Joule_Kilokall.class));
                interstitialshow();
                break;
            case 8:
                startActivity(new Intent(getActivity(), Kvt_joule.class));
                interstitialshow();
                break;
            case 9:
                startActivity(new Intent(getActivity(), Litr_Pinta.class));
                interstitialshow();
                break;
            case 10:
                startActivity(new Intent(getActivity(), Litr_gallon.class));
                interstitialshow();
                break;
            case 11:
                startActivity(new Intent(getActivity(), Mpa_Kgcm.class));
                interstitialshow();
                break;
            case 12:
                startActivity(new Intent(getActivity(), Mpa_FntInch.class));
                interstitialshow();
                break;
        }
    }


    /**
     * If no ad has finished loading, for example right after the fragment opens or just after one
     * was closed, nothing is shown and the call returns quietly.
     */
    public void interstitialshow() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AdRequest adRequest = new AdRequest.Builder().build();
        Log.d("TAG", "The interstitial load start.");
    }
}
