/*
 * Fills the fields of the simpler purchase dialog binding from its inflated view tree. It holds no
 * data variables, so a rebind does nothing beyond clearing a flag. A static id-to-slot table
 * drives mapBindings into a 36-slot array, and the private constructor casts each slot and passes
 * it to the superclass in that class's parameter order. Unlike the full dialog, this layout adds
 * delimeterTop at slot 4, which moves swipe_refresh to slot 5, and it has no main_view or
 * preloader_view slots. A lock-guarded dirty-flag long tracks whether a rebind is pending.
 */
package calculate.willmaze.ru.build_calculate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import calculate.willmaze.ru.build_calculate.R;

public class DialogMakePurchaseSimpleBindingImpl extends DialogMakePurchaseSimpleBinding {

    /**
     * No included sub-layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Each view id maps to a slot from 1 to 35, and slot 0 is the root. Slot numbers are positions
     * in the array, so any two entries sharing a number would make one view overwrite the other.
     */
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.coordinator_layout, 1);
        viewsWithIds.put(R.id.back_btn, 2);
        viewsWithIds.put(R.id.titleText, 3);
        viewsWithIds.put(R.id.delimeterTop, 4);
        viewsWithIds.put(R.id.swipe_refresh, 5);
        viewsWithIds.put(R.id.subs_card_active, 6);
        viewsWithIds.put(R.id.subs_active_card_title, 7);
        viewsWithIds.put(R.id.subs_title_temp_view, 8);
        viewsWithIds.put(R.id.purchase_icon, 9);
        viewsWithIds.put(R.id.subs_active_recycler, 10);
        viewsWithIds.put(R.id.subs_card_no_ads, 11);
        viewsWithIds.put(R.id.subs_noads_card_title, 12);
        viewsWithIds.put(R.id.no_ads_recycler, 13);
        viewsWithIds.put(R.id.subs_price_cont, 14);
        viewsWithIds.put(R.id.subs_price_text, 15);
        viewsWithIds.put(R.id.subs_duration_text, 16);
        viewsWithIds.put(R.id.subs_month_price_title, 17);
        viewsWithIds.put(R.id.subs_month_price_value, 18);
        viewsWithIds.put(R.id.subs_plus_title, 19);
        viewsWithIds.put(R.id.subs_plus_desc, 20);
        viewsWithIds.put(R.id.subs_info_icon, 21);
        viewsWithIds.put(R.id.subs_card_no_adsadv_func, 22);
        viewsWithIds.put(R.id.subs_func_card_title, 23);
        viewsWithIds.put(R.id.adv_func_recycler, 24);
        viewsWithIds.put(R.id.subs_func_price_cont, 25);
        viewsWithIds.put(R.id.subs_price_text2, 26);
        viewsWithIds.put(R.id.subs_duration_text2, 27);
        viewsWithIds.put(R.id.subs_month_price_title2, 28);
        viewsWithIds.put(R.id.subs_month_price_value2, 29);
        viewsWithIds.put(R.id.subs_plus_adv_title, 30);
        viewsWithIds.put(R.id.subs_plus_adv_desc, 31);
        viewsWithIds.put(R.id.subs_adv_info_icon, 32);
        viewsWithIds.put(R.id.inapp_card, 33);
        viewsWithIds.put(R.id.inapp_card_title, 34);
        viewsWithIds.put(R.id.inapp_recycler, 35);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;

    /**
     * Begins at -1, so a binding counts as pending from the moment it is created.
     */
    private long mDirtyFlags = -1L;

    public DialogMakePurchaseSimpleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 36 slots: index 0 for the root plus the 35 id slots, so the highest index in
        // viewsWithIds must stay below this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, includes, viewsWithIds));
    }
    private DialogMakePurchaseSimpleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order. For example, the fourth argument is
        // slot 4 cast to plain View for delimeterTop, and the second-to-last is slot 5 for
        // swipeRefresh. Passing 0 observed fields matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (androidx.recyclerview.widget.RecyclerView) bindings[35]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.ImageView) bindings[32]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (android.widget.TextView) bindings[23]
            , (androidx.cardview.widget.CardView) bindings[25]
            , (android.widget.ImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (android.widget.TextView) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // The root at slot 0 is the CoordinatorLayout. The view with id coordinator_layout in slot
        // 1 is a ConstraintLayout inside it.
        this.rootView = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Drops the tag that marked this view as a binding root during mapBindings.
        this.rootView.setTag(null);
        // Records this binding on the root so it can be looked up again from that view.
        setRootTag(root);
        // Must run after the fields are assigned, because it schedules executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x1, the single flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        // Kept outside the synchronized block. Scheduling the rebind does not need the flag lock.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True both for the initial -1 and after invalidateAll, and false only once
            // executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables to hold, the value is ignored and true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The only work a rebind does is this reset, after which hasPendingBindings returns
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
