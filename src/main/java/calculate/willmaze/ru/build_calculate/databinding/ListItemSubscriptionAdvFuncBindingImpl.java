/*
 * Binds the list_item_subscription_adv_func layout to typed view fields, with one dirty-flag long
 * as its only state. The public constructor maps the view tree into an 11-slot array, and the
 * private one casts each slot for the superclass, tags the root and requests a first pass.
 * invalidateAll, hasPendingBindings and executeBindings each read or write the flag under
 * synchronized(this), and no pass ever writes a view.
 */
package calculate.willmaze.ru.build_calculate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import calculate.willmaze.ru.build_calculate.R;

public class ListItemSubscriptionAdvFuncBindingImpl extends ListItemSubscriptionAdvFuncBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Values are slots in the bindings array. Slot 0 is missing because the root is found by
        // its tag, not by an id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_param_card, 1);
        sViewsWithIds.put(R.id.subs_plus_title, 2);
        sViewsWithIds.put(R.id.subs_plus_desc, 3);
        sViewsWithIds.put(R.id.subs_price_cont, 4);
        sViewsWithIds.put(R.id.subs_price_text, 5);
        sViewsWithIds.put(R.id.subs_duration_text, 6);
        sViewsWithIds.put(R.id.subs_month_price_title, 7);
        sViewsWithIds.put(R.id.subs_month_price_value, 8);
        sViewsWithIds.put(R.id.buy_subs_btn, 9);
        sViewsWithIds.put(R.id.buy_subs_btn_text, 10);
    }

    public ListItemSubscriptionAdvFuncBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 must exceed the largest slot in sViewsWithIds, which is 10, so adding an id at
        // slot 11 needs this count raised to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ListItemSubscriptionAdvFuncBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: bindings[9] is the view with id buy_subs_btn and must be a CardView, or the
        // cast throws ClassCastException. The 0 means no observable fields are watched, which
        // matches onFieldChange.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.mainView.setTag(null);
        // Stores this binding on root so that DataBindingUtil.getBinding on that view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 1 reaches setSku. Any other id returns false.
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
        // Only stores the value: no dirty bit is set and no pass is requested.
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
