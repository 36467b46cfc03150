/*
 * Implements the binding for metal_beam_standard_j: it finds every view once, keeps the two
 * included layouts as child bindings, and tracks pending work in a bit mask. Construction runs
 * mapBindings into a 36-slot array, using the static include and id tables. It hands the slots to
 * the abstract parent, then marks everything dirty and requests a rebind. Changes from either
 * child arrive through onFieldChange and set that child's bit. executeBindings clears the mask and
 * pushes the work down to both children, because no expressions of its own are bound here.
 */
package calculate.willmaze.ru.build_calculate.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import calculate.willmaze.ru.build_calculate.BR;
import calculate.willmaze.ru.build_calculate.R;

public class MetalBeamStandardJBindingImpl extends MetalBeamStandardJBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // A count of 36 covers binding indices 0 through 35. Index 0, the root, contains
        // cont_bottom_sheet, whose binding lands in slot 6. Index 1 contains
        // view_calc_result_layout, which lands in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(36);
        sIncludes.setIncludes(0, 
            new String[] {"cont_bottom_sheet"},
            new int[] {6},
            new int[] {R.layout.cont_bottom_sheet});
        sIncludes.setIncludes(1, 
            new String[] {"view_calc_result_layout"},
            new int[] {5},
            new int[] {R.layout.view_calc_result_layout});
        // Maps view ids to slots 3, 4 and 7 through 35. Slots 0, 1 and 2 have no entry here and
        // are found through their tags instead, which is why the constructor clears those tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_purchase_info, 3);
        sViewsWithIds.put(R.id.layout_foot_info, 4);
        sViewsWithIds.put(R.id.back_btn, 7);
        sViewsWithIds.put(R.id.titleText, 8);
        sViewsWithIds.put(R.id.imageView5, 9);
        sViewsWithIds.put(R.id.by_length_btn, 10);
        sViewsWithIds.put(R.id.by_weight_btn, 11);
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
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * mapBindings walks root once and fills an Object array; each slot holds the view or included
     * binding for that index.
     */
    public MetalBeamStandardJBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private MetalBeamStandardJBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The literal 2 is the number of observable local fields: saveBottomCont is field 0 and
        // resultView is field 1, matching the cases in onFieldChange. Slot 2 becomes functionView
        // even though it has no id entry.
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
        // Clearing these tags removes the markers mapBindings used to find the views that have no
        // id.
        this.functionView.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registering both included bindings links them to this one, so their invalidation reaches
        // onFieldChange.
        setContainedBinding(this.resultView);
        setContainedBinding(this.saveBottomCont);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 replaces any child bits. This loses nothing, because both children
                // are invalidated directly below.
                mDirtyFlags = 0x4L;
        }
        resultView.invalidateAll();
        saveBottomCont.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this mask is 0. A child with pending work still makes the whole
        // binding report pending.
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
        // Returns true for every variableId and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is also passed to both children, so their observers follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        resultView.setLifecycleOwner(lifecycleOwner);
        saveBottomCont.setLifecycleOwner(lifecycleOwner);
    }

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
    private boolean onChangeSaveBottomCont(calculate.willmaze.ru.build_calculate.databinding.ContBottomSheetBinding SaveBottomCont, int fieldId) {
        // Only a whole-binding change (BR._all) marks this child; any other fieldId is ignored and
        // returns false. Example: a mask of 0x4 becomes 0x5.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeResultView(calculate.willmaze.ru.build_calculate.databinding.ViewCalcResultLayoutBinding ResultView, int fieldId) {
        // The same rule applies to resultView with bit 0x2; for example, a mask of 0 becomes 0x2.
        if (fieldId == BR._all) {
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
            // Flags are cleared before the children run, so a change that arrives while they
            // execute sets a new bit and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(resultView);
        executeBindingsOn(saveBottomCont);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): saveBottomCont
        flag 1 (0x2L): resultView
        flag 2 (0x4L): null
    flag mapping end*/
}
