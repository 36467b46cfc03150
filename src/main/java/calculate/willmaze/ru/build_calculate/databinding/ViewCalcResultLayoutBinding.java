/*
 * Gives typed access to the result text, icon and title views of the view_calc_result_layout
 * layout. Instances come either from inflating that layout or from binding a view that is already
 * inflated. Every overload ends in inflateInternal or bind with the same layout id, and the
 * default component is supplied when the caller gives none.
 */
package calculate.willmaze.ru.build_calculate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import calculate.willmaze.ru.build_calculate.R;

public abstract class ViewCalcResultLayoutBinding extends ViewDataBinding {

  @NonNull
  public final TextView result;

  @NonNull
  public final ImageView resultIcon;

  @NonNull
  public final TextView resultTitle;

  /**
   * Stores the three views after the superclass has taken the root and the count of watched
   * fields. A subclass passes views it has already located.
   */
  protected ViewCalcResultLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView result, ImageView resultIcon, TextView resultTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.result = result;
    this.resultIcon = resultIcon;
    this.resultTitle = resultTitle;
  }

  @NonNull
  public static ViewCalcResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload with a null parent and no attaching, so the caller must
    // add the returned root view to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewCalcResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCalcResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root. With a null root nothing is
    // attached, whatever the flag.
    return ViewDataBinding.<ViewCalcResultLayoutBinding>inflateInternal(inflater, R.layout.view_calc_result_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewCalcResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewCalcResultLayoutBinding>inflateInternal(inflater, R.layout.view_calc_result_layout, null, false, component);
  }

  public static ViewCalcResultLayoutBinding bind(@NonNull View view) {
    // Uses the default component. The view must be the root of a view_calc_result_layout hierarchy
    // for the cast in the next overload to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCalcResultLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever bind returns for this layout id, so passing a view from another layout fails
    // at this point.
    return (ViewCalcResultLayoutBinding)bind(component, view, R.layout.view_calc_result_layout);
  }
}
