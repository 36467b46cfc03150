/*
 * Wires the views of an inflated layout into the typed fields of the parent class
 * MetalBalkaStandardHpBinding, and keeps the two included child bindings, resultView and
 * saveBottomCont, in step with it. The static tables tell the library's mapBindings where each
 * view lands in a 33-slot array. The constructor unpacks that array, clears the binding tags,
 * registers the children and marks everything dirty. Dirty state lives in mDirtyFlags and is
 * guarded by the object lock: child changes set a bit, invalidateAll sets the all bit, and
 * executeBindings clears the flags and rebinds only the children, because this layout binds no
 * expressions of its own.
 */
package calculate.willmaze.ru.build_calculate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class MetalBalkaStandardHpBindingImpl extends MetalBalkaStandardHpBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the same 33 slots passed to mapBindings in the public constructor; the highest
        // slot used below is 32.
        sIncludes = new ViewDataBinding.IncludedLayouts(33);
        // The layout included inside the view at slot 0, the root CoordinatorLayout, is stored in
        // slot 6, which the constructor casts to ContBottomSheetBinding and passes as
        // saveBottomCont.
        sIncludes.setIncludes(0, 
            new String[] {"cont_bottom_sheet"},
            new int[] {6},
            new int[] {calculate.willmaze.ru.build_calculate.R.layout.cont_bottom_sheet});
        // The include inside slot 1, the LinearLayout kept as mboundView1, goes to slot 5 and
        // becomes resultView.
        sIncludes.setIncludes(1, 
            new String[] {"view_calc_result_layout"},
            new int[] {5},
            new int[] {calculate.willmaze.ru.build_calculate.R.layout.view_calc_result_layout});
        // Maps each view's resource id to its slot so that views found by id land in a fixed
        // position. For example, back_btn goes to slot 7, which the constructor passes as backBtn.
        // Slots 0, 1 and 2 are not listed here because mapBindings finds those views through the
        // tags the constructor later clears.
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
     * Root CoordinatorLayout from slot 0; the parent class has no field for it, so this is the
     * only typed reference the binding holds.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * LinearLayout from slot 1 that hosts the result include; like the root, it has no public
     * field.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * mapBindings walks root once and fills the 33-slot array that the private constructor then
     * unpacks into fields.
     */
    public MetalBalkaStandardHpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    /**
     * The 2 is the number of observed local fields, one per child binding, matching ids 0 and 1 in
     * onFieldChange. The casts follow the parent's parameter order, so each slot must stay paired
     * with its argument. Swapping two slots of the same type would still compile but would bind
     * the wrong view.
     */
    private MetalBalkaStandardHpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Removes the tags that marked functionView (slot 2) and the two bound roots for
        // mapBindings, so those views no longer carry binding markers.
        this.functionView.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers each child as contained in this binding, so that rebind requests from the
        // child go through this binding.
        setContainedBinding(this.resultView);
        setContainedBinding(this.saveBottomCont);
        // Stores this binding on root so that it can later be looked up from the view.
        setRootTag(root);
        // Must come after super has assigned the children, because invalidateAll calls into
        // resultView and saveBottomCont. It replaces the all-ones starting flags with only the 0x4
        // bit and schedules a rebind.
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
        // Only field id 0 sets bit 0x1 and reports a change; any other field id leaves the flags
        // alone and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeResultView(calculate.willmaze.ru.build_calculate.databinding.ViewCalcResultLayoutBinding ResultView, int fieldId) {
        // Same rule as for saveBottomCont, but the change is recorded in bit 0x2.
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
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows it to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): saveBottomCont
        flag 1 (0x2L): resultView
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
