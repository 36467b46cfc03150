/*
 * Gives typed access to the views of the app_bar_main_window layout, exposing ten of them as final
 * fields that a subclass fills once through the protected constructor. The static inflate and bind
 * factories pass the layout resource to ViewDataBinding, which builds or attaches the concrete
 * binding. The overloads that take no component fetch DataBindingUtil's default component and
 * delegate to the deprecated overloads that accept one. As a result, both inflate paths end in
 * inflateInternal, and both bind paths end in the library's bind call.
 */
package calculate.willmaze.ru.build_calculate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import calculate.willmaze.ru.build_calculate.R;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class AppBarMainWindowBinding extends ViewDataBinding {
  @NonNull
  public final CardView addNewNoteBtn;

  @NonNull
  public final FrameLayout delimeterLayout;

  @NonNull
  public final ImageView drawerBtn;

  @NonNull
  public final FrameLayout globalCont;

  @NonNull
  public final ImageView moreBtn;

  @NonNull
  public final BottomNavigationView navigation;

  @NonNull
  public final ImageView purchaseBtn;

  @NonNull
  public final ShimmerFrameLayout purchaseShimmer;

  @NonNull
  public final FloatingActionButton showInstrumentsViewBtn;

  @NonNull
  public final TextView titleText;

  /**
   * The subclass passes views it has already located and cast, and the base class does no lookup
   * of its own. Each field is therefore only as correct as the argument order of the subclass
   * call, and two ImageViews or two FrameLayouts in swapped places would still compile.
   */
  protected AppBarMainWindowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView addNewNoteBtn, FrameLayout delimeterLayout, ImageView drawerBtn,
      FrameLayout globalCont, ImageView moreBtn, BottomNavigationView navigation,
      ImageView purchaseBtn, ShimmerFrameLayout purchaseShimmer,
      FloatingActionButton showInstrumentsViewBtn, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addNewNoteBtn = addNewNoteBtn;
    this.delimeterLayout = delimeterLayout;
    this.drawerBtn = drawerBtn;
    this.globalCont = globalCont;
    this.moreBtn = moreBtn;
    this.navigation = navigation;
    this.purchaseBtn = purchaseBtn;
    this.purchaseShimmer = purchaseShimmer;
    this.showInstrumentsViewBtn = showInstrumentsViewBtn;
    this.titleText = titleText;
  }

  @NonNull
  public static AppBarMainWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppBarMainWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree whose layout parameters come
    // from no parent, so the caller must add the root to a container itself.
    return ViewDataBinding.<AppBarMainWindowBinding>inflateInternal(inflater, R.layout.app_bar_main_window, null, false, component);
  }

  @NonNull
  public static AppBarMainWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppBarMainWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Supplying root lets the inflater take layout parameters from it, and attachToRoot decides
    // whether the new tree is also added to root.
    return ViewDataBinding.<AppBarMainWindowBinding>inflateInternal(inflater, R.layout.app_bar_main_window, root, attachToRoot, component);
  }

  public static AppBarMainWindowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppBarMainWindowBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's mapper picks the binding class from this resource id and the view's layout
    // tag. It rejects a view whose tag does not belong to app_bar_main_window, so only views
    // inflated from that layout can be bound.
    return (AppBarMainWindowBinding)bind(component, view, R.layout.app_bar_main_window);
  }
}
