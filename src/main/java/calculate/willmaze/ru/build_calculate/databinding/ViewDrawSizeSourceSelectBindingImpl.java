/*
 * Binds seven views: a root LinearLayout, plus two LinearLayouts that each pair with two TextViews
 * per the gallery_ and camera_ ids in the table. The constructor maps seven slots, casts them into
 * the superclass's fields, tags the root and requests a first pass. A dirty-flag long guarded by
 * synchronized(this) is the only state, and a pass only clears it.
 */
package calculate.willmaze.ru.build_calculate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import calculate.willmaze.ru.build_calculate.R;

public class ViewDrawSizeSourceSelectBindingImpl extends ViewDrawSizeSourceSelectBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The two groups' ids fill slots 1 to 3 and 4 to 6. Slot 0 is the root, found by its tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gallery_source_btn, 1);
        sViewsWithIds.put(R.id.gallery_title, 2);
        sViewsWithIds.put(R.id.gallery_desc, 3);
        sViewsWithIds.put(R.id.camera_source_btn, 4);
        sViewsWithIds.put(R.id.camera_title, 5);
        sViewsWithIds.put(R.id.camera_desc, 6);
    }

    public ViewDrawSizeSourceSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is one more than the largest slot, 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewDrawSizeSourceSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: camera_source_btn is slot 4 and must be a LinearLayout. camera_desc, slot 6,
        // comes first because the superclass's parameters are not in slot order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.sourceSelectorView.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
            return variableSet;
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
