/*
 * Binds the menu-buttons layout to its six views. The static table gives the five image buttons
 * slots 1 to 5, and mapBindings fills a six-slot array with the root at slot 0. The private
 * constructor hands the cast slots to the superclass. No variables or observed fields exist, so
 * rebinding only clears the dirty flag.
 */
package calculate.willmaze.ru.build_calculate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import calculate.willmaze.ru.build_calculate.R;

public class ViewDrawSizeMenuBtnsBindingImpl extends ViewDrawSizeMenuBtnsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.new_scheme_create_btn, 1);
        sViewsWithIds.put(R.id.save_scheme_btn, 2);
        sViewsWithIds.put(R.id.open_scheme_btn, 3);
        sViewsWithIds.put(R.id.erase_draw_btn, 4);
        sViewsWithIds.put(R.id.draw_enable_btn, 5);
    }

    public ViewDrawSizeMenuBtnsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover the root and the five mapped ids, indexes 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewDrawSizeMenuBtnsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass parameters: slot 5 (draw_enable_btn) goes first as
        // drawEnableBtn, and slot 0 goes third as menuContainer.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        // Clears the root's tag before setRootTag attaches this binding to root.
        this.menuContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A value of 1 means a rebind is pending; executeBindings sets it back to 0, and
                // hasPendingBindings reads it under the same lock.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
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
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
