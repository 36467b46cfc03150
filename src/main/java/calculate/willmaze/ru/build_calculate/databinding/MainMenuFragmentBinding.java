/*
 * Exposes non-null references to ten views of main_menu_fragment, along with static factories that
 * inflate the layout or bind a view from it. The views include a BottomNavigationView, a
 * FloatingActionButton and a ShimmerFrameLayout from the Facebook shimmer library. The factories
 * without a component hand DataBindingUtil.getDefaultComponent() to the deprecated ones, which
 * call ViewDataBinding.inflateInternal or bind with R.layout.main_menu_fragment. No bindable
 * variable is declared, so the binding only gives access to views, and a subclass fills the
 * fields.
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

/**
 * View references for the main_menu_fragment layout. It holds the same views as
 * app_bar_main_window: the top bar, the bottom navigation and the container below them.
 */
public abstract class MainMenuFragmentBinding extends ViewDataBinding {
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
   * The ten view arguments follow the alphabetical order of the field names, from addNewNoteBtn to
   * titleText, and a subclass must pass them in exactly that order. Several share a type, so
   * swapping two ImageViews or two FrameLayouts would still compile.
   */
  protected MainMenuFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static MainMenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root, while false uses root only for layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainMenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns the binding made for
    // it.
    return ViewDataBinding.<MainMenuFragmentBinding>inflateInternal(inflater, R.layout.main_menu_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MainMenuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must add the returned root view to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainMenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainMenuFragmentBinding>inflateInternal(inflater, R.layout.main_menu_fragment, null, false, component);
  }

  public static MainMenuFragmentBinding bind(@NonNull View view) {
    // Binds a view already inflated from main_menu_fragment instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainMenuFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainMenuFragmentBinding)bind(component, view, R.layout.main_menu_fragment);
  }
}
