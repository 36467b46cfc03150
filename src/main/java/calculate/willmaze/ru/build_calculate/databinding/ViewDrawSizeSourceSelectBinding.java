/*
 * Declares the typed handle to the view_draw_size_source_select layout: a root LinearLayout with a
 * gallery source button and a camera source button, each carrying a title and a description
 * TextView. It exposes the same seven fields as ViewDrawSizeDrawBtnsBinding but names a different
 * layout resource in its inflate and bind calls, so the two handles are not interchangeable.
 * Overloads without a component forward with DataBindingUtil's default one.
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

public abstract class ViewDrawSizeSourceSelectBinding extends ViewDataBinding {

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
    @NonNull
    public final LinearLayout sourceSelectorView;

    /**
     * Only stores the views. The local field count goes to ViewDataBinding, which tracks that many
     * observed fields.
     */
    protected ViewDrawSizeSourceSelectBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cameraDesc, LinearLayout cameraSourceBtn, TextView cameraTitle, TextView galleryDesc, LinearLayout gallerySourceBtn, TextView galleryTitle, LinearLayout sourceSelectorView) {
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
    public static ViewDrawSizeSourceSelectBinding inflate(LayoutInflater inflater) {
        return ViewDrawSizeSourceSelectBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
@NonNull
    public static ViewDrawSizeSourceSelectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDrawSizeSourceSelectBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
@NonNull
    @Deprecated
    public static ViewDrawSizeSourceSelectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends here or in the overload below, both with
        // R.layout.view_draw_size_source_select.
        return (ViewDrawSizeSourceSelectBinding)ViewDataBinding.<ViewDrawSizeSourceSelectBinding>inflateInternal(inflater, R.layout.view_draw_size_source_select, root, attachToRoot, component);
    }
@NonNull
    @Deprecated
    public static ViewDrawSizeSourceSelectBinding inflate(LayoutInflater inflater, @Nullable Object component) {
        return (ViewDrawSizeSourceSelectBinding)ViewDataBinding.<ViewDrawSizeSourceSelectBinding>inflateInternal(inflater, R.layout.view_draw_size_source_select, null, false, component);
    }
public static ViewDrawSizeSourceSelectBinding bind(View view) {
        // Binds an already inflated view rather than inflating a new one, using the default
        // component.
        return ViewDrawSizeSourceSelectBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewDrawSizeSourceSelectBinding bind(View view, Object component) {
        // The cast assumes the binding found for the view is of this type.
        return (ViewDrawSizeSourceSelectBinding)bind(component, view, R.layout.view_draw_size_source_select);
    }
}
