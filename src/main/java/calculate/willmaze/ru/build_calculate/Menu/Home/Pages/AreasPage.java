/*
 * Shows fourteen area-calculator cards, each holding an icon. onCreateView inflates ploshad_list,
 * looks up every icon and card, and gives each card a click handler that passes the id of its own
 * icon to onAreasCalcClick. That method maps the icon id to a calculator activity, builds an
 * Intent, and hands it to the injected presenter's startIntentAfterAd instead of starting it
 * directly. onResume loads each icon image with Glide, so the images are requested again every
 * time the page returns to the foreground. The presenter field must be injected before any card is
 * clicked.
 */
package calculate.willmaze.ru.build_calculate.Menu.Home.Pages;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import calculate.willmaze.ru.build_calculate.Menu.MainContract;
import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.areas.Circle_pl;
import calculate.willmaze.ru.build_calculate.areas.Pl_Arc;
import calculate.willmaze.ru.build_calculate.areas.Pl_Home;
import calculate.willmaze.ru.build_calculate.areas.Pl_Large_Arc;
import calculate.willmaze.ru.build_calculate.areas.Pl_Mansarda;
import calculate.willmaze.ru.build_calculate.areas.Pl_Pryamoug;
import calculate.willmaze.ru.build_calculate.areas.Pl_Square;
import calculate.willmaze.ru.build_calculate.areas.Pl_Srez;
import calculate.willmaze.ru.build_calculate.areas.Pl_T;
import calculate.willmaze.ru.build_calculate.areas.Pl_Trapec;
import calculate.willmaze.ru.build_calculate.areas.Pl_Triangle;
import calculate.willmaze.ru.build_calculate.areas.Pl_U;
import calculate.willmaze.ru.build_calculate.areas.Pl_Ugolok;
import calculate.willmaze.ru.build_calculate.areas.Pl_Ukos;
import calculate.willmaze.ru.build_calculate.di.Injectable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import javax.inject.Inject;

/**
 * Страница "Площадь" навигации с расчётами площади плоских фигур
 */
public class AreasPage extends Fragment implements Injectable {
    /**
     * Icon views, one per calculator. Their view ids also serve as the keys that onAreasCalcClick
     * switches on.
     */
    private ImageView pl_T, pl_U, pl_mansarda, pl_arc, pl_large_arc, pl_triangle, pl_home, pl_square, pl_trapec, pl_ugolok, pl_ukos, pl_pryamoug, pl_srez, pl_circle;
    /**
     * Clickable cards around the icons. Only the cards get click listeners; the icons themselves
     * have none.
     */
    private CardView tCard, uCard, circleCard, mansardaCard, arcCard, arcLargeCard, triangleCard, squareCard, trapecCard, ugolokCard,
    ukosCard, pryamougCard, srezCard, homeCard;


    /**
     * Field injection: the field is null until the injector runs, and every branch of
     * onAreasCalcClick calls it.
     */
    @Inject
    MainContract.mainContractPresenter mainPresenter;



    /**
     * Выбор и старт расчёта
     */
    private void onAreasCalcClick(int id){
        // Ids come from getId() of the icon views, so each case must match an icon id in
        // ploshad_list. An id with no case falls to default and nothing is started.
        switch (id){
            case R.id.pl_pryamoug:
                Intent pryamoug = new Intent(getActivity(), Pl_Pryamoug.class);
                // Launching is left to the presenter; this fragment never calls startActivity
                // itself.
                mainPresenter.startIntentAfterAd(pryamoug);
                break;
            case R.id.pl_square:
                Intent square = new Intent(getActivity(), Pl_Square.class);
                mainPresenter.startIntentAfterAd(square);
                break;
            case R.id.pl_triangle:
                Intent triangle = new Intent(getActivity(), Pl_Triangle.class);
                mainPresenter.startIntentAfterAd(triangle);
                break;
            case R.id.pl_trapec:
                Intent trapec = new Intent(getActivity(), Pl_Trapec.class);
                mainPresenter.startIntentAfterAd(trapec);
                break;
            case R.id.pl_home:
                Intent home = new Intent(getActivity(), Pl_Home.class);
                mainPresenter.startIntentAfterAd(home);
                break;
            case R.id.pl_arc:
                Intent arc = new Intent(getActivity(), Pl_Arc.class);
                mainPresenter.startIntentAfterAd(arc);
                break;
            case R.id.pl_large_arc:
                Intent largeArc = new Intent(getActivity(), Pl_Large_Arc.class);
                mainPresenter.startIntentAfterAd(largeArc);
                break;
            case R.id.pl_ukos:
                Intent ukos = new Intent(getActivity(), Pl_Ukos.class);
                mainPresenter.startIntentAfterAd(ukos);
                break;
            case R.id.pl_srez:
                Intent srez = new Intent(getActivity(), Pl_Srez.class);
                mainPresenter.startIntentAfterAd(srez);
                break;
            case R.id.pl_circle:
                // The circle case is the one branch whose activity class does not use the Pl_
                // prefix, so keep this mapping in mind when renaming.
                Intent circle = new Intent(getActivity(), Circle_pl.class);
                mainPresenter.startIntentAfterAd(circle);
                break;
            case R.id.pl_mansarda:
                Intent mansarda = new Intent(getActivity(), Pl_Mansarda.class);
                mainPresenter.startIntentAfterAd(mansarda);
                break;
            case R.id.pl_T:
                Intent t = new Intent(getActivity(), Pl_T.class);
                mainPresenter.startIntentAfterAd(t);
                break;
            case R.id.pl_U:
                Intent u = new Intent(getActivity(), Pl_U.class);
                mainPresenter.startIntentAfterAd(u);
                break;
            case R.id.pl_ugolok:
                Intent ugolok = new Intent(getActivity(), Pl_Ugolok.class);
                mainPresenter.startIntentAfterAd(ugolok);
                break;


            // Unknown ids are ignored without any message.
            default:
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns this view and the framework attaches
        // it to the container.
        View view = inflater.inflate(R.layout.ploshad_list, container, false);

        // картинки иконки
        pl_circle = view.findViewById(R.id.pl_circle);
        // обработчики нажатий
        circleCard = view.findViewById(R.id.circleCard);
        // The lambda reads pl_circle only when clicked, so the field must be assigned by then;
        // here it is set just above. The view1 argument, the clicked card, is not used.
        circleCard.setOnClickListener(view1 -> onAreasCalcClick(pl_circle.getId()));

        // картинки иконки
        pl_square = view.findViewById(R.id.pl_square);
        // обработчики нажатий
        squareCard = view.findViewById(R.id.squareCard);
        // Example: tapping squareCard passes R.id.pl_square, which the switch maps to Pl_Square.
        squareCard.setOnClickListener(view1 -> onAreasCalcClick(pl_square.getId()));

        // картинки иконки
        pl_pryamoug = view.findViewById(R.id.pl_pryamoug);
        // обработчики нажатий
        pryamougCard = view.findViewById(R.id.pryamougCard);
        // Card ids such as pryamougCard differ from icon ids such as pl_pryamoug. Only icon ids
        // have cases, so passing the card's own id would fall to default.
        pryamougCard.setOnClickListener(view1 -> onAreasCalcClick(pl_pryamoug.getId()));

        pl_triangle = view.findViewById(R.id.pl_triangle);
        // обработчики нажатий
        triangleCard = view.findViewById(R.id.triangleCard);
        // Same pattern for the triangle: the icon lookup must come before the click can fire, or
        // getId() is called on null.
        triangleCard.setOnClickListener(view1 -> onAreasCalcClick(pl_triangle.getId()));

        // картинки иконки
        pl_ukos = view.findViewById(R.id.pl_ukos);
        // обработчики нажатий
        ukosCard = view.findViewById(R.id.ukosCard);
        // Each card is wired to its own icon. Swapping the icon fields between two handlers would
        // open the wrong calculator without any error.
        ukosCard.setOnClickListener(view1 -> onAreasCalcClick(pl_ukos.getId()));

        // картинки иконки
        pl_srez = view.findViewById(R.id.pl_srez);
        // обработчики нажатий
        srezCard = view.findViewById(R.id.srezCard);
        srezCard.setOnClickListener(view1 -> onAreasCalcClick(pl_srez.getId()));

        // картинки иконки
        pl_trapec = view.findViewById(R.id.pl_trapec);
        // обработчики нажатий
        trapecCard = view.findViewById(R.id.trapecCard);
        // The trapezoid card routes to Pl_Trapec through pl_trapec's id.
        trapecCard.setOnClickListener(view1 -> onAreasCalcClick(pl_trapec.getId()));

        // картинки иконки
        pl_large_arc = view.findViewById(R.id.pl_large_arc);
        // обработчики нажатий
        arcLargeCard = view.findViewById(R.id.arcLargeCard);
        arcLargeCard.setOnClickListener(view1 -> onAreasCalcClick(pl_large_arc.getId()));

        pl_arc = view.findViewById(R.id.pl_arc);
        // обработчики нажатий
        arcCard = view.findViewById(R.id.arcCard);
        // The pl_arc and pl_large_arc cards open two different activities, Pl_Arc and
        // Pl_Large_Arc, so each keeps its own lookup and handler.
        arcCard.setOnClickListener(view1 -> onAreasCalcClick(pl_arc.getId()));

        pl_home = view.findViewById(R.id.pl_home);
        // обработчики нажатий
        homeCard = view.findViewById(R.id.homeCard);
        homeCard.setOnClickListener(view1 -> onAreasCalcClick(pl_home.getId()));

        pl_mansarda = view.findViewById(R.id.pl_mansarda);
        // обработчики нажатий
        mansardaCard = view.findViewById(R.id.mansardaCard);
        // The remaining cards follow the same lookup-then-listener order; adding a calculator
        // needs a field, a lookup here, a case in the switch and an image load in onResume.
        mansardaCard.setOnClickListener(view1 -> onAreasCalcClick(pl_mansarda.getId()));

        pl_ugolok = view.findViewById(R.id.pl_ugolok);
        // обработчики нажатий
        ugolokCard = view.findViewById(R.id.ugolokCard);
        ugolokCard.setOnClickListener(view1 -> onAreasCalcClick(pl_ugolok.getId()));

        pl_T = view.findViewById(R.id.pl_T);
        // обработчики нажатий
        tCard = view.findViewById(R.id.tCard);
        tCard.setOnClickListener(view1 -> onAreasCalcClick(pl_T.getId()));

        pl_U = view.findViewById(R.id.pl_U);
        // обработчики нажатий
        uCard = view.findViewById(R.id.uCard);
        uCard.setOnClickListener(view1 -> onAreasCalcClick(pl_U.getId()));

        // The icon views are still empty at this point; their images are set in onResume.
        return view;
    }

    @Override
    public void onResume() {
        // Fragment requires the super call; leaving it out makes the framework throw.
        super.onResume();

        // Glide.with(this) ties the request to the fragment's lifecycle, so it is paused or
        // cleared along with the fragment. fitCenter scales the image to fit inside the view while
        // keeping its aspect ratio, and the cross-fade animates its appearance.
        Glide.
                with(this).
                asDrawable().
                load(R.mipmap.pl_circle_icon)
                .fitCenter()
                .transition(DrawableTransitionOptions.withCrossFade())

                .into(pl_circle);
        // Each following block repeats the first with another mipmap and target. A target still
        // null because onCreateView lacks its lookup makes into() throw.
        Glide.
                with(this).
                asDrawable().
                load(R.mipmap.pl_kvadrat_icon)
                .fitCenter()
                .transition(DrawableTransitionOptions.withCrossFade())

                .into(pl_square);
        Glide.
                with(this).
                asDrawable().
                load(R.mipmap.pl_pugolnik_icon)
                .fitCenter()
                .transition(DrawableTransitionOptions.withCrossFade())

                .into(pl_pryamoug);
        Glide.
                with(this).
                asDrawable().
                load(R.mipmap.pl_triang_icon)
                .fitCenter()
                .transition(DrawableTransitionOptions.withCrossFade())

                .into(pl_triangle);
        Glide.
                with(this).
                asDrawable().
                load(R.mipmap.pl_kosa_icon)
                .fitCenter()
                .transition(DrawableTransitionOptions.withCrossFade())

                .into(pl_ukos);
        Glide.
                with(this).
                asDrawable().
                load(R.mipmap.pl_spil_icon)
                .fitCenter()
                .transition(DrawableTransitionOptions.withCrossFade())

                .into(pl_srez);
        Glide.
                with(this).
                asDrawable().
                load(R.mipmap.pl_srez_icon)
                .fitCenter()
                .transition(DrawableTransitionOptions.withCrossFade())

                .into(pl_trapec);

        // These loads run on every resume, not just once, because they live in onResume rather
        // than onCreateView.
        Glide.
                with(this).
                asDrawable().
                load(R.mipmap.pl_arc_icon)
                .fitCenter()
                .transition(DrawableTransitionOptions.withCrossFade())

                .into(pl_large_arc);
        Glide.
                with(this).
                asDrawable().
                load(R.mipmap.pl_halfcircle_icon)
                .fitCenter()
                .transition(DrawableTransitionOptions.withCrossFade())

                .into(pl_arc);
        Glide.
                with(this).
                asDrawable().
                load(R.mipmap.pl_home_icon)
                .fitCenter()
                .transition(DrawableTransitionOptions.withCrossFade())

                .into(pl_home);

        // The mansarda icon has its own mipmap, distinct from the house icon loaded just above.
        Glide.
                with(this).
                asDrawable().
                load(R.mipmap.pl_mans_icon)
                .fitCenter()
                .transition(DrawableTransitionOptions.withCrossFade())

                .into(pl_mansarda);
        Glide.
                with(this).
                asDrawable().
                load(R.mipmap.pl_l_icon)
                .fitCenter()
                .transition(DrawableTransitionOptions.withCrossFade())

                .into(pl_ugolok);
        Glide.
                with(this).
                asDrawable().
                load(R.mipmap.pl_t_icon)
                .fitCenter()
                .transition(DrawableTransitionOptions.withCrossFade())

                .into(pl_T);
        // Last of the fourteen loads. The order of the blocks does not matter, since each request
        // targets its own view.
        Glide.
                with(this).
                asDrawable().
                load(R.mipmap.pl_u_icon)
                .fitCenter()
                .transition(DrawableTransitionOptions.withCrossFade())

                .into(pl_U);
    }
}
