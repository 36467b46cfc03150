/*
 * Declares the binding for the subscription info dialog: five final view fields set once by the
 * protected constructor, plus static factories. The inflate overloads all end in inflateInternal
 * with the dialog_subscription_info layout, and the bind overloads cast the base bind result for
 * that same layout. Overloads without a component use DataBindingUtil's default.
 */
package calculate.willmaze.ru.build_calculate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import calculate.willmaze.ru.build_calculate.R;

public abstract class DialogSubscriptionInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeBtn;

  /**
   * Typed ConstraintLayout. Its name is used as it stands.
   */
  @NonNull
  public final ConstraintLayout createCatConteiner;

  @NonNull
  public final TextView textInfoOne;

  @NonNull
  public final TextView textInfoTwo;

  @NonNull
  public final TextView title;

  /**
   * A subclass must pass the views in exactly this order, because each parameter is stored
   * straight into its field.
   */
  protected DialogSubscriptionInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeBtn, ConstraintLayout createCatConteiner, TextView textInfoOne,
      TextView textInfoTwo, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBtn = closeBtn;
    this.createCatConteiner = createCatConteiner;
    this.textInfoOne = textInfoOne;
    this.textInfoTwo = textInfoTwo;
    this.title = title;
  }

  @NonNull
  public static DialogSubscriptionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, through the deprecated component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSubscriptionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. With attachToRoot true the new view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSubscriptionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSubscriptionInfoBinding>inflateInternal(inflater, R.layout.dialog_subscription_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogSubscriptionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the caller attaches the returned root itself.
    return ViewDataBinding.<DialogSubscriptionInfoBinding>inflateInternal(inflater, R.layout.dialog_subscription_info, null, false, component);
  }

  public static DialogSubscriptionInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSubscriptionInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base return type. The layout id chooses which binding is created for
    // the view.
    return (DialogSubscriptionInfoBinding)bind(component, view, R.layout.dialog_subscription_info);
  }
}
