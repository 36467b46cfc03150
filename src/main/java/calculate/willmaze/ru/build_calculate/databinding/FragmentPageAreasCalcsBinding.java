/*
 * Gives fragment code typed, non-null handles to the fourteen cards and fourteen image views of
 * the fragment_page_areas_calcs layout, so they can be used without lookups by id. Every static
 * inflate or bind factory ends in ViewDataBinding, which returns the concrete subclass. That
 * subclass locates the views and passes them to the protected constructor, which stores each one
 * once in a final field. The overloads without a component argument fill in DataBindingUtil's
 * default component, while the deprecated ones let the caller choose it.
 */
package calculate.willmaze.ru.build_calculate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import calculate.willmaze.ru.build_calculate.R;

public abstract class FragmentPageAreasCalcsBinding extends ViewDataBinding {
  /**
   * Cards and images pair up only by their shape suffix, for example circleCard with plCircle;
   * nothing in this class ties a card to its image except the matching names.
   */
  @NonNull
  public final CardView arcCard;

  @NonNull
  public final CardView arcLargeCard;

  @NonNull
  public final CardView circleCard;

  @NonNull
  public final CardView homeCard;

  @NonNull
  public final CardView mansardaCard;

  @NonNull
  public final ImageView plArc;

  @NonNull
  public final ImageView plCircle;

  @NonNull
  public final ImageView plHome;

  @NonNull
  public final ImageView plLargeArc;

  @NonNull
  public final ImageView plMansarda;

  @NonNull
  public final ImageView plPryamoug;

  @NonNull
  public final ImageView plSquare;

  @NonNull
  public final ImageView plSrez;

  @NonNull
  public final ImageView plT;

  @NonNull
  public final ImageView plTrapec;

  @NonNull
  public final ImageView plTriangle;

  @NonNull
  public final ImageView plU;

  @NonNull
  public final ImageView plUgolok;

  @NonNull
  public final ImageView plUkos;

  @NonNull
  public final CardView pryamougCard;

  @NonNull
  public final CardView squareCard;

  @NonNull
  public final CardView srezCard;

  @NonNull
  public final CardView tCard;

  @NonNull
  public final CardView trapecCard;

  @NonNull
  public final CardView triangleCard;

  @NonNull
  public final CardView uCard;

  @NonNull
  public final CardView ugolokCard;

  @NonNull
  public final CardView ukosCard;

  /**
   * Parameters follow the alphabetical order of the field names, not the order of views in the
   * layout. All cards share one type and all images another, so passing two of them swapped still
   * compiles and silently wires the wrong view.
   */
  protected FragmentPageAreasCalcsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView arcCard, CardView arcLargeCard, CardView circleCard, CardView homeCard,
      CardView mansardaCard, ImageView plArc, ImageView plCircle, ImageView plHome,
      ImageView plLargeArc, ImageView plMansarda, ImageView plPryamoug, ImageView plSquare,
      ImageView plSrez, ImageView plT, ImageView plTrapec, ImageView plTriangle, ImageView plU,
      ImageView plUgolok, ImageView plUkos, CardView pryamougCard, CardView squareCard,
      CardView srezCard, CardView tCard, CardView trapecCard, CardView triangleCard, CardView uCard,
      CardView ugolokCard, CardView ukosCard) {
    // The base class receives the count of observable fields to track; the subclass for this
    // layout passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.arcCard = arcCard;
    this.arcLargeCard = arcLargeCard;
    this.circleCard = circleCard;
    this.homeCard = homeCard;
    this.mansardaCard = mansardaCard;
    this.plArc = plArc;
    this.plCircle = plCircle;
    this.plHome = plHome;
    this.plLargeArc = plLargeArc;
    this.plMansarda = plMansarda;
    this.plPryamoug = plPryamoug;
    this.plSquare = plSquare;
    this.plSrez = plSrez;
    this.plT = plT;
    this.plTrapec = plTrapec;
    this.plTriangle = plTriangle;
    this.plU = plU;
    this.plUgolok = plUgolok;
    this.plUkos = plUkos;
    this.pryamougCard = pryamougCard;
    this.squareCard = squareCard;
    this.srezCard = srezCard;
    this.tCard = tCard;
    this.trapecCard = trapecCard;
    this.triangleCard = triangleCard;
    this.uCard = uCard;
    this.ugolokCard = ugolokCard;
    this.ukosCard = ukosCard;
  }

  /**
   * With attachToRoot true the inflated tree is added to root at once; with false, root only
   * supplies layout parameters and adding the view is left to the caller.
   */
  @NonNull
  public static FragmentPageAreasCalcsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPageAreasCalcsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chosen here decides which binding subclass comes back, and the generic
    // argument types the result.
    return ViewDataBinding.<FragmentPageAreasCalcsBinding>inflateInternal(inflater, R.layout.fragment_page_areas_calcs, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPageAreasCalcsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPageAreasCalcsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPageAreasCalcsBinding>inflateInternal(inflater, R.layout.fragment_page_areas_calcs, null, false, component);
  }

  /**
   * view must be the root of an already inflated fragment_page_areas_calcs tree, because the
   * lookup is keyed by that layout id.
   */
  public static FragmentPageAreasCalcsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPageAreasCalcsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding, hence the cast to this type.
    return (FragmentPageAreasCalcsBinding)bind(component, view, R.layout.fragment_page_areas_calcs);
  }
}
