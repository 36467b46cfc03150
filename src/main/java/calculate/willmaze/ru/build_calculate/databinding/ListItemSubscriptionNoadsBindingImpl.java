/*
 * Binds the list_item_subscription_noads layout. The public constructor maps the view tree into
 * eight slots, and the private one casts them into the superclass's fields, tags the root and
 * schedules a first pass. A single dirty-flag long, read and written under synchronized(this), is
 * the state shared by invalidateAll, hasPendingBindings and executeBindings. setVariable routes
 * variable id 1 to setSku, which only stores the sku.
 */
package calculate.willmaze.ru.build_calculate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import calculate.willmaze.ru.build_calculate.R;

public class ListItemSubscriptionNoadsBindingImpl extends ListItemSubscriptionNoadsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 7 follow this table. The root takes slot 0 through its tag.
        sViewsWithIds.put(R.id.subs_price_cont, 1);
        sViewsWithIds.put(R.id.subs_price_text, 2);
        sViewsWithIds.put(R.id.subs_duration_text, 3);
        sViewsWithIds.put(R.id.subs_month_price_title, 4);
        sViewsWithIds.put(R.id.subs_month_price_value, 5);
        sViewsWithIds.put(R.id.buy_subs_btn, 6);
        sViewsWithIds.put(R.id.buy_subs_btn_text, 7);
    }

    public ListItemSubscriptionNoadsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is one more than the largest slot, 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ListItemSubscriptionNoadsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: R.id.buy_subs_btn maps to slot 6, so bindings[6] becomes buySubsBtn, the first
        // view argument. bindings[0], the root, becomes mainView.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mainView.setTag(null);
        setRootTag(root);
        // Runs last, so the first pass is requested only once every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings clears it.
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
        // Stores the sku for getSku only. No dirty bit or pass follows.
        this.mSku = Sku;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is written. The pass just clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
