/*
 * Binds the main window layout, a DrawerLayout root that includes the app bar layout and holds the
 * navigation view. The included app bar gets its own binding object. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to it, so the child is
 * rebound along with this parent.
 */
package calculate.willmaze.ru.build_calculate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import calculate.willmaze.ru.build_calculate.R;

public class MainWindowBindingImpl extends MainWindowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are three slots in all. setIncludes on the root (slot 0) says its include for
        // app_bar_main_window fills slot 1 with a binding for R.layout.app_bar_main_window rather
        // than a plain view.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"app_bar_main_window"},
            new int[] {1},
            new int[] {R.layout.app_bar_main_window});
        sViewsWithIds = new android.util.SparseIntArray();
        // The navigation view takes the last slot, 2, so mapBindings below sizes the array at 3.
        sViewsWithIds.put(R.id.nav_view, 2);
    }
    // views
    @NonNull
    private final calculate.willmaze.ru.build_calculate.databinding.AppBarMainWindowBinding appBarBinding;

    public MainWindowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MainWindowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.google.android.material.navigation.NavigationView) bindings[2]
            );
        this.drawerLayout.setTag(null);
        // Slot 1 holds the included binding, not a View. setContainedBinding registers it as a
        // child of this binding.
        this.appBarBinding = (calculate.willmaze.ru.build_calculate.databinding.AppBarMainWindowBinding) bindings[1];
        setContainedBinding(this.appBarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The child keeps its own dirty flags, so without this call a full invalidate would not
        // rebind it.
        appBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.appBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Clears this flag, then runs the child's pending bindings; the window has no expressions
        // of its own.
        executeBindingsOn(appBarBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
