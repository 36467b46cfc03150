/*
 * Connects one inflated screen layout to its view fields and keeps two included layouts,
 * resultView and saveBottomCont, in step with it. A static table gives each view a slot, and
 * mapBindings fills a 33-entry array from the view tree. The private constructor passes those
 * slots to the superclass, clears the lookup tags and registers the includes. Pending work is kept
 * as bits in mDirtyFlags under this object's lock: invalidateAll or a change reported through
 * onFieldChange sets a bit, and executeBindings clears the bits and passes the rebind on to both
 * includes. Lifecycle owners are passed down the same way.
 */
package calculate.willmaze.ru.build_calculate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import calculate.willmaze.ru.build_calculate.R;

public class MetalBalkaStandardHeaBindingImpl extends MetalBalkaStandardHeaBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes cont_bottom_sheet as slot 6, and slot 1 includes
        // view_calc_result_layout as slot 5. Those two slots become saveBottomCont and resultView
        // in the constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(33);
        sIncludes.setIncludes(0, 
            new String[] {"cont_bottom_sheet"},
            new int[] {6},
            new int[] {R.layout.cont_bottom_sheet});
        sIncludes.setIncludes(1, 
            new String[] {"view_calc_result_layout"},
            new int[] {5},
            new int[] {R.layout.view_calc_result_layout});
        // Maps each view id to its slot. Slots 0, 1, 2, 5 and 6 are missing here because they are
        // not found by id.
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
        sViewsWithIds.put(R.id.backView, 32);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * Bit 0x1 marks a saveBottomCont change, 0x2 a resultView change and 0x4 a full invalidation.
     * The start value -1L sets every bit until the constructor's invalidateAll replaces it with
     * 0x4.
     */
    private long mDirtyFlags = -1L;

    public MetalBalkaStandardHeaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 is the slot count: one more than the highest slot in sViewsWithIds, which is 32 for
        // backView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private MetalBalkaStandardHeaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are matched by position, so the casts must follow the superclass parameter
        // order; for example, slot 7 (back_btn) comes first as an ImageView. The 2 is the number
        // of locally observed fields, one for each case in onFieldChange.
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
        // These three views have no id and carried tags only so that mapBindings could find them.
        // Resetting the tags to null frees them for other uses.
        this.functionView.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers each include as a child of this binding, so rebinding of the includes is
        // driven from here.
        setContainedBinding(this.resultView);
        setContainedBinding(this.saveBottomCont);
        setRootTag(root);
        // Marks everything dirty so that the first pass binds the whole screen.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x4 instead of OR-ing, then invalidates both includes and
     * schedules executeBindings through requestRebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        resultView.invalidateAll();
        saveBottomCont.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any local bit is set or if either include has work of its own. For
     * example, with flags at 0 but resultView dirty, the result is still true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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

    /**
     * Stores nothing and returns true for any id and value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Local field 0 is saveBottomCont and 1 is resultView. Any other id returns false and leaves
     * the flags as they are.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSaveBottomCont((calculate.willmaze.ru.build_calculate.databinding.ContBottomSheetBinding) object, fieldId);
            case 1 :
                return onChangeResultView((calculate.willmaze.ru.build_calculate.databinding.ViewCalcResultLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 makes this binding dirty: flags at 0 become 0x1. Any other fieldId returns
     * false.
     */
    private boolean onChangeSaveBottomCont(calculate.willmaze.ru.build_calculate.databinding.ContBottomSheetBinding SaveBottomCont, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2 on the same rule; if 0x1 is already set, the flags become 0x3.
     */
    private boolean onChangeResultView(calculate.willmaze.ru.build_calculate.databinding.ViewCalcResultLayoutBinding ResultView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are reset to 0 under the lock before any work is done and are never read first. A
     * change that arrives while the includes rebind therefore sets a fresh bit and is handled on
     * the next pass. resultView is rebound before saveBottomCont.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(resultView);
        executeBindingsOn(saveBottomCont);
    }

    /**
     * Passes the owner to the superclass first and then to both includes, so all three observe
     * with the same owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        resultView.setLifecycleOwner(lifecycleOwner);
        saveBottomCont.setLifecycleOwner(lifecycleOwner);
    }
}
