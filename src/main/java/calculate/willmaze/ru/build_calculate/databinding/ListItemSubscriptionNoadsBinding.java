/*
 * Gives typed, non-null references to eight views of list_item_subscription_noads plus a bindable
 * sku, along with static factories that create the binding. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.list_item_subscription_noads. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent(). The object returned is
 * a subclass that fills the fields through the protected constructor and implements setSku.
 */
package calculate.willmaze.ru.build_calculate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

/**
 * Holds the views of list_item_subscription_noads and an optional sku.
 */
public abstract class ListItemSubscriptionNoadsBinding extends ViewDataBinding {
  @NonNull
  public final CardView buySubsBtn;

  @NonNull
  public final AppCompatTextView buySubsBtnText;

  @NonNull
  public final ConstraintLayout mainView;

  @NonNull
  public final AppCompatTextView subsDurationText;

  @NonNull
  public final AppCompatTextView subsMonthPriceTitle;

  @NonNull
  public final AppCompatTextView subsMonthPriceValue;

  @NonNull
  public final CardView subsPriceCont;

  @NonNull
  public final AppCompatTextView subsPriceText;

  /**
   * Protected so the subclass's setSku can write it. It is null until setSku runs, and getSku
   * returns it unchanged.
   */
  @Bindable
  protected AugmentedSkuDetails mSku;

  /**
   * View arguments follow the alphabetical order of the field names, not their place in the
   * layout, so a subclass must pass them in that order.
   */
  protected ListItemSubscriptionNoadsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView buySubsBtn, AppCompatTextView buySubsBtnText,
      ConstraintLayout mainView, AppCompatTextView subsDurationText,
      AppCompatTextView subsMonthPriceTitle, AppCompatTextView subsMonthPriceValue,
      CardView subsPriceCont, AppCompatTextView subsPriceText) {
    // _localFieldCount tells the base class how many observable fields the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.buySubsBtn = buySubsBtn;
    this.buySubsBtnText = buySubsBtnText;
    this.mainView = mainView;
    this.subsDurationText = subsDurationText;
    this.subsMonthPriceTitle = subsMonthPriceTitle;
    this.subsMonthPriceValue = subsMonthPriceValue;
    this.subsPriceCont = subsPriceCont;
    this.subsPriceText = subsPriceText;
  }

  public abstract void setSku(@Nullable AugmentedSkuDetails sku);

  @Nullable
  public AugmentedSkuDetails getSku() {
    return mSku;
  }

  @NonNull
  public static ListItemSubscriptionNoadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSubscriptionNoadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemSubscriptionNoadsBinding>inflateInternal(inflater, R.layout.list_item_subscription_noads, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemSubscriptionNoadsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the root view to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSubscriptionNoadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemSubscriptionNoadsBinding>inflateInternal(inflater, R.layout.list_item_subscription_noads, null, false, component);
  }

  public static ListItemSubscriptionNoadsBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemSubscriptionNoadsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to create for the view.
    return (ListItemSubscriptionNoadsBinding)bind(component, view, R.layout.list_item_subscription_noads);
  }
}
