/*
 * Holds non-null references to three views of view_main_purchase_release_info (an ImageView and
 * two CardViews), along with static factories that inflate the layout or bind a view from it.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated ones.
 * Those call ViewDataBinding.inflateInternal or bind with
 * R.layout.view_main_purchase_release_info. With no bindable variable, callers use the binding
 * only to reach these views.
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

/**
 * View references for view_main_purchase_release_info: the card that tells of subscriptions,
 * its close button and its try button.
 */
public abstract class ViewMainPurchaseReleaseInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeSubsInfoBtn;

  @NonNull
  public final CardView purchaseInfoCard;

  @NonNull
  public final CardView purchaseTryBtn;

  /**
   * Views come in the alphabetical order of the field names. purchaseInfoCard and purchaseTryBtn
   * share the CardView type, so swapping them in a subclass would compile yet point each field at
   * the other card.
   */
  protected ViewMainPurchaseReleaseInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeSubsInfoBtn, CardView purchaseInfoCard,
      CardView purchaseTryBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeSubsInfoBtn = closeSubsInfoBtn;
    this.purchaseInfoCard = purchaseInfoCard;
    this.purchaseTryBtn = purchaseTryBtn;
  }

  @NonNull
  public static ViewMainPurchaseReleaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root, while false uses root only for layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMainPurchaseReleaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewMainPurchaseReleaseInfoBinding>inflateInternal(inflater, R.layout.view_main_purchase_release_info, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMainPurchaseReleaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller must add the root view to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMainPurchaseReleaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewMainPurchaseReleaseInfoBinding>inflateInternal(inflater, R.layout.view_main_purchase_release_info, null, false, component);
  }

  public static ViewMainPurchaseReleaseInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMainPurchaseReleaseInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewMainPurchaseReleaseInfoBinding)bind(component, view, R.layout.view_main_purchase_release_info);
  }
}
