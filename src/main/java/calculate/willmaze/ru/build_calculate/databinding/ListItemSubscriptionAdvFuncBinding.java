/*
 * Holds typed references to the eleven views of the list_item_subscription_adv_func layout, a
 * subscription offer with price, duration, monthly price, extra-feature title and description and
 * a buy button, together with the AugmentedSkuDetails it presents. New trees are inflated from
 * R.layout.list_item_subscription_adv_func through ViewDataBinding.inflateInternal, while an
 * existing tree is wrapped through the base bind. The overloads without a component insert
 * DataBindingUtil's default one and delegate to the deprecated forms. A concrete subclass supplies
 * the located views to the constructor and implements setSku, whose stored mSku getSku returns.
 */
package calculate.willmaze.ru.build_calculate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.billing.billingrepo.billdb.AugmentedSkuDetails;

public abstract class ListItemSubscriptionAdvFuncBinding extends ViewDataBinding {
  @NonNull
  public final CardView buySubsBtn;

  @NonNull
  public final AppCompatTextView buySubsBtnText;

  @NonNull
  public final CardView mainParamCard;

  @NonNull
  public final ConstraintLayout mainView;

  @NonNull
  public final AppCompatTextView subsDurationText;

  @NonNull
  public final AppCompatTextView subsMonthPriceTitle;

  @NonNull
  public final AppCompatTextView subsMonthPriceValue;

  @NonNull
  public final TextView subsPlusDesc;

  @NonNull
  public final TextView subsPlusTitle;

  @NonNull
  public final CardView subsPriceCont;

  @NonNull
  public final AppCompatTextView subsPriceText;

  /**
   * Offer shown by the row; it starts null and is written only through a subclass's setSku, so
   * getSku can return null.
   */
  @Bindable
  protected AugmentedSkuDetails mSku;

  /**
   * Takes the eleven views in alphabetical field order and stores each in a final field; a
   * subclass must line up each argument with the right view because several share a type, such as
   * three CardViews.
   */
  protected ListItemSubscriptionAdvFuncBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView buySubsBtn, AppCompatTextView buySubsBtnText,
      CardView mainParamCard, ConstraintLayout mainView, AppCompatTextView subsDurationText,
      AppCompatTextView subsMonthPriceTitle, AppCompatTextView subsMonthPriceValue,
      TextView subsPlusDesc, TextView subsPlusTitle, CardView subsPriceCont,
      AppCompatTextView subsPriceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buySubsBtn = buySubsBtn;
    this.buySubsBtnText = buySubsBtnText;
    this.mainParamCard = mainParamCard;
    this.mainView = mainView;
    this.subsDurationText = subsDurationText;
    this.subsMonthPriceTitle = subsMonthPriceTitle;
    this.subsMonthPriceValue = subsMonthPriceValue;
    this.subsPlusDesc = subsPlusDesc;
    this.subsPlusTitle = subsPlusTitle;
    this.subsPriceCont = subsPriceCont;
    this.subsPriceText = subsPriceText;
  }

  /**
   * Implemented by the subclass, which controls whether a new SKU only replaces mSku or also
   * triggers a rebind.
   */
  public abstract void setSku(@Nullable AugmentedSkuDetails sku);

  @Nullable
  public AugmentedSkuDetails getSku() {
    return mSku;
  }

  /**
   * attachToRoot true adds the row to root; false lets root supply only layout parameters, as a
   * list adapter needs when the list attaches the row later.
   */
  @NonNull
  public static ListItemSubscriptionAdvFuncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the root gets no container layout parameters and the caller must attach
   * it.
   */
  @NonNull
  public static ListItemSubscriptionAdvFuncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemSubscriptionAdvFuncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated inflate forms use inflateInternal with
    // R.layout.list_item_subscription_adv_func and return the binding for that layout.
    return ViewDataBinding.<ListItemSubscriptionAdvFuncBinding>inflateInternal(inflater, R.layout.list_item_subscription_adv_func, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ListItemSubscriptionAdvFuncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemSubscriptionAdvFuncBinding>inflateInternal(inflater, R.layout.list_item_subscription_adv_func, null, false, component);
  }

  /**
   * The view must be the root of a list_item_subscription_adv_func tree, because the overload
   * below casts the base result to this type.
   */
  public static ListItemSubscriptionAdvFuncBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemSubscriptionAdvFuncBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ListItemSubscriptionAdvFuncBinding)bind(component, view, R.layout.list_item_subscription_adv_func);
  }
}
