/*
 * Exposes three named views of the fragment_calcs_sheet layout: a LinearLayout container, a
 * RecyclerView and a title TextView. They are final fields set once in the protected constructor.
 * The static inflate and bind factories all reach ViewDataBinding with this layout's resource id,
 * using the default binding component unless one is given.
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

public abstract class FragmentCalcsSheetBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomHomeSheet;

  @NonNull
  public final RecyclerView bottomRecycler;

  @NonNull
  public final TextView bottomTitle;

  /**
   * The three views arrive positionally, in the same order as the assignments below.
   */
  protected FragmentCalcsSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomHomeSheet, RecyclerView bottomRecycler, TextView bottomTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomHomeSheet = bottomHomeSheet;
    this.bottomRecycler = bottomRecycler;
    this.bottomTitle = bottomTitle;
  }

  /**
   * Inflates with no parent, so layout params from a container are not applied to the root.
   */
  @NonNull
  public static FragmentCalcsSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a parent, the root receives its layout params, and attachToRoot also adds the view to
   * that parent; the binding is returned either way.
   */
  @NonNull
  public static FragmentCalcsSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCalcsSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCalcsSheetBinding>inflateInternal(inflater, R.layout.fragment_calcs_sheet, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCalcsSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCalcsSheetBinding>inflateInternal(inflater, R.layout.fragment_calcs_sheet, null, false, component);
  }

  /**
   * For a view already inflated from fragment_calcs_sheet; the bind lookup runs with the default
   * component, and its result is cast to this type.
   */
  public static FragmentCalcsSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCalcsSheetBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCalcsSheetBinding)bind(component, view, R.layout.fragment_calcs_sheet);
  }
}
