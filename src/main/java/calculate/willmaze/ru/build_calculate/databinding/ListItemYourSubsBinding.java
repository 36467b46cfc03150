/*
 * Keeps non-null references to the four views of list_item_your_subs, along with static factories
 * that inflate that layout or bind a view inflated from it. The factories without a component
 * argument pass DataBindingUtil.getDefaultComponent() on to the deprecated overloads. Those call
 * ViewDataBinding.inflateInternal or bind with R.layout.list_item_your_subs. This type has no
 * bindable variable, so callers only read the view fields.
 */
package calculate.willmaze.ru.build_calculate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import calculate.willmaze.ru.build_calculate.R;

/**
 * Holds the views of list_item_your_subs: the title of a bought subscription, its end date and
 * its renewal text.
 */
public abstract class ListItemYourSubsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout mainView;

  @NonNull
  public final AppCompatTextView subsTimeUntilDesc;

  @NonNull
  public final AppCompatTextView subsTitle;

  @NonNull
  public final AppCompatTextView subsUntilDateText;

  /**
   * Views arrive in the alphabetical order of the field names, so mainView comes first and
   * subsUntilDateText last.
   */
  protected ListItemYourSubsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout mainView, AppCompatTextView subsTimeUntilDesc, AppCompatTextView subsTitle,
      AppCompatTextView subsUntilDateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainView = mainView;
    this.subsTimeUntilDesc = subsTimeUntilDesc;
    this.subsTitle = subsTitle;
    this.subsUntilDateText = subsUntilDateText;
  }

  @NonNull
  public static ListItemYourSubsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root, while false uses root only for layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemYourSubsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemYourSubsBinding>inflateInternal(inflater, R.layout.list_item_your_subs, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemYourSubsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout_ attributes on the root XML element are dropped, because there
    // is no parent to build params from.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemYourSubsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemYourSubsBinding>inflateInternal(inflater, R.layout.list_item_your_subs, null, false, component);
  }

  public static ListItemYourSubsBinding bind(@NonNull View view) {
    // Binds an existing view from this layout rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemYourSubsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemYourSubsBinding)bind(component, view, R.layout.list_item_your_subs);
  }
}
