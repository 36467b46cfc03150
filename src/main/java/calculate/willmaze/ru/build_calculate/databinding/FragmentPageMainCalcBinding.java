/*
 * Gives fragment code typed, non-null handles to the views of the fragment_page_main_calc layout.
 * It holds nine each of numbered coat, frame, image and lay views, and eight cards each paired by
 * name with a plain View: earth, lumber, materials, roof, triangle, various, volume and walls. It
 * also holds a fundamCard with its fundAlert image, the mainbg ConstraintLayout, and two child
 * bindings for nested layouts. Every static inflate or bind factory resolves through
 * ViewDataBinding with this layout id, and the protected constructor stores each reference once in
 * a final field. The overloads without a component use DataBindingUtil's default one.
 */
package calculate.willmaze.ru.build_calculate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import calculate.willmaze.ru.build_calculate.R;

public abstract class FragmentPageMainCalcBinding extends ViewDataBinding {
  /**
   * coat1 to coat9, like the frame, image and lay sets, are nine separate fields rather than an
   * array. Code that handles them as a series must name each one and keep the numbers in step.
   */
  @NonNull
  public final ImageView coat1;

  @NonNull
  public final ImageView coat2;

  @NonNull
  public final ImageView coat3;

  @NonNull
  public final ImageView coat4;

  @NonNull
  public final ImageView coat5;

  @NonNull
  public final ImageView coat6;

  @NonNull
  public final ImageView coat7;

  @NonNull
  public final ImageView coat8;

  @NonNull
  public final ImageView coat9;

  @NonNull
  public final CardView earthCard;

  /**
   * The companion views are typed as plain View, so only View methods are reachable without a
   * cast.
   */
  @NonNull
  public final View earthView;

  @NonNull
  public final FrameLayout frame1;

  @NonNull
  public final FrameLayout frame2;

  @NonNull
  public final FrameLayout frame3;

  @NonNull
  public final FrameLayout frame4;

  @NonNull
  public final FrameLayout frame5;

  @NonNull
  public final FrameLayout frame6;

  @NonNull
  public final FrameLayout frame7;

  @NonNull
  public final FrameLayout frame8;

  @NonNull
  public final FrameLayout frame9;

  /**
   * fundAlert is an image; fundamCard is the only card here without a companion View.
   */
  @NonNull
  public final ImageView fundAlert;

  @NonNull
  public final CardView fundamCard;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final ImageView image5;

  @NonNull
  public final ImageView image6;

  @NonNull
  public final ImageView image7;

  @NonNull
  public final ImageView image8;

  @NonNull
  public final ImageView image9;

  @NonNull
  public final LinearLayout lay1;

  @NonNull
  public final LinearLayout lay2;

  @NonNull
  public final LinearLayout lay3;

  @NonNull
  public final LinearLayout lay4;

  @NonNull
  public final LinearLayout lay5;

  @NonNull
  public final LinearLayout lay6;

  @NonNull
  public final LinearLayout lay7;

  @NonNull
  public final LinearLayout lay8;

  @NonNull
  public final LinearLayout lay9;

  @NonNull
  public final CardView lumberCard;

  @NonNull
  public final View lumberView;

  /**
   * mainbg is the only ConstraintLayout exposed; the other containers are FrameLayout,
   * LinearLayout or CardView.
   */
  @NonNull
  public final ConstraintLayout mainbg;

  @NonNull
  public final CardView materialsCard;

  @NonNull
  public final View materialsView;

  @NonNull
  public final CardView roofCard;

  @NonNull
  public final View roofView;

  @NonNull
  public final CardView triangleCard;

  @NonNull
  public final View triangleView;

  @NonNull
  public final CardView variousCard;

  @NonNull
  public final View variousView;

  /**
   * A binding, not a view: it belongs to a nested layout, its own fields reach the nested views,
   * and its root sits inside this binding's tree.
   */
  @NonNull
  public final ViewMainPurchaseReleaseInfoBinding viewPurchaseReleaseInfo;

  @NonNull
  public final ViewMainReleaseInfoTextsBinding viewReleaseInfoTexts;

  @NonNull
  public final CardView volumeCard;

  @NonNull
  public final View volumeView;

  @NonNull
  public final CardView wallsCard;

  @NonNull
  public final View wallsView;

  /**
   * Parameters follow the case-sensitive alphabetical order of the field names, so fundAlert
   * precedes fundamCard. With runs of same-typed neighbours such as coat1 to coat9, a swapped
   * argument still compiles and wires the wrong view.
   */
  protected FragmentPageMainCalcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView coat1, ImageView coat2, ImageView coat3, ImageView coat4, ImageView coat5,
      ImageView coat6, ImageView coat7, ImageView coat8, ImageView coat9, CardView earthCard,
      View earthView, FrameLayout frame1, FrameLayout frame2, FrameLayout frame3,
      FrameLayout frame4, FrameLayout frame5, FrameLayout frame6, FrameLayout frame7,
      FrameLayout frame8, FrameLayout frame9, ImageView fundAlert, CardView fundamCard,
      ImageView image1, ImageView image2, ImageView image3, ImageView image4, ImageView image5,
      ImageView image6, ImageView image7, ImageView image8, ImageView image9, LinearLayout lay1,
      LinearLayout lay2, LinearLayout lay3, LinearLayout lay4, LinearLayout lay5,
      LinearLayout lay6, LinearLayout lay7, LinearLayout lay8, LinearLayout lay9,
      CardView lumberCard, View lumberView, ConstraintLayout mainbg, CardView materialsCard,
      View materialsView, CardView roofCard, View roofView, CardView triangleCard,
      View triangleView, CardView variousCard, View variousView,
      ViewMainPurchaseReleaseInfoBinding viewPurchaseReleaseInfo,
      ViewMainReleaseInfoTextsBinding viewReleaseInfoTexts, CardView volumeCard, View volumeView,
      CardView wallsCard, View wallsView) {
    // The count of observable fields goes to the base class; the fields stored below are only view
    // and child-binding references.
    super(_bindingComponent, _root, _localFieldCount);
    this.coat1 = coat1;
    this.coat2 = coat2;
    this.coat3 = coat3;
    this.coat4 = coat4;
    this.coat5 = coat5;
    this.coat6 = coat6;
    this.coat7 = coat7;
    this.coat8 = coat8;
    this.coat9 = coat9;
    this.earthCard = earthCard;
    this.earthView = earthView;
    this.frame1 = frame1;
    this.frame2 = frame2;
    this.frame3 = frame3;
    this.frame4 = frame4;
    this.frame5 = frame5;
    this.frame6 = frame6;
    this.frame7 = frame7;
    this.frame8 = frame8;
    this.frame9 = frame9;
    this.fundAlert = fundAlert;
    this.fundamCard = fundamCard;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.image5 = image5;
    this.image6 = image6;
    this.image7 = image7;
    this.image8 = image8;
    this.image9 = image9;
    this.lay1 = lay1;
    this.lay2 = lay2;
    this.lay3 = lay3;
    this.lay4 = lay4;
    this.lay5 = lay5;
    this.lay6 = lay6;
    this.lay7 = lay7;
    this.lay8 = lay8;
    this.lay9 = lay9;
    this.lumberCard = lumberCard;
    this.lumberView = lumberView;
    this.mainbg = mainbg;
    this.materialsCard = materialsCard;
    this.materialsView = materialsView;
    this.roofCard = roofCard;
    this.roofView = roofView;
    this.triangleCard = triangleCard;
    this.triangleView = triangleView;
    this.variousCard = variousCard;
    this.variousView = variousView;
    this.viewPurchaseReleaseInfo = viewPurchaseReleaseInfo;
    this.viewReleaseInfoTexts = viewReleaseInfoTexts;
    this.volumeCard = volumeCard;
    this.volumeView = volumeView;
    this.wallsCard = wallsCard;
    this.wallsView = wallsView;
  }

  @NonNull
  public static FragmentPageMainCalcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root at once; with false, root only lends its
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPageMainCalcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks which binding subclass comes back, and the generic argument types the
    // result.
    return ViewDataBinding.<FragmentPageMainCalcBinding>inflateInternal(inflater, R.layout.fragment_page_main_calc, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPageMainCalcBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the tree is not attached and gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPageMainCalcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPageMainCalcBinding>inflateInternal(inflater, R.layout.fragment_page_main_calc, null, false, component);
  }

  /**
   * view must be the root of an inflated fragment_page_main_calc tree, since the lookup is keyed
   * by that layout id.
   */
  public static FragmentPageMainCalcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPageMainCalcBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding, so the result is cast to this type.
    return (FragmentPageMainCalcBinding)bind(component, view, R.layout.fragment_page_main_calc);
  }
}
