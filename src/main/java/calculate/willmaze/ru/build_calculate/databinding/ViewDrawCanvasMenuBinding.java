/*
 * Gives typed access to a ConstraintLayout field named cameraMenu and one image button named
 * doPhotoBtn in the view_draw_canvas_menu layout. Instances come from inflating that layout or
 * from binding an inflated view. Overloads without a component add the default one, and every path
 * ends in inflateInternal or bind with this layout id.
 */
package calculate.willmaze.ru.build_calculate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import calculate.willmaze.ru.build_calculate.R;

public abstract class ViewDrawCanvasMenuBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout cameraMenu;

  @NonNull
  public final ImageView doPhotoBtn;

  /**
   * Stores two views after the superclass takes the root and the watched-field count. There is no
   * done button here, unlike the camera menu binding.
   */
  protected ViewDrawCanvasMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cameraMenu, ImageView doPhotoBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraMenu = cameraMenu;
    this.doPhotoBtn = doPhotoBtn;
  }

  @NonNull
  public static ViewDrawCanvasMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching, so the caller adds the returned root to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewDrawCanvasMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component; the root and attach flag are passed through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDrawCanvasMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates view_draw_canvas_menu and returns the binding typed to this class.
    return ViewDataBinding.<ViewDrawCanvasMenuBinding>inflateInternal(inflater, R.layout.view_draw_canvas_menu, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewDrawCanvasMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses the same layout id, with a fixed null parent and attachToRoot false.
    return ViewDataBinding.<ViewDrawCanvasMenuBinding>inflateInternal(inflater, R.layout.view_draw_canvas_menu, null, false, component);
  }

  public static ViewDrawCanvasMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewDrawCanvasMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of bind for this layout id; a view from another layout fails here.
    return (ViewDrawCanvasMenuBinding)bind(component, view, R.layout.view_draw_canvas_menu);
  }
}
