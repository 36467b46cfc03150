/*
 * Declares the abstract binding for the simpler purchase dialog layout: one public final field per
 * id'd view, plus static factories. The protected constructor just stores the views it is given,
 * so which view lands in which field is decided entirely by the subclass that passes them in.
 * Every inflate overload ends in inflateInternal with the dialog_make_purchase_simple layout, and
 * every bind overload ends in the base bind with that same layout id. The overloads without a
 * component argument use DataBindingUtil's default component.
 */
package calculate.willmaze.ru.build_calculate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import calculate.willmaze.ru.build_calculate.R;

public abstract class DialogMakePurchaseSimpleBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView advFuncRecycler;

  @NonNull
  public final ImageView backBtn;

  /**
   * Typed as ConstraintLayout even though the name says coordinator. The CoordinatorLayout root is
   * held separately in the subclass's rootView.
   */
  @NonNull
  public final ConstraintLayout coordinatorLayout;

  /**
   * Plain View, so only base View methods are available on it without a cast.
   */
  @NonNull
  public final View delimeterTop;

  @NonNull
  public final CardView inappCard;

  @NonNull
  public final TextView inappCardTitle;

  @NonNull
  public final RecyclerView inappRecycler;

  @NonNull
  public final RecyclerView noAdsRecycler;

  @NonNull
  public final ImageView purchaseIcon;

  @NonNull
  public final TextView subsActiveCardTitle;

  @NonNull
  public final RecyclerView subsActiveRecycler;

  @NonNull
  public final ImageView subsAdvInfoIcon;

  @NonNull
  public final CardView subsCardActive;

  @NonNull
  public final CardView subsCardNoAds;

  /**
   * The second subscription card. Its price block uses the fields ending in 2 below, while the
   * first card uses the unsuffixed fields.
   */
  @NonNull
  public final CardView subsCardNoAdsadvFunc;

  @NonNull
  public final AppCompatTextView subsDurationText;

  @NonNull
  public final AppCompatTextView subsDurationText2;

  @NonNull
  public final TextView subsFuncCardTitle;

  @NonNull
  public final CardView subsFuncPriceCont;

  @NonNull
  public final ImageView subsInfoIcon;

  @NonNull
  public final AppCompatTextView subsMonthPriceTitle;

  @NonNull
  public final AppCompatTextView subsMonthPriceTitle2;

  @NonNull
  public final AppCompatTextView subsMonthPriceValue;

  @NonNull
  public final AppCompatTextView subsMonthPriceValue2;

  @NonNull
  public final TextView subsNoadsCardTitle;

  @NonNull
  public final AppCompatTextView subsPlusAdvDesc;

  @NonNull
  public final AppCompatTextView subsPlusAdvTitle;

  @NonNull
  public final AppCompatTextView subsPlusDesc;

  @NonNull
  public final AppCompatTextView subsPlusTitle;

  @NonNull
  public final CardView subsPriceCont;

  @NonNull
  public final AppCompatTextView subsPriceText;

  @NonNull
  public final AppCompatTextView subsPriceText2;

  @NonNull
  public final TextView subsTitleTempView;

  /**
   * Filled from the swipe_refresh view. Any refresh listener on it has to be attached by the
   * caller, because this class only holds the reference.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView titleText;

  /**
   * The parameter order here fixes the order the subclass must pass its cast views in. Adding,
   * removing or reordering a parameter means the subclass call has to change with it.
   * _localFieldCount goes straight to the base class as the number of observed fields.
   */
  protected DialogMakePurchaseSimpleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView advFuncRecycler, ImageView backBtn,
      ConstraintLayout coordinatorLayout, View delimeterTop, CardView inappCard,
      TextView inappCardTitle, RecyclerView inappRecycler, RecyclerView noAdsRecycler,
      ImageView purchaseIcon, TextView subsActiveCardTitle, RecyclerView subsActiveRecycler,
      ImageView subsAdvInfoIcon, CardView subsCardActive, CardView subsCardNoAds,
      CardView subsCardNoAdsadvFunc, AppCompatTextView subsDurationText,
      AppCompatTextView subsDurationText2, TextView subsFuncCardTitle, CardView subsFuncPriceCont,
      ImageView subsInfoIcon, AppCompatTextView subsMonthPriceTitle,
      AppCompatTextView subsMonthPriceTitle2, AppCompatTextView subsMonthPriceValue,
      AppCompatTextView subsMonthPriceValue2, TextView subsNoadsCardTitle,
      AppCompatTextView subsPlusAdvDesc, AppCompatTextView subsPlusAdvTitle,
      AppCompatTextView subsPlusDesc, AppCompatTextView subsPlusTitle, CardView subsPriceCont,
      AppCompatTextView subsPriceText, AppCompatTextView subsPriceText2,
      TextView subsTitleTempView, SwipeRefreshLayout swipeRefresh, TextView titleText) {
    // The base class is set up first so the fields below are assigned on an already-initialised
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.advFuncRecycler = advFuncRecycler;
    this.backBtn = backBtn;
    this.coordinatorLayout = coordinatorLayout;
    this.delimeterTop = delimeterTop;
    this.inappCard = inappCard;
    this.inappCardTitle = inappCardTitle;
    this.inappRecycler = inappRecycler;
    this.noAdsRecycler = noAdsRecycler;
    this.purchaseIcon = purchaseIcon;
    this.subsActiveCardTitle = subsActiveCardTitle;
    this.subsActiveRecycler = subsActiveRecycler;
    this.subsAdvInfoIcon = subsAdvInfoIcon;
    this.subsCardActive = subsCardActive;
    this.subsCardNoAds = subsCardNoAds;
    this.subsCardNoAdsadvFunc = subsCardNoAdsadvFunc;
    this.subsDurationText = subsDurationText;
    this.subsDurationText2 = subsDurationText2;
    this.subsFuncCardTitle = subsFuncCardTitle;
    this.subsFuncPriceCont = subsFuncPriceCont;
    this.subsInfoIcon = subsInfoIcon;
    this.subsMonthPriceTitle = subsMonthPriceTitle;
    this.subsMonthPriceTitle2 = subsMonthPriceTitle2;
    this.subsMonthPriceValue = subsMonthPriceValue;
    this.subsMonthPriceValue2 = subsMonthPriceValue2;
    this.subsNoadsCardTitle = subsNoadsCardTitle;
    this.subsPlusAdvDesc = subsPlusAdvDesc;
    this.subsPlusAdvTitle = subsPlusAdvTitle;
    this.subsPlusDesc = subsPlusDesc;
    this.subsPlusTitle = subsPlusTitle;
    this.subsPriceCont = subsPriceCont;
    this.subsPriceText = subsPriceText;
    this.subsPriceText2 = subsPriceText2;
    this.subsTitleTempView = subsTitleTempView;
    this.swipeRefresh = swipeRefresh;
    this.titleText = titleText;
  }

  @NonNull
  public static DialogMakePurchaseSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the deprecated two-argument form with the default component, so the view is
    // inflated with no parent and not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogMakePurchaseSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form but using the default component, so root and attachToRoot
    // behave exactly as they do there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMakePurchaseSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With false, root (when non-null)
    // only supplies layout parameters, as LayoutInflater does.
    return ViewDataBinding.<DialogMakePurchaseSimpleBinding>inflateInternal(inflater, R.layout.dialog_make_purchase_simple, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogMakePurchaseSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller must add the returned root view to a container
    // itself.
    return ViewDataBinding.<DialogMakePurchaseSimpleBinding>inflateInternal(inflater, R.layout.dialog_make_purchase_simple, null, false, component);
  }

  public static DialogMakePurchaseSimpleBinding bind(@NonNull View view) {
    // Binds an already-inflated view of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMakePurchaseSimpleBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the general binding type, so the cast narrows it to this class. The
    // layout id tells it which binding to build for the view.
    return (DialogMakePurchaseSimpleBinding)bind(component, view, R.layout.dialog_make_purchase_simple);
  }
}
