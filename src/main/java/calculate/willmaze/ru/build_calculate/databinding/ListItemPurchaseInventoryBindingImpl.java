/*
 * Implements the list_item_purchase_inventory binding by resolving its eight named views and its
 * root card once at construction. mapBindings fills a nine-slot array, the private constructor
 * casts slots 1 to 8 into the superclass fields and keeps slot 0 itself as mboundView0, and
 * invalidateAll then marks the binding dirty. The dirty word is shared by invalidateAll,
 * hasPendingBindings and executeBindings under the instance lock, and executeBindings only clears
 * it; there is no variable, so setVariable stores nothing.
 */
package calculate.willmaze.ru.build_calculate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import calculate.willmaze.ru.build_calculate.R;

public class ListItemPurchaseInventoryBindingImpl extends ListItemPurchaseInventoryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers for the views with ids; slot 0 is the root, so for example R.id.sku_price
        // is slot 5 and reaches the superclass as skuPrice.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.left_light, 1);
        sViewsWithIds.put(R.id.sku_title, 2);
        sViewsWithIds.put(R.id.sku_description, 3);
        sViewsWithIds.put(R.id.price_card, 4);
        sViewsWithIds.put(R.id.sku_price, 5);
        sViewsWithIds.put(R.id.line, 6);
        sViewsWithIds.put(R.id.renew_desc, 7);
        sViewsWithIds.put(R.id.right_light, 8);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ListItemPurchaseInventoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root card plus the eight registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ListItemPurchaseInventoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so slot 1 (leftLight) comes first and
        // slot 2 (skuTitle) comes last.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.view.View) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // The root card has no superclass field, so it is kept here to clear its tag; setRootTag
        // then ties this binding to the root view.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings resets it.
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
        // Returns true for every id without storing anything, since this binding holds no
        // variable.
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
