/*
 * Holds typed references to the views of the list_item_purchase_inventory layout and creates those
 * holders, either by inflating R.layout.list_item_purchase_inventory through
 * ViewDataBinding.inflateInternal or by wrapping an existing tree with the base bind. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated ones.
 * Unlike the SKU rows, this binding declares no bindable variable, so callers fill the title,
 * description and price views directly.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import calculate.willmaze.ru.build_calculate.R;

public abstract class ListItemPurchaseInventoryBinding extends ViewDataBinding {
  @NonNull
  public final CardView leftLight;

  /**
   * line and rightLight are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final CardView priceCard;

  @NonNull
  public final TextView renewDesc;

  @NonNull
  public final View rightLight;

  @NonNull
  public final AppCompatTextView skuDescription;

  @NonNull
  public final AppCompatTextView skuPrice;

  @NonNull
  public final AppCompatTextView skuTitle;

  /**
   * Gets the views already located by the subclass and keeps each one in a final field;
   * _localFieldCount goes to the base for observable-field tracking.
   */
  protected ListItemPurchaseInventoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView leftLight, View line, CardView priceCard, TextView renewDesc,
      View rightLight, AppCompatTextView skuDescription, AppCompatTextView skuPrice,
      AppCompatTextView skuTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftLight = leftLight;
    this.line = line;
    this.priceCard = priceCard;
    this.renewDesc = renewDesc;
    this.rightLight = rightLight;
    this.skuDescription = skuDescription;
    this.skuPrice = skuPrice;
    this.skuTitle = skuTitle;
  }

  /**
   * attachToRoot true adds the inflated row to root; false uses root only for layout parameters
   * and leaves the caller to add the row.
   */
  @NonNull
  public static ListItemPurchaseInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root.
   */
  @NonNull
  public static ListItemPurchaseInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemPurchaseInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemPurchaseInventoryBinding>inflateInternal(inflater, R.layout.list_item_purchase_inventory, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ListItemPurchaseInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemPurchaseInventoryBinding>inflateInternal(inflater, R.layout.list_item_purchase_inventory, null, false, component);
  }

  /**
   * The view has to be the root of a list_item_purchase_inventory tree, since the overload below
   * casts the base result to this type.
   */
  public static ListItemPurchaseInventoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemPurchaseInventoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ListItemPurchaseInventoryBinding)bind(component, view, R.layout.list_item_purchase_inventory);
  }
}
