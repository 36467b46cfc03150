/*
 * Concrete binding for fragment_draw_sizes_main that wires two included child bindings into the
 * parent and keeps them in step with it. The static tables tell mapBindings which slots hold
 * includes and which hold views with ids. The constructor casts the slots, registers both children
 * with setContainedBinding, and ends with invalidateAll. Invalidation, pending checks, the
 * lifecycle owner and binding execution are each forwarded to both children, and a change reported
 * for a child sets that child's bit in mDirtyFlags.
 */
package calculate.willmaze.ru.build_calculate.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import calculate.willmaze.ru.build_calculate.R;

public class FragmentDrawSizesMainBindingImpl extends FragmentDrawSizesMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 5 is the slot count. Slot 1 (mainContainer) holds the includes: view_draw_size_menu_btns
        // goes to slot 2 and view_draw_size_source_select to slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"view_draw_size_menu_btns", "view_draw_size_source_select"},
            new int[] {2, 3},
            new int[] {R.layout.view_draw_size_menu_btns,
                R.layout.view_draw_size_source_select});
        sViewsWithIds = new SparseIntArray();
        // main_frame has an id but no include, so it takes the remaining slot, 4; slot 0 is the
        // root FrameLayout.
        sViewsWithIds.put(R.id.main_frame, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentDrawSizesMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentDrawSizesMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, 0 for menuView and 1 for sourceSelector, which match the cases in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[4]
            , (calculate.willmaze.ru.build_calculate.databinding.ViewDrawSizeMenuBtnsBinding) bindings[2]
            , (calculate.willmaze.ru.build_calculate.databinding.ViewDrawSizeSourceSelectBinding) bindings[3]
            );
        this.mainContainer.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the container of each child, so a rebind requested by a child is
        // handled through this binding.
        setContainedBinding(this.menuView);
        setContainedBinding(this.sourceSelector);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2, the one not tied to a child. Each child invalidates itself next,
                // and then a single rebind is requested.
                mDirtyFlags = 0x4L;
        }
        menuView.invalidateAll();
        sourceSelector.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding's own flags are set or if either child still has work; it
            // returns at the first hit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (menuView.hasPendingBindings()) {
            return true;
        }
        if (sourceSelector.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Both children get the same lifecycle owner as the parent.
        super.setLifecycleOwner(lifecycleOwner);
        menuView.setLifecycleOwner(lifecycleOwner);
        sourceSelector.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any id other than 0 or 1 returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeMenuView((calculate.willmaze.ru.build_calculate.databinding.ViewDrawSizeMenuBtnsBinding) object, fieldId);
            case 1 :
                return onChangeSourceSelector((calculate.willmaze.ru.build_calculate.databinding.ViewDrawSizeSourceSelectBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMenuView(calculate.willmaze.ru.build_calculate.databinding.ViewDrawSizeMenuBtnsBinding MenuView, int fieldId) {
        // Only fieldId 0, a change to the whole child object, is handled; any other field id
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSourceSelector(calculate.willmaze.ru.build_calculate.databinding.ViewDrawSizeSourceSelectBinding SourceSelector, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // A menuView change sets 0x1 and a sourceSelector change sets 0x2, leaving 0x4
                    // for invalidateAll.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Own flags are cleared first, then each child runs its pending bindings; this layout
            // binds no values of its own.
            mDirtyFlags = 0;
        }
        executeBindingsOn(menuView);
        executeBindingsOn(sourceSelector);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): menuView
        flag 1 (0x2L): sourceSelector
        flag 2 (0x4L): null
    flag mapping end*/
}
