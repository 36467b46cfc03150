/*
 * Fills the view fields declared in MetalBalkaStandardHlBinding from an inflated
 * metal_balka_standard_hl tree and keeps its two included layouts in step with it. The static
 * tables tell mapBindings which of 33 slots each id-bearing view and each included layout takes.
 * The private constructor passes those slots to the superclass in its parameter order. The dirty
 * flags track only the two includes and a full invalidation, and a rebind just clears them and
 * flushes resultView and saveBottomCont. Invalidation and lifecycle owner changes are passed down
 * to both includes as well.
 */
package calculate.willmaze.ru.build_calculate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import calculate.willmaze.ru.build_calculate.R;

/**
 * Adds no bindable variables, only the two root containers found by tag and the dirty-flag
 * handling around the includes.
 */
public class MetalBalkaStandardHlBindingImpl extends MetalBalkaStandardHlBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Size 33 matches the slot array mapBindings produces; each setIncludes call gives the
        // parent slot and the slot of the included binding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(33);
        // cont_bottom_sheet, included under slot 0, the CoordinatorLayout root, lands in slot 6
        // and becomes saveBottomCont.
        sIncludes.setIncludes(0, new String[]{"cont_bottom_sheet"}, new int[]{6}, new int[]{R.layout.cont_bottom_sheet});
        // view_calc_result_layout, included under slot 1, the inner LinearLayout, lands in slot 5
        // and becomes resultView.
        sIncludes.setIncludes(1, new String[]{"view_calc_result_layout"}, new int[]{5}, new int[]{R.layout.view_calc_result_layout});
        // Id-to-slot map for views that have only an id; slots 0 to 2 are found by binding tag and
        // slots 5 and 6 by the includes, so none of them appear here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_purchase_info, 3);
        sViewsWithIds.put(R.id.layout_foot_info, 4);
        sViewsWithIds.put(R.id.back_btn, 7);
        sViewsWithIds.put(R.id.titleText, 8);
        sViewsWithIds.put(R.id.imageView5, 9);
        sViewsWithIds.put(R.id.by_length_btn, 10);
        sViewsWithIds.put(R.id.by_weight_btn, 11);
        sViewsWithIds.put(R.id.standard_info, 12);
        sViewsWithIds.put(R.id.text10, 13);
        sViewsWithIds.put(R.id.spinsize, 14);
        sViewsWithIds.put(R.id.lay_dlina, 15);
        sViewsWithIds.put(R.id.text3, 16);
        sViewsWithIds.put(R.id.in7, 17);
        sViewsWithIds.put(R.id.tv2, 18);
        sViewsWithIds.put(R.id.lay_ves, 19);
        sViewsWithIds.put(R.id.text4, 20);
        sViewsWithIds.put(R.id.in8, 21);
        sViewsWithIds.put(R.id.tv5, 22);
        sViewsWithIds.put(R.id.tableRow, 23);
        sViewsWithIds.put(R.id.textView63, 24);
        sViewsWithIds.put(R.id.in9, 25);
        sViewsWithIds.put(R.id.textView73, 26);
        sViewsWithIds.put(R.id.cost_valute, 27);
        sViewsWithIds.put(R.id.in10, 28);
        sViewsWithIds.put(R.id.metallcosts, 29);
        sViewsWithIds.put(R.id.showBtns, 30);
        sViewsWithIds.put(R.id.btnsContainer, 31);
        // Slot 32 is the highest one used, which sets the array size of 33.
        sViewsWithIds.put(R.id.backView, 32);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public MetalBalkaStandardHlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns the 33 slots filled with views and included bindings
        // for the private constructor to unpack.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private MetalBalkaStandardHlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the local field count that onFieldChange handles; the casts then follow the
        // superclass parameter order, for example slot 7 becomes backBtn and slot 5 resultView.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[32]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.TextView) bindings[27]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.EditText) bindings[28]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[21]
            , (android.widget.EditText) bindings[25]
            , (android.widget.TableRow) bindings[15]
            , (android.widget.TableRow) bindings[19]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[3]
            , (android.widget.Spinner) bindings[29]
            , (calculate.willmaze.ru.build_calculate.databinding.ViewCalcResultLayoutBinding) bindings[5]
            , (calculate.willmaze.ru.build_calculate.databinding.ContBottomSheetBinding) bindings[6]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.Spinner) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TableRow) bindings[23]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[22]
            );
        // The binding tags on the three tag-located views are cleared once mapping is done with
        // them.
        this.functionView.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Links the includes to this binding so their rebind requests are routed through it.
        setContainedBinding(this.resultView);
        setContainedBinding(this.saveBottomCont);
        // Stores this binding on root so that a lookup from the root view can return it.
        setRootTag(root);
        // Moves mDirtyFlags from its all-ones start to 0x4 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so pending include bits are dropped, yet 0x4 alone
                // keeps hasPendingBindings true.
                mDirtyFlags = 0x4L;
        }
        // The includes are invalidated here because executeBindings only flushes them.
        resultView.invalidateAll();
        saveBottomCont.invalidateAll();
        // Schedules executeBindings rather than binding at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked under the lock first; resultView and then saveBottomCont are
            // asked only when this binding has nothing pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (resultView.hasPendingBindings()) {
            return true;
        }
        if (saveBottomCont.hasPendingBindings()) {
            return true;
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
        // 0 maps to saveBottomCont and 1 to resultView; any other localFieldId returns false, so
        // no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeSaveBottomCont((calculate.willmaze.ru.build_calculate.databinding.ContBottomSheetBinding) object, fieldId);
            case 1 :
                return onChangeResultView((calculate.willmaze.ru.build_calculate.databinding.ViewCalcResultLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSaveBottomCont(calculate.willmaze.ru.build_calculate.databinding.ContBottomSheetBinding SaveBottomCont, int fieldId) {
        // Only fieldId 0 marks this include dirty: it sets 0x1 and returns true, while any other
        // fieldId changes nothing and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeResultView(calculate.willmaze.ru.build_calculate.databinding.ViewCalcResultLayoutBinding ResultView, int fieldId) {
        // Same rule as for saveBottomCont, setting 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing before flushing the includes means a change that arrives mid-flush sets a
            // new bit and is kept.
            mDirtyFlags = 0;
        }
        // resultView is flushed first, then saveBottomCont.
        executeBindingsOn(resultView);
        executeBindingsOn(saveBottomCont);
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner to both includes keeps them on the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        resultView.setLifecycleOwner(lifecycleOwner);
        saveBottomCont.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): saveBottomCont
        flag 1 (0x2L): resultView
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
