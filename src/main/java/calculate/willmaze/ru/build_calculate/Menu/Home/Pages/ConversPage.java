/*
 * Fragment that lists unit converters and opens the chosen converter screen through the presenter.
 * onCreateView fills a RecyclerView with titles from the ConverterList string array and registers
 * this fragment as the row click listener. A row click is passed to AnimateClick together with the
 * row position. When the animation finishes, onAnimationEnd maps that position to a converter
 * activity and hands the intent to the presenter.
 */
package calculate.willmaze.ru.build_calculate.Menu.Home.Pages;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import calculate.willmaze.ru.build_calculate.converters.Celsium_farengheit;
import calculate.willmaze.ru.build_calculate.converters.Gramm_funt;
import calculate.willmaze.ru.build_calculate.converters.Gramm_uncii;
import calculate.willmaze.ru.build_calculate.converters.Joule_Kilokall;
import calculate.willmaze.ru.build_calculate.converters.Kilogramm_funt;
import calculate.willmaze.ru.build_calculate.converters.Kvt_joule;
import calculate.willmaze.ru.build_calculate.converters.Litr_Pinta;
import calculate.willmaze.ru.build_calculate.converters.Litr_gallon;
import calculate.willmaze.ru.build_calculate.converters.Metr_fut;
import calculate.willmaze.ru.build_calculate.converters.Metr_yard;
import calculate.willmaze.ru.build_calculate.converters.Mpa_FntInch;
import calculate.willmaze.ru.build_calculate.converters.Mpa_Kgcm;
import calculate.willmaze.ru.build_calculate.converters.Santim_duim;
import calculate.willmaze.ru.build_calculate.Menu.Adapters.ConverterAdapter;
import calculate.willmaze.ru.build_calculate.Menu.Adapters.ConverterViewHolder;
import calculate.willmaze.ru.build_calculate.Menu.MainContract;
import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.di.Injectable;
import calculate.willmaze.ru.build_calculate.utils.AnimateClick;

import javax.inject.Inject;

public class ConversPage extends Fragment implements ConverterViewHolder.onClickConverter, AnimateClick.Animate, Injectable {

    RecyclerView list;
    /**
     * Null until onCreateView runs; onConverterClick dereferences it, so rows can only be handled
     * once the view has been created.
     */
    private AnimateClick animateClick;

    /**
     * Set by ConversPage_MembersInjector; every branch of onAnimationEnd dereferences it.
     */
    @Inject
    MainContract.mainContractPresenter mainPresenter;

    @Override
    public void onAnimationEnd(int typeClick) {
        // The switch assumes row positions follow the order of the ConverterList array: 0 opens
        // Celsium_farengheit, 12 opens Mpa_FntInch. Any other value, such as 13, matches no case
        // and nothing starts, so adding a row to the array needs a new case here.
        switch (typeClick) {
            case 0:
                // The intent variable declared in this case is reused by the later cases, since
                // all cases of a switch share one scope.
                Intent intent = new Intent(getActivity(), Celsium_farengheit.class);
                // The fragment does not call startActivity itself; the presenter decides how and
                // when the intent is launched.
                mainPresenter.startIntentAfterAd(intent);
                break;

            case 1:
                intent = new Intent(getActivity(), Santim_duim.class);
                mainPresenter.startIntentAfterAd(intent);
                break;

            case 2:
                intent = new Intent(getActivity(), Metr_fut.class);
                mainPresenter.startIntentAfterAd(intent);
                break;

            case 3:
                intent = new Intent(getActivity(), Metr_yard.class);
                mainPresenter.startIntentAfterAd(intent);
                break;

            case 4:
                intent = new Intent(getActivity(), Kilogramm_funt.class);
                mainPresenter.startIntentAfterAd(intent);
                break;

            case 5:
                intent = new Intent(getActivity(), Gramm_funt.class);
                mainPresenter.startIntentAfterAd(intent);
                break;

            case 6:
                intent = new Intent(getActivity(), Gramm_uncii.class);
                mainPresenter.startIntentAfterAd(intent);
                break;

            case 7:
                intent = new Intent(getActivity(), Joule_Kilokall.class);
                mainPresenter.startIntentAfterAd(intent);
                break;

            case 8:
                intent = new Intent(getActivity(), Kvt_joule.class);
                mainPresenter.startIntentAfterAd(intent);
                break;

            case 9:
                intent = new Intent(getActivity(), Litr_Pinta.class);
                mainPresenter.startIntentAfterAd(intent);
                break;

            case 10:
                intent = new Intent(getActivity(), Litr_gallon.class);
                mainPresenter.startIntentAfterAd(intent);
                break;

            case 11:
                intent = new Intent(getActivity(), Mpa_Kgcm.class);
                mainPresenter.startIntentAfterAd(intent);
                break;

            case 12:
                intent = new Intent(getActivity(), Mpa_FntInch.class);
                mainPresenter.startIntentAfterAd(intent);
                break;
        }
    }

    @Override
    public void onConverterClick(View v, int position) {
        // A tap does not open a screen at once: AnimateClick animates the tapped view and later
        // calls onAnimationEnd with this same position.
        animateClick.animate(v, position);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.converter_list, container, false);
        // This fragment is passed as the Animate callback, which is how onAnimationEnd gets
        // called.
        animateClick = new AnimateClick(this);

        ConverterAdapter converterAdapter = new ConverterAdapter();
        // Row titles come from resources, so the list order and the switch in onAnimationEnd must
        // be kept in step.
        converterAdapter.setData(getResources().getStringArray(R.array.ConverterList));
        // The adapter reports row clicks back to onConverterClick on this fragment.
        converterAdapter.setListener(this, getContext());

        list = v.findViewById(R.id.list);
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        list.setLayoutManager(llm);
        // Tells RecyclerView that content changes do not change its own size, so it can skip a
        // full relayout on item updates.
        list.setHasFixedSize(true);
        list.setAdapter(converterAdapter);
        return v;
    }

    @Override
    public void onResume() {
        // Only delegates to the superclass; no refresh happens on resume.
        super.onResume();
    }
}
