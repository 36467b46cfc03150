/*
 * Holds typed references to the views of the list_item_inapp layout together with the
 * AugmentedSkuDetails item that a row shows, and provides the ways to create such a holder. The
 * static inflate methods build a new view tree from R.layout.list_item_inapp through
 * ViewDataBinding.inflateInternal, while the bind methods wrap a tree that already exists. The
 * shorter overloads supply DataBindingUtil's default component and forward to the deprecated ones.
 * A concrete subclass passes the found views to the constructor and implements setSku, which
 * writes the mSku value that getSku returns.
 */
package calculate.willmaze.ru.build_calculate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import calculate.willmaze.ru.build_calculate.R;
import calculate.willmaze.ru.build_calculate.billing.billingrepo.billdb.AugmentedSkuDetails;

public abstract class ListItemInappBinding extends ViewDataBinding {
  @NonNull
  public final CardView buySubsBtn;

  @NonNull
  public final AppCompatTextView buySubsBtnText;

  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final AppCompatTextView subsDurationText;

  @NonNull
  public final TextView subsMonthPriceTitle;

  @NonNull
  public final CardView subsPriceCont;

  @NonNull
  public final AppCompatTextView subsPriceText;

  /**
   * SKU for the row; it stays null until a subclass's setSku writes it, so getSku can return null.
   */
  @Bindable
  protected AugmentedSkuDetails mSku;

  /**
   * Receives views already located in the inflated tree and fixes them in final fields;
   * _localFieldCount tells the base class how many observable fields it has to track.
   */
  protected ListItemInappBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView buySubsBtn, AppCompatTextView buySubsBtnText, LinearLayout mainView,
      AppCompatTextView subsDurationText, TextView subsMonthPriceTitle, CardView subsPriceCont,
      AppCompatTextView subsPriceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buySubsBtn = buySubsBtn;
    this.buySubsBtnText = buySubsBtnText;
    this.mainView = mainView;
    this.subsDurationText = subsDurationText;
    this.subsMonthPriceTitle = subsMonthPriceTitle;
    this.subsPriceCont = subsPriceCont;
    this.subsPriceText = subsPriceText;
  }

  public abstract void setSku(@Nullable AugmentedSkuDetails sku);

  @Nullable
  public AugmentedSkuDetails getSku() {
    return mSku;
  }

  /**
   * When attachToRoot is true the new tree is added to root, otherwise root only lends layout
   * parameters; either way the call goes through the four-argument overload with the default
   * component.
   */
  @NonNull
  public static ListItemInappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root view itself.
   */
  @NonNull
  public static ListItemInappBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemInappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemInappBinding>inflateInternal(inflater, R.layout.list_item_inapp, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ListItemInappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemInappBinding>inflateInternal(inflater, R.layout.list_item_inapp, null, false, component);
  }

  /**
   * The view must be the root of a list_item_inapp tree, because the overload below casts whatever
   * the base bind returns for that layout id.
   */
  public static ListItemInappBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemInappBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemInappBinding)bind(component, view, R.layout.list_item_inapp);
  }
}
