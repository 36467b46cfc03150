/*
 * Wires the views of the inflated metal_balka_standard_ipe layout into the fields of
 * MetalBalkaStandardIpeBinding, and keeps the included bindings resultView and saveBottomCont in
 * step with it. Two static tables guide mapBindings, which fills a 33-slot array from the view
 * tree; the private constructor casts each slot into its field. Dirty tracking runs through
 * mDirtyFlags under the object lock: child changes set a bit, invalidateAll sets the all bit, and
 * executeBindings clears the flags and rebinds the children, with no expressions of its own to
 * evaluate.
 */
package calculate.willmaze.ru.build_calculate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class MetalBalkaStandardIpeBindingImpl extends MetalBalkaStandardIpeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Has 33 slots, indices 0 to 32, matching the count passed to mapBindings in the public
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(33);
        // The cont_bottom_sheet include sits inside slot 0, the root CoordinatorLayout; its
        // binding is put in slot 6 and later becomes saveBottomCont.
        sIncludes.setIncludes(0, 
            new String[] {"cont_bottom_sheet"},
            new int[] {6},
            new int[] {calculate.willmaze.ru.build_calculate.R.layout.cont_bottom_sheet});
        // The view_calc_result_layout include sits inside slot 1; its binding goes to slot 5 and
        // becomes resultView.
        sIncludes.setIncludes(1, 
            new String[] {"view_calc_result_layout"},
            new int[] {5},
            new int[] {calculate.willmaze.ru.build_calculate.R.layout.view_calc_result_layout});
        // Each entry sends a view found by resource id to a fixed slot. For example, in7 lands in
        // slot 17, and the constructor passes bindings[17] as in7. Slots 0, 1 and 2 are left out
        // because those views are located by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(calculate.willmaze.ru.build_calculate.R.id.layout_purchase_info, 3);
        sViewsWithIds.put(calculate.willmaze.ru.build_calculate.R.id.layout_foot_info, 4);
        sViewsWithIds.put(calculate.willmaze.ru.build_calculate.R.id.back_btn, 7);
        sViewsWithIds.put(calculate.willmaze.ru.build_calculate.R.id.titleText, 8);
        sViewsWithIds.put(calculate.willmaze.ru.build_calculate.R.id.imageView5, 9);
        sViewsWithIds.put(calculate.willmaze.ru.build_calculate.R.id.by_length_btn, 10);
        sViewsWithIds.put(calculate.willmaze.ru.build_calculate.R.id.by_weight_btn, 11);
        sViewsWithIds.put(calculate.willmaze.ru.build_calculate.R.id.standard_info, 12);
        sViewsWithIds.put(calculate.willmaze.ru.build_calculate.R.id.text10, 13);
        sViewsWithIds.put(calculate.willmaze.ru.build_calculate.R.id.spinsize, 14);
        sViewsWithIds.put(calculate.willmaze.ru.build_calculate.R.id.lay_dlina, 15);
        sViewsWithIds.put(calculate.willmaze.ru.build_calculate.R.id.text3, 16);
        sViewsWithIds.put(calculate.willmaze.ru.build_calculate.R.id.in7, 17);
        sViewsWithIds.put(calculate.willmaze.ru.build_calculate.R.id.tv2, 18);
        sViewsWithIds.put(calculate.willmaze.ru.build_calculate.R.id.lay_ves, 19);
        sViewsWithIds.put(calculate.willmaze.ru.build_calculate.R.id.text4, 20);
        sViewsWithIds.put(calculate.willmaze.ru.build_calculate.R.id.in8, 21);
        sViewsWithIds.put(calculate.willmaze.ru.build_calculate.R.id.tv5, 22);
        sViewsWithIds.put(calculate.willmaze.ru.build_calculate.R.id.tableRow, 23);
        sViewsWithIds.put(calculate.willmaze.ru.build_calculate.R.id.textView63, 24);
        sViewsWithIds.put(calculate.willmaze.ru.build_calculate.R.id.in9, 25);
        sViewsWithIds.put(calculate.willmaze.ru.build_calculate.R.id.textView73, 26);
        sViewsWithIds.put(calculate.willmaze.ru.build_calculate.R.id.cost_valute, 27);
        sViewsWithIds.put(calculate.willmaze.ru.build_calculate.R.id.in10, 28);
        sViewsWithIds.put(calculate.willmaze.ru.build_calculate.R.id.metallcosts, 29);
        sViewsWithIds.put(calculate.willmaze.ru.build_calculate.R.id.showBtns, 30);
        sViewsWithIds.put(calculate.willmaze.ru.build_calculate.R.id.btnsContainer, 31);
        sViewsWithIds.put(calculate.willmaze.ru.build_calculate.R.id.backView, 32);
    }
    /**
     * Typed reference to the root from slot 0, which the parent class does not expose.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * LinearLayout from slot 1 that contains the result include and has no public field.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * mapBindings scans root a single time and returns the filled array; the private constructor
     * then does all the casting.
     */
    public MetalBalkaStandardIpeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    /**
     * The 2 gives one observed local field per child binding, matching ids 0 and 1 in
     * onFieldChange. Arguments must follow the parent's parameter order: functionView is slot 2,
     * and the two nested bindings are slots 5 and 6. A slot mismatch between views of the same
     * type would still compile.
     */
    private MetalBalkaStandardIpeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Clears the binding markers on functionView and the two bound roots after they have been
        // found.
        this.functionView.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Makes this binding the container of each child, so that the child's rebind requests
        // route through here.
        setContainedBinding(this.resultView);
        setContainedBinding(this.saveBottomCont);
        // Attaches this binding to root so that it can be retrieved from the view later.
        setRootTag(root);
        // Placed last because invalidateAll touches resultView and saveBottomCont, which exist
        // only after super returns. It narrows the all-ones initial flags to 0x4 and schedules the
        // first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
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
        // A change with field id 0 sets bit 0x1 and returns true; any other field id changes
        // nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeResultView(calculate.willmaze.ru.build_calculate.databinding.ViewCalcResultLayoutBinding ResultView, int fieldId) {
        // Mirrors the saveBottomCont handler, using bit 0x2.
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
            mDirtyFlags = 0;
        }
        executeBindingsOn(resultView);
        executeBindingsOn(saveBottomCont);
    }
    /**
     * All bits start set, so the binding reads as pending until the constructor's invalidateAll
     * reduces the flags to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): saveBottomCont
        flag 1 (0x2L): resultView
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
