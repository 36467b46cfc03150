/*
 * Exposes thirty-six views of the dialog_make_purchase layout as final fields, set once through
 * the protected constructor by a concrete subclass. Among them are four RecyclerViews, six
 * CardViews and twelve AppCompatTextViews, several of which come in numbered pairs. The static
 * inflate and bind methods hand the layout resource to ViewDataBinding, which creates that
 * subclass. Overloads without a component insert DataBindingUtil's default component and forward
 * to the deprecated versions. This class sets no text, adapter, listener or visibility on any of
 * the views.
 */
package calculate.willmaze.ru.build_calculate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import calculate.willmaze.ru.build_calculate.R;

public abstract class DialogMakePurchaseBinding extends ViewDataBinding {
  /**
   * Each of the four RecyclerViews shows nothing until an adapter and layout manager are attached
   * to it; none is set here.
   */
  @NonNull
  public final RecyclerView advFuncRecycler;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ConstraintLayout coordinatorLayout;

  @NonNull
  public final CardView inappCard;

  @NonNull
  public final TextView inappCardTitle;

  @NonNull
  public final RecyclerView inappRecycler;

  @NonNull
  public final NestedScrollView mainView;

  @NonNull
  public final RecyclerView noAdsRecycler;

  @NonNull
  public final FrameLayout preloaderView;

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

  @NonNull
  public final CardView subsCardNoAdsadvFunc;

  /**
   * The numbered fields, such as subsDurationText and subsDurationText2, are separate views passed
   * as separate arguments, so each one has to be updated on its own.
   */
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
   * SwipeRefreshLayout reports pulls only through a listener registered on it, and this class
   * registers none.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters follow the field order, which is alphabetical by field name. Many of them share a
   * type: twelve AppCompatTextViews, six TextViews, six CardViews and four ImageViews. A
   * misordered subclass call therefore still compiles and silently binds fields to the wrong
   * views.
   */
  protected DialogMakePurchaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView advFuncRecycler, ImageView backBtn, ConstraintLayout coordinatorLayout,
      CardView inappCard, TextView inappCardTitle, RecyclerView inappRecycler,
      NestedScrollView mainView, RecyclerView noAdsRecycler, FrameLayout preloaderView,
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
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks, and
    // it sizes the listener storage that the library keeps.
    super(_bindingComponent, _root, _localFieldCount);
    this.advFuncRecycler = advFuncRecycler;
    this.backBtn = backBtn;
    this.coordinatorLayout = coordinatorLayout;
    this.inappCard = inappCard;
    this.inappCardTitle = inappCardTitle;
    this.inappRecycler = inappRecycler;
    this.mainView = mainView;
    this.noAdsRecycler = noAdsRecycler;
    this.preloaderView = preloaderView;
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
  public static DialogMakePurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMakePurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached tree with no parent layout
    // parameters, which the caller must place.
    return ViewDataBinding.<DialogMakePurchaseBinding>inflateInternal(inflater, R.layout.dialog_make_purchase, null, false, component);
  }

  @NonNull
  public static DialogMakePurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMakePurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root supplies layout parameters, and attachToRoot additionally adds the inflated
    // tree to root.
    return ViewDataBinding.<DialogMakePurchaseBinding>inflateInternal(inflater, R.layout.dialog_make_purchase, root, attachToRoot, component);
  }

  public static DialogMakePurchaseBinding bind(@NonNull View view) {
    // The default component stays null unless one has been installed through DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMakePurchaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's mapper checks the view's layout tag against dialog_make_purchase and rejects a
    // mismatch, so the cast only sees bindings of this layout.
    return (DialogMakePurchaseBinding)bind(component, view, R.layout.dialog_make_purchase);
  }
}
