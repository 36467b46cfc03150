/*
 * Gives typed access to the camera menu container and two image buttons in the
 * view_draw_camera_menu layout. Instances come from inflating that layout or from binding an
 * already-inflated view. The overloads without a component argument add the default component, and
 * every path ends in inflateInternal or bind with that layout id.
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

public abstract class ViewDrawCameraMenuBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout cameraMenu;

  @NonNull
  public final ImageView doPhotoBtn;

  @NonNull
  public final ImageView doPhotoSetDoneBtn;

  /**
   * Keeps the views a subclass has located. Their order must be ConstraintLayout, then doPhotoBtn,
   * then doPhotoSetDoneBtn.
   */
  protected ViewDrawCameraMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cameraMenu, ImageView doPhotoBtn, ImageView doPhotoSetDoneBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraMenu = cameraMenu;
    this.doPhotoBtn = doPhotoBtn;
    this.doPhotoSetDoneBtn = doPhotoSetDoneBtn;
  }

  @NonNull
  public static ViewDrawCameraMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching: the caller must place the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewDrawCameraMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component; attachToRoot has an effect only when root is not null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDrawCameraMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates view_draw_camera_menu and returns the binding typed to this class.
    return ViewDataBinding.<ViewDrawCameraMenuBinding>inflateInternal(inflater, R.layout.view_draw_camera_menu, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewDrawCameraMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses the same layout id, with a fixed null parent and attachToRoot false.
    return ViewDataBinding.<ViewDrawCameraMenuBinding>inflateInternal(inflater, R.layout.view_draw_camera_menu, null, false, component);
  }

  public static ViewDrawCameraMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewDrawCameraMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of bind for this layout id; the view must be the root of that layout.
    return (ViewDrawCameraMenuBinding)bind(component, view, R.layout.view_draw_camera_menu);
  }
}
