/*
 * Declares the typed handle to the view_draw_size_draw_btns layout: a root LinearLayout holding
 * gallery and camera source buttons, each with a title and a description text. Static inflate and
 * bind overloads fill in DataBindingUtil's default component when none is given. They then forward
 * to ViewDataBinding with this layout's resource id; the fields are final and set once in the
 * constructor.
 */
package calculate.willmaze.ru.build_calculate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import calculate.willmaze.ru.build_calculate.R;

public abstract class ViewDrawSizeDrawBtnsBinding extends ViewDataBinding {

    @NonNull
    public final TextView cameraDesc;
    @NonNull
    public final LinearLayout cameraSourceBtn;
    @NonNull
    public final TextView cameraTitle;
    @NonNull
    public final TextView galleryDesc;
    @NonNull
    public final LinearLayout gallerySourceBtn;
    @NonNull
    public final TextView galleryTitle;
    /**
     * Root of the layout; ViewDrawSizeDrawBtnsBindingImpl reads it from slot 0 of the mapped
     * array.
     */
    @NonNull
    public final LinearLayout sourceSelectorView;

    /**
     * Parameters follow field order. The subclass casts each mapped slot to the type listed here,
     * e.g. slot 4 to the LinearLayout cameraSourceBtn.
     */
    protected ViewDrawSizeDrawBtnsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cameraDesc, LinearLayout cameraSourceBtn, TextView cameraTitle, TextView galleryDesc, LinearLayout gallerySourceBtn, TextView galleryTitle, LinearLayout sourceSelectorView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cameraDesc = cameraDesc;
        this.cameraSourceBtn = cameraSourceBtn;
        this.cameraTitle = cameraTitle;
        this.galleryDesc = galleryDesc;
        this.gallerySourceBtn = gallerySourceBtn;
        this.galleryTitle = galleryTitle;
        this.sourceSelectorView = sourceSelectorView;
    }

    @NonNull
    public static ViewDrawSizeDrawBtnsBinding inflate(LayoutInflater inflater) {
        return ViewDrawSizeDrawBtnsBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
/**
 * With a non-null root and attachToRoot false, LayoutInflater uses root only for layout parameters
 * and does not add the view.
 */
@NonNull
    public static ViewDrawSizeDrawBtnsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDrawSizeDrawBtnsBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
@NonNull
    @Deprecated
    public static ViewDrawSizeDrawBtnsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewDrawSizeDrawBtnsBinding)ViewDataBinding.<ViewDrawSizeDrawBtnsBinding>inflateInternal(inflater, R.layout.view_draw_size_draw_btns, root, attachToRoot, component);
    }
@NonNull
    @Deprecated
    public static ViewDrawSizeDrawBtnsBinding inflate(LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attaches nothing; the caller places the returned root view.
        return (ViewDrawSizeDrawBtnsBinding)ViewDataBinding.<ViewDrawSizeDrawBtnsBinding>inflateInternal(inflater, R.layout.view_draw_size_draw_btns, null, false, component);
    }
public static ViewDrawSizeDrawBtnsBinding bind(View view) {
        return ViewDrawSizeDrawBtnsBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewDrawSizeDrawBtnsBinding bind(View view, Object component) {
        // Binds a view already inflated from this layout instead of inflating a new one, using the
        // given component.
        return (ViewDrawSizeDrawBtnsBinding)bind(component, view, R.layout.view_draw_size_draw_btns);
    }
}
