/*
 * Holds typed references to four views of dialog_compass_info, assigned once by a subclass
 * constructor, plus static factories that inflate that layout or bind an existing view of it. Each
 * factory without a component argument fetches DataBindingUtil's default component and forwards to
 * the deprecated overload. Inflation thus reaches inflateInternal, and binding reaches
 * ViewDataBinding.bind, both with the same resource id.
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

public abstract class DialogCompassInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView description;

  @NonNull
  public final ConstraintLayout infoView;

  @NonNull
  public final TextView title;

  /**
   * A subclass must pass the views in this exact order. Swapping the two TextViews would compile,
   * yet each field would point at the wrong view.
   */
  protected DialogCompassInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeBtn, TextView description, ConstraintLayout infoView, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBtn = closeBtn;
    this.description = description;
    this.infoView = infoView;
    this.title = title;
  }

  @NonNull
  public static DialogCompassInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCompassInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the tree is returned detached, and the caller decides
    // where it goes.
    return ViewDataBinding.<DialogCompassInfoBinding>inflateInternal(inflater, R.layout.dialog_compass_info, null, false, component);
  }

  @NonNull
  public static DialogCompassInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCompassInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root as well as returned through
    // the binding. When it is false, root is used only for layout parameters.
    return ViewDataBinding.<DialogCompassInfoBinding>inflateInternal(inflater, R.layout.dialog_compass_info, root, attachToRoot, component);
  }

  public static DialogCompassInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCompassInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's mapper rejects a view whose layout tag does not match dialog_compass_info, so
    // the cast only meets bindings of this layout.
    return (DialogCompassInfoBinding)bind(component, view, R.layout.dialog_compass_info);
  }
}
