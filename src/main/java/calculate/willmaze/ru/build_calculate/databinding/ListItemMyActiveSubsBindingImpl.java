/*
 * Implements the list_item_my_active_subs binding by resolving its ten views once and tracking
 * whether a rebind is pending. The public constructor has mapBindings fill a ten-slot array from
 * the root and the ids below, the private constructor casts the slots into the superclass fields,
 * and invalidateAll then marks the binding dirty and requests a rebind. mDirtyFlags is shared by
 * invalidateAll, hasPendingBindings and executeBindings under the instance lock; executeBindings
 * only resets it, and setSku just stores the SKU.
 */
package calculate.willmaze.ru.build_calculate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import calculate.willmaze.ru.build_calculate.R;

public class ListItemMyActiveSubsBindingImpl extends ListItemMyActiveSubsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is reserved for the root, so the nine ids take slots 1 to 9; for example
        // R.id.subs_until_date_description is slot 9, which reaches the superclass as
        // subsUntilDateDescription.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_card, 1);
        sViewsWithIds.put(R.id.subs_title, 2);
        sViewsWithIds.put(R.id.auto_renew_subs_status_title, 3);
        sViewsWithIds.put(R.id.auto_renew_status_card, 4);
        sViewsWithIds.put(R.id.auto_renew_status_text, 5);
        sViewsWithIds.put(R.id.auto_renew_description_text, 6);
        sViewsWithIds.put(R.id.subs_until_date_card, 7);
        sViewsWithIds.put(R.id.subs_until_date_text, 8);
        sViewsWithIds.put(R.id.subs_until_date_description, 9);
    }

    public ListItemMyActiveSubsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root plus the nine registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ListItemMyActiveSubsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass parameters, not slot numbers, so slot 6 comes
        // first as autoRenewDescriptionText and slot 8 comes last as subsUntilDateText; zero local
        // fields means nothing is observed.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        // Drops the root's tag once mapping is done, then setRootTag ties this binding to the root
        // view for later lookup.
        this.mainView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // runs.
                mDirtyFlags = 0x2L;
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
        // Variable id 1 is the only one accepted; any other id returns false and mSku is left as
        // it was.
        if (1 == variableId) {
            setSku((calculate.willmaze.ru.build_calculate.billing.billingrepo.billdb.AugmentedSkuDetails) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSku(@Nullable calculate.willmaze.ru.build_calculate.billing.billingrepo.billdb.AugmentedSkuDetails Sku) {
        // Stores the reference only, without setting a dirty bit or requesting a rebind.
        this.mSku = Sku;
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
