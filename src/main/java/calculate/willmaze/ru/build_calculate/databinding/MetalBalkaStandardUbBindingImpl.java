/*
 * Fills the typed view fields of the standard beam screen from a 36-slot array that the library
 * builds from the inflated view tree. Two included layouts, the result panel and the save bottom
 * sheet, become child bindings whose changes set bits in a shared dirty mask guarded by this
 * object's lock. invalidateAll, the child change handlers and executeBindings set and clear that
 * mask. A refresh only rebinds the two children, since the layout has no variables of its own.
 */
package calculate.willmaze.ru.build_calculate.databinding;

import android.view.View;

import calculate.willmaze.ru.build_calculate.R;

public class MetalBalkaStandardUbBindingImpl extends MetalBalkaStandardUbBinding {

    /**
     * For each include, this records the parent slot holding it, the slot its binding goes into,
     * and its layout resource.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 36 equals the size passed to mapBindings below. The four standard_* views take slots
        // 12 to 15, which pushes every later id three slots past the matching IPN layout (backView
        // is 35 instead of 32).
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(36);
        // cont_bottom_sheet is nested in the root at slot 0, and its binding is placed in slot 6.
        sIncludes.setIncludes(0, 
            new String[] {"cont_bottom_sheet"},
            new int[] {6},
            new int[] {calculate.willmaze.ru.build_calculate.R.layout.cont_bottom_sheet});
        // view_calc_result_layout is nested in the LinearLayout at slot 1, and its binding is
        // placed in slot 5.
        sIncludes.setIncludes(1, 
            new String[] {"view_calc_result_layout"},
            new int[] {5},
            new int[] {calculate.willmaze.ru.build_calculate.R.layout.view_calc_result_layout});
        // Slots 3, 4 and 7 to 35 are filled by resource id. Slots 0, 1 and 2 hold tagged views,
        // and 5 and 6 hold the include bindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_purchase_info, 3);
        sViewsWithIds.put(R.id.layout_foot_info, 4);
        sViewsWithIds.put(R.id.back_btn, 7);
        sViewsWithIds.put(R.id.titleText, 8);
        sViewsWithIds.put(R.id.imageView5, 9);
        sViewsWithIds.put(R.id.by_length_btn, 10);
        sViewsWithIds.put(R.id.by_weight_btn, 11);
        // The wight id maps to slot 12, and the constructor passes that slot as
        // standardMeterWight, the 25th view argument.
        sViewsWithIds.put(R.id.standard_meter_wight, 12);
        sViewsWithIds.put(R.id.standard_dimensions, 13);
        sViewsWithIds.put(R.id.standard_dimensions_hint, 14);
        sViewsWithIds.put(R.id.standard_cross_area, 15);
        sViewsWithIds.put(R.id.text10, 16);
        sViewsWithIds.put(R.id.spinsize, 17);
        sViewsWithIds.put(R.id.lay_dlina, 18);
        sViewsWithIds.put(R.id.text3, 19);
        sViewsWithIds.put(R.id.in7, 20);
        sViewsWithIds.put(R.id.tv2, 21);
        sViewsWithIds.put(R.id.lay_ves, 22);
        sViewsWithIds.put(R.id.text4, 23);
        sViewsWithIds.put(R.id.in8, 24);
        sViewsWithIds.put(R.id.tv5, 25);
        sViewsWithIds.put(R.id.tableRow, 26);
        sViewsWithIds.put(R.id.textView63, 27);
        sViewsWithIds.put(R.id.in9, 28);
        sViewsWithIds.put(R.id.textView73, 29);
        sViewsWithIds.put(R.id.cost_valute, 30);
        sViewsWithIds.put(R.id.in10, 31);
        sViewsWithIds.put(R.id.metallcosts, 32);
        sViewsWithIds.put(R.id.showBtns, 33);
        sViewsWithIds.put(R.id.btnsContainer, 34);
        sViewsWithIds.put(R.id.backView, 35);
    }
    // views
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    /**
     * Bits: 0x1 means saveBottomCont changed, 0x2 means resultView changed, 0x4 means
     * invalidateAll. The all-ones start value keeps hasPendingBindings true until the first
     * refresh clears it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings needs sIncludes to inflate the includes and sViewsWithIds to place the id-only
     * views, both prepared by the static block above.
     */
    public MetalBalkaStandardUbBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private MetalBalkaStandardUbBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are declared: 0 for saveBottomCont and 1 for resultView. The casts
        // follow the parent's parameter order. For example, standardCrossArea comes from slot 15
        // and standardDimensions from slot 13, because the parent lists the fields alphabetically.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[35]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.TextView) bindings[30]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.EditText) bindings[31]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[24]
            , (android.widget.EditText) bindings[28]
            , (android.widget.TableRow) bindings[18]
            , (android.widget.TableRow) bindings[22]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[3]
            , (android.widget.Spinner) bindings[32]
            , (calculate.willmaze.ru.build_calculate.databinding.ViewCalcResultLayoutBinding) bindings[5]
            , (calculate.willmaze.ru.build_calculate.databinding.ContBottomSheetBinding) bindings[6]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.Spinner) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TableRow) bindings[26]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[25]
            );
        // Only functionView and the two containers carry binding tags here. Clearing the tags
        // keeps them from being reread as binding markers.
        this.functionView.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Links each child to this binding, which is what routes their changes to onFieldChange.
        setContainedBinding(this.resultView);
        setContainedBinding(this.saveBottomCont);
        // Stores this binding on the root, so a later bind on the same view can find it.
        setRootTag(root);
        // Marks everything dirty and schedules the first refresh.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 replaces any 0x1 or 0x2 bits that are still pending.
                mDirtyFlags = 0x4L;
        }
        resultView.invalidateAll();
        saveBottomCont.invalidateAll();
        // The children are invalidated before the rebind request, so all three are dirty when it
        // runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero mask alone is enough. The children are queried only when this binding's
            // own mask is zero.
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
    public boolean setVariable(int variableId, Object variable)  {
        // The variable id and value are ignored, and the method always returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is forwarded to both included bindings, so they observe on the same lifecycle
        // as this one.
        super.setLifecycleOwner(lifecycleOwner);
        resultView.setLifecycleOwner(lifecycleOwner);
        saveBottomCont.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This switch is the other half of the count of 2 given to the parent. An unknown
        // localFieldId returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeSaveBottomCont((calculate.willmaze.ru.build_calculate.databinding.ContBottomSheetBinding) object, fieldId);
            case 1 :
                return onChangeResultView((calculate.willmaze.ru.build_calculate.databinding.ViewCalcResultLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSaveBottomCont(calculate.willmaze.ru.build_calculate.databinding.ContBottomSheetBinding SaveBottomCont, int fieldId) {
        // Only fieldId 0 marks the 0x1 bit. Any other field id is reported as unhandled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    int shifted = 7 << 1;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeResultView(calculate.willmaze.ru.build_calculate.databinding.ViewCalcResultLayoutBinding ResultView, int fieldId) {
        // Only fieldId 0 marks the 0x2 bit, and any other id returns false without touching the
        // mask.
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
            // Clearing before the children rebind means a change raised during that rebind is not
            // lost but leaves a bit set again.
            mDirtyFlags = 0;
        }
        // The result panel is refreshed first, then the bottom sheet.
        executeBindingsOn(resultView);
        executeBindingsOn(saveBottomCont);
    }
}
