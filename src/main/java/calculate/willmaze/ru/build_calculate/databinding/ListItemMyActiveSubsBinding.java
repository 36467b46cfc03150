/*
 * Holds typed references to the views of the list_item_my_active_subs layout, a row with a main
 * card, a title, an auto-renew status card with its texts and an expiry date card with its texts,
 * plus the AugmentedSkuDetails shown in it. New trees are built from
 * R.layout.list_item_my_active_subs through ViewDataBinding.inflateInternal, and an existing tree
 * is wrapped through the base bind; the non-deprecated overloads fill in DataBindingUtil's default
 * component and delegate. The subclass passes the located views to the constructor and implements
 * setSku, whose stored value getSku returns.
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

public abstract class ListItemMyActiveSubsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView autoRenewDescriptionText;

  @NonNull
  public final CardView autoRenewStatusCard;

  @NonNull
  public final AppCompatTextView autoRenewStatusText;

  @NonNull
  public final AppCompatTextView autoRenewSubsStatusTitle;

  @NonNull
  public final CardView mainCard;

  @NonNull
  public final ConstraintLayout mainView;

  @NonNull
  public final AppCompatTextView subsTitle;

  @NonNull
  public final CardView subsUntilDateCard;

  @NonNull
  public final AppCompatTextView subsUntilDateDescription;

  @NonNull
  public final AppCompatTextView subsUntilDateText;

  /**
   * SKU whose subscription state the row describes; it is null until setSku runs in the subclass,
   * so getSku callers must handle null.
   */
  @Bindable
  protected AugmentedSkuDetails mSku;

  /**
   * Takes the views in alphabetical field order, not in layout order, so a subclass must match
   * each argument to its slot with care; _localFieldCount goes straight to the base for
   * observable-field tracking.
   */
  protected ListItemMyActiveSubsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView autoRenewDescriptionText, CardView autoRenewStatusCard,
      AppCompatTextView autoRenewStatusText, AppCompatTextView autoRenewSubsStatusTitle,
      CardView mainCard, ConstraintLayout mainView, AppCompatTextView subsTitle,
      CardView subsUntilDateCard, AppCompatTextView subsUntilDateDescription,
      AppCompatTextView subsUntilDateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoRenewDescriptionText = autoRenewDescriptionText;
    this.autoRenewStatusCard = autoRenewStatusCard;
    this.autoRenewStatusText = autoRenewStatusText;
    this.autoRenewSubsStatusTitle = autoRenewSubsStatusTitle;
    this.mainCard = mainCard;
    this.mainView = mainView;
    this.subsTitle = subsTitle;
    this.subsUntilDateCard = subsUntilDateCard;
    this.subsUntilDateDescription = subsUntilDateDescription;
    this.subsUntilDateText = subsUntilDateText;
  }

  /**
   * Implemented by the subclass, which decides whether storing a new SKU also schedules a rebind.
   */
  public abstract void setSku(@Nullable AugmentedSkuDetails sku);

  @Nullable
  public AugmentedSkuDetails getSku() {
    return mSku;
  }

  /**
   * With attachToRoot true the inflated row is added to root; with false, root only supplies
   * layout parameters and the caller adds the row, as a list adapter normally does.
   */
  @NonNull
  public static ListItemMyActiveSubsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes no parent, so the root view gets no container layout parameters and is left unattached.
   */
  @NonNull
  public static ListItemMyActiveSubsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both deprecated inflate forms go through inflateInternal with
   * R.layout.list_item_my_active_subs, which returns the binding for that layout.
   */
  @Deprecated
  @NonNull
  public static ListItemMyActiveSubsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemMyActiveSubsBinding>inflateInternal(inflater, R.layout.list_item_my_active_subs, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ListItemMyActiveSubsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemMyActiveSubsBinding>inflateInternal(inflater, R.layout.list_item_my_active_subs, null, false, component);
  }

  /**
   * The view must be the root of a list_item_my_active_subs tree, since the overload below casts
   * the base result to this type.
   */
  public static ListItemMyActiveSubsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemMyActiveSubsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemMyActiveSubsBinding)bind(component, view, R.layout.list_item_my_active_subs);
  }
}
