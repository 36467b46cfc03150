/*
 * Binding base class for dialog_calc_measure_info, exposing three views as final fields set once
 * by a subclass constructor. Its inflate and bind factories delegate to ViewDataBinding with that
 * layout id. The overloads without a component pass DataBindingUtil's default component, which
 * stays null unless one has been set.
 */
package calculate.willmaze.ru.build_calculate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import calculate.willmaze.ru.build_calculate.R;

public abstract class DialogCalcMeasureInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomHomeSheet;

  @NonNull
  public final RecyclerView bottomRecycler;

  @NonNull
  public final TextView bottomTitle;

  /**
   * Nothing is looked up or checked here. The fields are only as correct as the views, and the
   * order, that the subclass supplies.
   */
  protected DialogCalcMeasureInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomHomeSheet, RecyclerView bottomRecycler, TextView bottomTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomHomeSheet = bottomHomeSheet;
    this.bottomRecycler = bottomRecycler;
    this.bottomTitle = bottomTitle;
  }

  @NonNull
  public static DialogCalcMeasureInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCalcMeasureInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is detached and gets no parent
    // layout parameters, so the caller must place it in a container.
    return ViewDataBinding.<DialogCalcMeasureInfoBinding>inflateInternal(inflater, R.layout.dialog_calc_measure_info, null, false, component);
  }

  @NonNull
  public static DialogCalcMeasureInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCalcMeasureInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given, it supplies layout parameters, and attachToRoot also adds the tree to
    // it.
    return ViewDataBinding.<DialogCalcMeasureInfoBinding>inflateInternal(inflater, R.layout.dialog_calc_measure_info, root, attachToRoot, component);
  }

  public static DialogCalcMeasureInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCalcMeasureInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's mapper fails if the view's tag does not belong to dialog_calc_measure_info, so
    // only views inflated from that layout can be bound.
    return (DialogCalcMeasureInfoBinding)bind(component, view, R.layout.dialog_calc_measure_info);
  }
}
