/*
 * Declares the typed view holder for the metal calculator page layout. It holds one public final
 * field per exposed view, each set once in the protected constructor. Callers obtain instances
 * through the static inflate and bind factories. These pass R.layout.fragment_page_metall_calcs to
 * ViewDataBinding so the library can build this layout's concrete binding,
 * FragmentPageMetallCalcsBindingImpl. The fields form nine card groups of card, frame, coat, lay
 * and image views, plus a root background, two alert images and one plain View.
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

public abstract class FragmentPageMetallCalcsBinding extends ViewDataBinding {
  /**
   * Coat fields are numbered from 0, while the frame, image and lay fields start at 1. In the
   * Impl's id table coat0 shares the first card group with frame_1, lay_1 and image_1, so coatN
   * belongs with the views numbered N+1.
   */
  @NonNull
  public final ImageView coat0;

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

  /**
   * The nine CardView fields each head one card group. Their declaration order does not follow the
   * Impl's slot order, where mArmatureCard is slot 1 and mProfilTubeCard is slot 6.
   */
  @NonNull
  public final CardView mArmatureCard;

  @NonNull
  public final CardView mBulkCard;

  @NonNull
  public final CardView mCornCard;

  @NonNull
  public final CardView mKvadratCard;

  /**
   * One of two alert images; the Impl places it at slot 48, right after the last card group's
   * image.
   */
  @NonNull
  public final ImageView mListAlert;

  @NonNull
  public final CardView mListCard;

  @NonNull
  public final CardView mProfilTubeCard;

  @NonNull
  public final CardView mProvolkCard;

  @NonNull
  public final CardView mShvelerCard;

  @NonNull
  public final CardView mTubeCard;

  /**
   * Root of the inflated layout, filled from slot 0 of the Impl's array.
   */
  @NonNull
  public final ConstraintLayout mainbg;

  @NonNull
  public final ImageView provolkAlert;

  /**
   * Typed only as View, so a caller that needs a concrete widget type must cast it. The Impl fills
   * it from slot 11, inside the profile tube card group.
   */
  @NonNull
  public final View selectProfilTube;

  /**
   * Parameters arrive in field declaration order. _localFieldCount tells ViewDataBinding how many
   * observable local fields to track, and the Impl passes 0.
   */
  protected FragmentPageMetallCalcsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView coat0, ImageView coat1, ImageView coat2, ImageView coat3,
      ImageView coat4, ImageView coat5, ImageView coat6, ImageView coat7, ImageView coat8,
      FrameLayout frame1, FrameLayout frame2, FrameLayout frame3, FrameLayout frame4,
      FrameLayout frame5, FrameLayout frame6, FrameLayout frame7, FrameLayout frame8,
      FrameLayout frame9, ImageView image1, ImageView image2, ImageView image3, ImageView image4,
      ImageView image5, ImageView image6, ImageView image7, ImageView image8, ImageView image9,
      LinearLayout lay1, LinearLayout lay2, LinearLayout lay3, LinearLayout lay4,
      LinearLayout lay5, LinearLayout lay6, LinearLayout lay7, LinearLayout lay8,
      LinearLayout lay9, CardView mArmatureCard, CardView mBulkCard, CardView mCornCard,
      CardView mKvadratCard, ImageView mListAlert, CardView mListCard, CardView mProfilTubeCard,
      CardView mProvolkCard, CardView mShvelerCard, CardView mTubeCard, ConstraintLayout mainbg,
      ImageView provolkAlert, View selectProfilTube) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coat0 = coat0;
    this.coat1 = coat1;
    this.coat2 = coat2;
    this.coat3 = coat3;
    this.coat4 = coat4;
    this.coat5 = coat5;
    this.coat6 = coat6;
    this.coat7 = coat7;
    this.coat8 = coat8;
    this.frame1 = frame1;
    this.frame2 = frame2;
    this.frame3 = frame3;
    this.frame4 = frame4;
    this.frame5 = frame5;
    this.frame6 = frame6;
    this.frame7 = frame7;
    this.frame8 = frame8;
    this.frame9 = frame9;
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
    this.mArmatureCard = mArmatureCard;
    this.mBulkCard = mBulkCard;
    this.mCornCard = mCornCard;
    this.mKvadratCard = mKvadratCard;
    this.mListAlert = mListAlert;
    this.mListCard = mListCard;
    this.mProfilTubeCard = mProfilTubeCard;
    this.mProvolkCard = mProvolkCard;
    this.mShvelerCard = mShvelerCard;
    this.mTubeCard = mTubeCard;
    this.mainbg = mainbg;
    this.provolkAlert = provolkAlert;
    this.selectProfilTube = selectProfilTube;
  }

  /**
   * Uses DataBindingUtil's default component and inflates with no parent, so the new tree is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentPageMetallCalcsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates against root's layout params; with attachToRoot true the new tree is also added to
   * root.
   */
  @NonNull
  public static FragmentPageMetallCalcsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses the given component object instead of the default one, with the same parent handling as
   * the overload above.
   */
  @NonNull
  @Deprecated
  public static FragmentPageMetallCalcsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPageMetallCalcsBinding>inflateInternal(inflater, R.layout.fragment_page_metall_calcs, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the XML root's layout params are not
   * resolved against any parent.
   */
  @NonNull
  @Deprecated
  public static FragmentPageMetallCalcsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPageMetallCalcsBinding>inflateInternal(inflater, R.layout.fragment_page_metall_calcs, null, false, component);
  }

  /**
   * Builds a binding for a view already inflated from this layout, using the default component.
   */
  public static FragmentPageMetallCalcsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes this layout's id so the library selects the matching binding class, then casts the
   * result to this type.
   */
  @Deprecated
  public static FragmentPageMetallCalcsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentPageMetallCalcsBinding)bind(component, view, R.layout.fragment_page_metall_calcs);
  }
}
