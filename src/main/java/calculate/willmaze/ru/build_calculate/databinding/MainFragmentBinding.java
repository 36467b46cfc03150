/*
 * Holds non-null references to three views of main_fragment (a TabLayout, a ViewPager2 and a plain
 * View), along with static factories that inflate the layout or bind a view from it. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the deprecated ones. Those
 * call ViewDataBinding.inflateInternal or bind with R.layout.main_fragment.
 */
package calculate.willmaze.ru.build_calculate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import calculate.willmaze.ru.build_calculate.R;

import com.google.android.material.tabs.TabLayout;

/**
 * View references for the main_fragment layout: the tab strip, the pager under it and the
 * shade shown behind an open sheet.
 */
public abstract class MainFragmentBinding extends ViewDataBinding {
  @NonNull
  public final View backView;

  @NonNull
  public final TabLayout mainTabs;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Arguments follow the alphabetical order of the field names (backView, mainTabs, viewPager),
   * and a subclass must keep that order.
   */
  protected MainFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backView, TabLayout mainTabs, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backView = backView;
    this.mainTabs = mainTabs;
    this.viewPager = viewPager;
  }

  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root, while false uses root only for layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainFragmentBinding>inflateInternal(inflater, R.layout.main_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller adds the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainFragmentBinding>inflateInternal(inflater, R.layout.main_fragment, null, false, component);
  }

  public static MainFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast from the library's ViewDataBinding to this type.
    return (MainFragmentBinding)bind(component, view, R.layout.main_fragment);
  }
}
