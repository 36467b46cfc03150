/*
 * Fragment for the home tab with nine calculator category cards, each opening its dialog through
 * the injected presenter. onCreateView inflates the layout and reads an animation switch from the
 * default shared preferences. It then looks up the cards and icons, shows an update-info card when
 * Pref allows it, and starts icon rotations if enabled. Click listeners are attached last. Card
 * clicks call onCalcClick directly, while onAnimationEnd holds the same index-to-dialog mapping
 * for AnimateClick callbacks, so the two switches must be kept identical.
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
import calculate.willmaze.ru.build_calculate.Menu.MainWindow;
import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.app.AppPrefs;
import calculate.willmaze.ru.build_calculate.app.Pref;
import calculate.willmaze.ru.build_calculate.di.Injectable;
import calculate.willmaze.ru.build_calculate.utils.AnimateClick;

import javax.inject.Inject;

import timber.log.Timber;

public class MainPage extends Fragment implements AnimateClick.Animate, Injectable {

    private CardView fundamCard;
    private CardView wallsCard;
    private CardView materialsCard;
    private CardView lumberCard;
    private CardView roofCard;
    private CardView volumeCard;
    private CardView earthCard;
    private CardView triangleCard;
    private CardView variousCard;
    private AnimateClick animateClick;
    /**
     * Read from the "main_list_anim" preference in onCreateView, defaulting to true; it decides
     * whether icon rotations start.
     */
    public boolean main_list_anim;
    private Animation animR1, animR2, animR3, animR4, animReverse;
    private ImageView coat1;
    private ImageView coat2;
    private ImageView coat3;
    private ImageView coat4;
    private ImageView coat5;
    private ImageView coat6;
    private ImageView coat7;
    private ImageView coat8;
    private ImageView coat9;
    private CardView updateInfoCard;
    private ImageView closeImproves;

    /**
     * Set by MainPage_MembersInjector; every dialog branch dereferences it.
     */
    @Inject
    MainContract.mainContractPresenter presenter;

    @Inject
    AppPrefs appPrefs;

    /**
     * Within this class it is only assigned, through setMainListener.
     */
    MainWindow mainListener;

    private void onCalcClick(int typeBt) {
        // Indexes 0 to 8 follow the card order used in setOnClick, e.g. 4 comes from roofCard and
        // opens the roofs dialog; any other index does nothing.
        switch (typeBt) {
            case 0:
                presenter.showFundamsDialog();
                break;

            case 1:
                presenter.showWallsDialog();
                break;

            case 2:
                presenter.showMaterialsDialog();
                break;

            case 3:
                presenter.showLumbersDialog();
                break;

            case 4:
                presenter.showRoofsDialog();
                break;

            case 5:
                presenter.showVolumesDialog();
                break;

            case 6:
                presenter.showEarthsDialog();
                break;

            case 7:
                presenter.showTrialglesDialog();
                break;

            case 8:
                presenter.showOthersDialog();
                break;
        }
    }

    /**
     * Needs the card fields already found by findViewById; called before the lookups, every
     * setOnClickListener call would hit a null card.
     */
    private void setOnClick() {
        fundamCard.setOnClickListener(view -> onCalcClick(0));
        wallsCard.setOnClickListener(view -> onCalcClick(1));
        materialsCard.setOnClickListener(view -> onCalcClick(2));
        lumberCard.setOnClickListener(view -> onCalcClick(3));
        roofCard.setOnClickListener(view -> onCalcClick(4));
        volumeCard.setOnClickListener(view -> onCalcClick(5));
        earthCard.setOnClickListener(view -> onCalcClick(6));
        triangleCard.setOnClickListener(view -> onCalcClick(7));
        variousCard.setOnClickListener(view -> onCalcClick(8));
    }

    private void setupImproves() {
        // Any exception is printed and swallowed, so fragment creation goes on and the card keeps
        // the visibility set in the layout.
        try {
            Timber.d("IGLU_APP -> setupImproves init");
            // The card is shown only when Pref reports it may be; otherwise it is left untouched.
            if (Pref.canShowImprove()) {
                Timber.d("IGLU_APP -> setupImproves canShowImprove");
                // Closing hides the card at once and passes false to Pref.showImproveDialog, so
                // the stored flag changes along with the view.
                closeImproves.setOnClickListener(v -> {
                    updateInfoCard.setVisibility(View.GONE);
                    Pref.showImproveDialog(false);
                });
                updateInfoCard.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAnimationEnd(int typeBt) {
        // Same mapping as onCalcClick, used when AnimateClick finishes; changing one switch
        // without the other would make the two click paths open different dialogs.
        switch (typeBt) {
            case 0:
                presenter.showFundamsDialog();
                break;

            case 1:
                presenter.showWallsDialog();
                break;

            case 2:
                presenter.showMaterialsDialog();
                break;

            case 3:
                presenter.showLumbersDialog();
                break;

            case 4:
                presenter.showRoofsDialog();
                break;

            case 5:
                presenter.showVolumesDialog();
                break;

            case 6:
                presenter.showEarthsDialog();
                break;

            case 7:
                presenter.showTrialglesDialog();
                break;

            case 8:
                presenter.showOthersDialog();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.list_main_tab, container, false);
        animateClick = new AnimateClick(this);
        // Default shared preferences are used; a missing "main_list_anim" key counts as true, so
        // animations are on for a fresh install.
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getActivity());
        main_list_anim = sp.getBoolean("main_list_anim", true);
        fundamCard = v.findViewById(R.id.fundamCard);
        wallsCard = v.findViewById(R.id.wallsCard);
        materialsCard = v.findViewById(R.id.materialsCard);
        lumberCard = v.findViewById(R.id.lumberCard);
        roofCard = v.findViewById(R.id.roofCard);
        volumeCard = v.findViewById(R.id.volumeCard);
        earthCard = v.findViewById(R.id.earthCard);
        triangleCard = v.findViewById(R.id.triangleCard);
        variousCard = v.findViewById(R.id.variousCard);
        updateInfoCard = v.findViewById(R.id.update_info_card);
        closeImproves = v.findViewById(R.id.close_improves);
        // Runs only after updateInfoCard and closeImproves are found, because it uses both.
        setupImproves();
        coat1 = v.findViewById(R.id.coat1);
        coat2 = v.findViewById(R.id.coat2);
        coat3 = v.findViewById(R.id.coat3);
        coat4 = v.findViewById(R.id.coat4);
        coat5 = v.findViewById(R.id.coat5);
        coat6 = v.findViewById(R.id.coat6);
        coat7 = v.findViewById(R.id.coat7);
        coat8 = v.findViewById(R.id.coat8);
        coat9 = v.findViewById(R.id.coat9);

        // When disabled, no animation is loaded and the icons stay still.
        if (main_list_anim) {
            //загрузка анимации для иконок
            animR1 = AnimationUtils.loadAnimation(getActivity(), R.anim.list_icon_rotate1);
            animR2 = AnimationUtils.loadAnimation(getActivity(), R.anim.list_icon_rotate2);
            animR3 = AnimationUtils.loadAnimation(getActivity(), R.anim.list_icon_rotate3);
            animR4 = AnimationUtils.loadAnimation(getActivity(), R.anim.list_icon_rotate4);
            animReverse = AnimationUtils.loadAnimation(getActivity(), R.anim.main_icon_rotate_reverse);
            //Анимация для иконок в списке
            try {
                // Odd-numbered icons get animR1 and even-numbered ones animReverse, so neighbours
                // turn opposite ways; failures are printed and ignored so the view is still
                // returned.
                coat1.startAnimation(animR1);
                coat2.startAnimation(animReverse);
                coat3.startAnimation(animR1);
                coat4.startAnimation(animReverse);
                coat5.startAnimation(animR1);
                coat6.startAnimation(animReverse);
                coat7.startAnimation(animR1);
                coat8.startAnimation(animReverse);
                coat9.startAnimation(animR1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Listeners are attached last, once every card field has been assigned.
        setOnClick();
        return v;
    }

    /**
     * Stores the listener without using it anywhere in this class.
     */
    public void setMainListener(MainWindow listener) {
        this.mainListener = listener;
    }
}
