/*
 * Exposes the single RecyclerView, list, of the fragment_page_converters_list layout as a typed,
 * non-null field. Every inflate and bind factory routes through ViewDataBinding with this layout
 * id, supplying DataBindingUtil's default component unless a deprecated overload passes one. The
 * protected constructor stores the view once.
 */
package calculate.willmaze.ru.build_calculate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import calculate.willmaze.ru.build_calculate.R;

public abstract class FragmentPageConvertersListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  /**
   * The field is final, so list stays tied to the tree this binding was created from.
   */
  protected FragmentPageConvertersListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, the usual case in a fragment
   * where the container adds the view itself.
   */
  @NonNull
  public static FragmentPageConvertersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPageConvertersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPageConvertersListBinding>inflateInternal(inflater, R.layout.fragment_page_converters_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPageConvertersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPageConvertersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach give a standalone tree with no layout parameters from a parent.
    return ViewDataBinding.<FragmentPageConvertersListBinding>inflateInternal(inflater, R.layout.fragment_page_converters_list, null, false, component);
  }

  public static FragmentPageConvertersListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPageConvertersListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_page_converters_list tree.
    return (FragmentPageConvertersListBinding)bind(component, view, R.layout.fragment_page_converters_list);
  }
}
