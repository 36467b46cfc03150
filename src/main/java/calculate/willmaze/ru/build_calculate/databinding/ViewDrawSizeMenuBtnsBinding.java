/*
 * Declares the typed handle to the view_draw_size_menu_btns layout: a LinearLayout container
 * holding five image buttons for drawing, erasing, and creating, opening or saving a scheme. The
 * static factories reach ViewDataBinding either by inflating the layout or by binding an existing
 * view. They fill in DataBindingUtil's default component when the caller gives none.
 */
package calculate.willmaze.ru.build_calculate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import calculate.willmaze.ru.build_calculate.R;

public abstract class ViewDrawSizeMenuBtnsBinding extends ViewDataBinding {

    @NonNull
    public final ImageView drawEnableBtn;
    @NonNull
    public final ImageView eraseDrawBtn;
    /**
     * Root of the layout; every other field is a view inside it.
     */
    @NonNull
    public final LinearLayout menuContainer;
    @NonNull
    public final ImageView newSchemeCreateBtn;
    @NonNull
    public final ImageView openSchemeBtn;
    @NonNull
    public final ImageView saveSchemeBtn;

    /**
     * Stores the six views once. ViewDrawSizeMenuBtnsBindingImpl supplies them cast from its
     * mapped array, with menuContainer taken from slot 0.
     */
    protected ViewDrawSizeMenuBtnsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView drawEnableBtn, ImageView eraseDrawBtn, LinearLayout menuContainer, ImageView newSchemeCreateBtn, ImageView openSchemeBtn, ImageView saveSchemeBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawEnableBtn = drawEnableBtn;
        this.eraseDrawBtn = eraseDrawBtn;
        this.menuContainer = menuContainer;
        this.newSchemeCreateBtn = newSchemeCreateBtn;
        this.openSchemeBtn = openSchemeBtn;
        this.saveSchemeBtn = saveSchemeBtn;
    }

    @NonNull
    public static ViewDrawSizeMenuBtnsBinding inflate(LayoutInflater inflater) {
        return ViewDrawSizeMenuBtnsBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
@NonNull
    public static ViewDrawSizeMenuBtnsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component; attachToRoot true adds the inflated root to the
        // given parent.
        return ViewDrawSizeMenuBtnsBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
@NonNull
    @Deprecated
    public static ViewDrawSizeMenuBtnsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewDrawSizeMenuBtnsBinding)ViewDataBinding.<ViewDrawSizeMenuBtnsBinding>inflateInternal(inflater, R.layout.view_draw_size_menu_btns, root, attachToRoot, component);
    }
@NonNull
    @Deprecated
    public static ViewDrawSizeMenuBtnsBinding inflate(LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the returned root is unattached.
        return (ViewDrawSizeMenuBtnsBinding)ViewDataBinding.<ViewDrawSizeMenuBtnsBinding>inflateInternal(inflater, R.layout.view_draw_size_menu_btns, null, false, component);
    }
public static ViewDrawSizeMenuBtnsBinding bind(View view) {
        // Looks up the binding for a view already inflated from this layout, with the default
        // component.
        return ViewDrawSizeMenuBtnsBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewDrawSizeMenuBtnsBinding bind(View view, Object component) {
        return (ViewDrawSizeMenuBtnsBinding)bind(component, view, R.layout.view_draw_size_menu_btns);
    }
}
