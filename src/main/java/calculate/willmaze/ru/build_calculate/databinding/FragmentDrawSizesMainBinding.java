/*
 * Binding for fragment_draw_sizes_main that holds two plain views and two nested bindings,
 * menuView and sourceSelector, which wrap included layouts. Callers reach the views inside those
 * includes through the child bindings rather than through fields here. Instances come from the
 * inflate and bind factories, each keyed to this layout's resource id.
 */
package calculate.willmaze.ru.build_calculate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import calculate.willmaze.ru.build_calculate.R;

public abstract class FragmentDrawSizesMainBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final FrameLayout mainFrame;

  /**
   * A child binding for an included layout. The subclass forwards invalidation, pending checks,
   * the lifecycle owner and binding execution to it.
   */
  @NonNull
  public final ViewDrawSizeMenuBtnsBinding menuView;

  @NonNull
  public final ViewDrawSizeSourceSelectBinding sourceSelector;

  /**
   * The subclass passes 2 for _localFieldCount, one slot for each child binding.
   */
  protected FragmentDrawSizesMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout mainContainer, FrameLayout mainFrame,
      ViewDrawSizeMenuBtnsBinding menuView, ViewDrawSizeSourceSelectBinding sourceSelector) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainContainer = mainContainer;
    this.mainFrame = mainFrame;
    this.menuView = menuView;
    this.sourceSelector = sourceSelector;
  }

  @NonNull
  public static FragmentDrawSizesMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a parent, the root receives its layout params, and attachToRoot decides whether the view
   * is also added to that parent.
   */
  @NonNull
  public static FragmentDrawSizesMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDrawSizesMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDrawSizesMainBinding>inflateInternal(inflater, R.layout.fragment_draw_sizes_main, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDrawSizesMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDrawSizesMainBinding>inflateInternal(inflater, R.layout.fragment_draw_sizes_main, null, false, component);
  }

  public static FragmentDrawSizesMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The bind lookup uses this layout's id, and its result is cast to this type.
   */
  @Deprecated
  public static FragmentDrawSizesMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDrawSizesMainBinding)bind(component, view, R.layout.fragment_draw_sizes_main);
  }
}
