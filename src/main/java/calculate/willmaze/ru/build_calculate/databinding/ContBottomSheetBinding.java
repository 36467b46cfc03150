/*
 * Holds the two views of the cont_bottom_sheet layout, a FrameLayout and a LinearLayout, as public
 * final fields on an abstract ViewDataBinding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.cont_bottom_sheet. Both bind overloads end in
 * ViewDataBinding.bind with the same layout id. The overloads without a component argument fill it
 * in from DataBindingUtil.getDefaultComponent().
 */
package calculate.willmaze.ru.build_calculate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import calculate.willmaze.ru.build_calculate.R;

public abstract class ContBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bottomSheetContainer;

  @NonNull
  public final LinearLayout saveBottomSheet;

  protected ContBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bottomSheetContainer, LinearLayout saveBottomSheet) {
    // The local field count goes straight to ViewDataBinding and is not kept here; the two views
    // are stored as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetContainer = bottomSheetContainer;
    this.saveBottomSheet = saveBottomSheet;
  }

  @NonNull
  public static ContBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload below, so the view is inflated with no parent and
    // stays detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ContBottomSheetBinding>inflateInternal(inflater, R.layout.cont_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ContBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContBottomSheetBinding>inflateInternal(inflater, R.layout.cont_bottom_sheet, null, false, component);
  }

  public static ContBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The base-class result is cast to this type, so view must be the root of a cont_bottom_sheet
    // layout.
    return (ContBottomSheetBinding)bind(component, view, R.layout.cont_bottom_sheet);
  }
}
