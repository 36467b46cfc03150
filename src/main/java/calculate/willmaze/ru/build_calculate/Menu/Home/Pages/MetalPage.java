/*
 * Fragment for the metal tab that shows nine metal calculator cards; tapping a card asks the
 * injected presenter to open the matching dialog. onCreateView inflates the layout and reads the
 * same main_list_anim preference as the home tab. It then looks up the cards and icons, optionally
 * starts icon rotations, and attaches click listeners last. There is no AnimateClick step: clicks
 * go straight to onMetalCalcClick.
 */
package calculate.willmaze.ru.build_calculate.Menu.Home.Pages;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import calculate.willmaze.ru.build_calculate.Menu.MainContract;
import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.di.Injectable;

import javax.inject.Inject;

public class MetalPage extends Fragment implements Injectable {

    private CardView mArmatureCard;
    private CardView mProfilTubeCard;
    private CardView mTubeCard;
    private CardView mCornCard;
    private CardView mShvelerCard;
    private CardView mBulkCard;
    private CardView mKvadratCard;
    private CardView mProvolkCard;
    private CardView mListCard;
    /**
     * Filled from the "main_list_anim" preference, default true; it gates loading and starting the
     * icon rotations.
     */
    public boolean main_list_anim;
    private Animation animR1, animR2, animR3, animR4;
    private ImageView coat0;
    private ImageView coat1;
    private ImageView coat2;
    private ImageView coat3;
    private ImageView coat4;
    private ImageView coat5;
    private ImageView coat6;
    private ImageView coat7;
    private ImageView coat8;

    /**
     * Every case of onMetalCalcClick dereferences this field, so it must be set before a card can
     * be tapped.
     */
    @Inject
    MainContract.mainContractPresenter presenter;

    private void onMetalCalcClick(int typeBt) {
        // Indexes 0 to 8 match the card order in setOnClick, e.g. 3 comes from mCornCard and opens
        // the corn dialog; any other value does nothing.
        switch (typeBt) {
            case 0:
                presenter.showMetArmatureDialog();
                break;

            case 1:
                presenter.showMetProfileTubeDialog();
                break;

            case 2:
                presenter.showMetTubeDialog();
                break;

            case 3:
                presenter.showMetCornDialog();
                break;

            case 4:
                presenter.showMetShvelDialog();
                break;

            case 5:
                presenter.showMetBulkDialog();
                break;

            case 6:
                presenter.showMetKvadratDialog();
                break;

            case 7:
                presenter.showMetProvolokDialog();
                break;

            case 8:
                presenter.showMetListDialog();
                break;
        }
    }

    /**
     * Depends on the card fields found in onCreateView, which is why it is called only after those
     * lookups.
     */
    private void setOnClick() {
        mArmatureCard.setOnClickListener(view -> onMetalCalcClick(0));
        mProfilTubeCard.setOnClickListener(view -> onMetalCalcClick(1));
        mTubeCard.setOnClickListener(view -> onMetalCalcClick(2));
        mCornCard.setOnClickListener(view -> onMetalCalcClick(3));
        mShvelerCard.setOnClickListener(view -> onMetalCalcClick(4));
        mBulkCard.setOnClickListener(view -> onMetalCalcClick(5));
        mKvadratCard.setOnClickListener(view -> onMetalCalcClick(6));
        mProvolkCard.setOnClickListener(view -> onMetalCalcClick(7));
        mListCard.setOnClickListener(view -> onMetalCalcClick(8));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.list_metall_tab, container, false);
        // A missing key reads as true, so a fresh install shows the rotations.
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getActivity());
        main_list_anim = sp.getBoolean("main_list_anim", true);
        mArmatureCard = v.findViewById(R.id.mArmatureCard);
        mProfilTubeCard = v.findViewById(R.id.mProfilTubeCard);
        mTubeCard = v.findViewById(R.id.mTubeCard);
        mCornCard = v.findViewById(R.id.mCornCard);
        mShvelerCard = v.findViewById(R.id.mShvelerCard);
        mBulkCard = v.findViewById(R.id.mBulkCard);
        mKvadratCard = v.findViewById(R.id.mKvadratCard);
        mProvolkCard = v.findViewById(R.id.mProvolkCard);
        mListCard = v.findViewById(R.id.mListCard);
        coat0 = v.findViewById(R.id.coat0);
        coat1 = v.findViewById(R.id.coat1);
        coat2 = v.findViewById(R.id.coat2);
        coat3 = v.findViewById(R.id.coat3);
        coat4 = v.findViewById(R.id.coat4);
        coat5 = v.findViewById(R.id.coat5);
        coat6 = v.findViewById(R.id.coat6);
        coat7 = v.findViewById(R.id.coat7);
        coat8 = v.findViewById(R.id.coat8);

        // When the preference is false, the animation fields stay null and the icons are not
        // animated.
        if (main_list_anim) {
            //загрузка анимации для иконок
            animR1 = AnimationUtils.loadAnimation(getActivity(), R.anim.list_icon_rotate1);
            animR2 = AnimationUtils.loadAnimation(getActivity(), R.anim.list_icon_rotate2);
            animR3 = AnimationUtils.loadAnimation(getActivity(), R.anim.list_icon_rotate3);
            animR4 = AnimationUtils.loadAnimation(getActivity(), R.anim.list_icon_rotate4);
            //Анимация для иконок в списке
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

        // Listeners are attached last, after every card field has been assigned.
        setOnClick();
        return v;
    }
}
