/*
 * Binds a layout with a ConstraintLayout root, three TextViews and an ImageView, finding each view
 * once when the object is built. No variables or observed fields exist here, so a binding pass
 * only clears the dirty flag.
 */
package calculate.willmaze.ru.build_calculate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import calculate.willmaze.ru.build_calculate.R;

public class DialogSubscriptionInfoBindingImpl extends DialogSubscriptionInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 4 are found by these ids and the root by its tag, so mapBindings below is
        // given 5 slots.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.text_info_one, 2);
        sViewsWithIds.put(R.id.text_info_two, 3);
        sViewsWithIds.put(R.id.close_btn, 4);
    }

    public DialogSubscriptionInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogSubscriptionInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is set by the base constructor: ImageView, root, the two info TextViews, then
        // the title, which differs from slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // createCatConteiner is the root in slot 0. Its lookup tag is cleared, and setRootTag then
        // marks the root as bound.
        this.createCatConteiner.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag bit marks one pending pass, and requestRebind schedules it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until the first pass runs, since the constructor leaves bit 0 set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for every id yet stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions to evaluate, so the pass only resets the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
