/*
 * Declares the typed handle to the main window layout, which holds the drawer root and its
 * navigation view, plus static factories that inflate or bind that layout. Each overload without a
 * component argument fills in DataBindingUtil's default component. It then forwards to the
 * matching deprecated overload, which reaches ViewDataBinding with R.layout.main_window.
 */
package calculate.willmaze.ru.build_calculate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import calculate.willmaze.ru.build_calculate.R;

import com.google.android.material.navigation.NavigationView;

public abstract class MainWindowBinding extends ViewDataBinding {

    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final com.google.android.material.navigation.NavigationView navView;

    /**
     * Only stores the two views. MainWindowBindingImpl picks them out of its mapped array and
     * passes zero observed fields.
     */
    protected MainWindowBinding(Object _bindingComponent, View _root, int _localFieldCount, DrawerLayout drawerLayout, NavigationView navView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawerLayout = drawerLayout;
        this.navView = navView;
    }

    @NonNull
    public static MainWindowBinding inflate(LayoutInflater inflater) {
        return MainWindowBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
@NonNull
    public static MainWindowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return MainWindowBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
@NonNull
    @Deprecated
    public static MainWindowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (MainWindowBinding)ViewDataBinding.<MainWindowBinding>inflateInternal(inflater, R.layout.main_window, root, attachToRoot, component);
    }
@NonNull
    @Deprecated
    public static MainWindowBinding inflate(LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, since root is null and attachToRoot is false, so the caller
        // must add the returned root view itself.
        return (MainWindowBinding)ViewDataBinding.<MainWindowBinding>inflateInternal(inflater, R.layout.main_window, null, false, component);
    }
public static MainWindowBinding bind(View view) {
        return MainWindowBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MainWindowBinding bind(View view, Object component) {
        // Looks up the binding for a view already inflated from main_window, using the given
        // component.
        return (MainWindowBinding)bind(component, view, R.layout.main_window);
    }
}
