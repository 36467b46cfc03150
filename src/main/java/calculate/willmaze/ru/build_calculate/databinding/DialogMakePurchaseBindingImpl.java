/*
 * Turns the purchase dialog's view tree into a binding object that holds no data variables. A
 * static table gives each view id a slot number. The public constructor has the base class walk
 * the inflated tree into a 37-slot array. The private constructor then casts each slot to its
 * widget type and passes them to the superclass in its parameter order. One long of dirty flags,
 * guarded by the binding's own lock, records whether a rebind is pending: invalidateAll sets it
 * and schedules a rebind, and executeBindings only clears it.
 */
package calculate.willmaze.ru.build_calculate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import calculate.willmaze.ru.build_calculate.R;

public class DialogMakePurchaseBindingImpl extends DialogMakePurchaseBinding {

    /**
     * Null because the layout pulls in no included sub-layouts, so mapBindings builds no nested
     * bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its index in the bindings array. Indices run 1 through 36, and index 0
     * is kept for the root view, which has no entry here.
     */
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.coordinator_layout, 1);
        viewsWithIds.put(R.id.back_btn, 2);
        viewsWithIds.put(R.id.titleText, 3);
        viewsWithIds.put(R.id.swipe_refresh, 4);
        viewsWithIds.put(R.id.main_view, 5);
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
        viewsWithIds.put(R.id.preloader_view, 36);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;

    /**
     * Starts with every bit set (-1), so hasPendingBindings reports true even before the
     * constructor calls invalidateAll. Only bit 0x1 is ever set after that.
     */
    private long mDirtyFlags = -1L;

    /**
     * 37 is the array size: slot 0 for the root plus the 36 id slots. Raising the highest index in
     * viewsWithIds means raising this count too, or mapBindings has no room for that view.
     */
    public DialogMakePurchaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, includes, viewsWithIds));
    }
    private DialogMakePurchaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass constructor's parameter order, not slot order. For
        // example, the first view argument is slot 24 (adv_func_recycler), because the recycler
        // field comes first in that constructor. A wrong index either throws ClassCastException or
        // points a field at the wrong view. The 0 is the count of observed local fields, which
        // matches onFieldChange never reacting.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (androidx.recyclerview.widget.RecyclerView) bindings[35]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.FrameLayout) bindings[36]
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
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Slot 0 is the root, typed here as CoordinatorLayout, while the view with id
        // coordinator_layout sits in slot 1 and is cast to ConstraintLayout.
        this.rootView = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the layout tag that mapBindings used to recognise the root, so the view no longer
        // carries that marker.
        this.rootView.setTag(null);
        // Stores this binding on the root view through the base class, so a later lookup from that
        // view can find it.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes under the binding's lock so a flag change from another thread cannot interleave
        // with executeBindings clearing it.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock. The base class decides when executeBindings actually runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, whether the initial -1 or the 0x1 set by
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are held, so nothing is stored and every call returns true whatever the id
        // or value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound to views, so a rebind only resets the flags to 0, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
