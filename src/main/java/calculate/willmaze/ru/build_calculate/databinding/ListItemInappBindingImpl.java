/*
 * Implements the list_item_inapp binding by locating its views once, keeping a dirty-flag word and
 * storing the SKU variable. The public constructor runs mapBindings to fill a seven-slot array,
 * the private one casts each slot into the matching view field, and invalidateAll then marks the
 * binding dirty and requests a rebind. invalidateAll, hasPendingBindings and executeBindings share
 * mDirtyFlags under the instance lock, and executeBindings only clears it, so no view is written
 * from mSku here.
 */
package calculate.willmaze.ru.build_calculate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import calculate.willmaze.ru.build_calculate.R;

public class ListItemInappBindingImpl extends ListItemInappBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array, with slot 0 left for the root; for
        // example R.id.buy_subs_btn goes to bindings[5], which the private constructor hands on as
        // buySubsBtn.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.subs_price_cont, 1);
        sViewsWithIds.put(R.id.subs_price_text, 2);
        sViewsWithIds.put(R.id.subs_duration_text, 3);
        sViewsWithIds.put(R.id.subs_month_price_title, 4);
        sViewsWithIds.put(R.id.buy_subs_btn, 5);
        sViewsWithIds.put(R.id.buy_subs_btn_text, 6);
    }

    public ListItemInappBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count: the root plus the six ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ListItemInappBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing here is observed, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the root's tag after mapping, then setRootTag records this binding on the root
        // view so it can be found from the view later.
        this.mainView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings resets it
                // to 0.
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
        // Only variable id 1 is accepted; any other id returns false and leaves mSku unchanged.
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
        // Stores the reference only: no dirty bit is set and no rebind is requested.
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
