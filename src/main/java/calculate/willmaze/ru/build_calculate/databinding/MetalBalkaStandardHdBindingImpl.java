/*
 * Concrete binding for metal_balka_standard_hd. The static tables tell ViewDataBinding.mapBindings
 * which of 33 array slots each view goes into, and the private constructor hands those slots to
 * the fields of MetalBalkaStandardHdBinding. The layout has no variables or expressions of its
 * own. Its state is a dirty mask with three flags, and its work is to forward invalidation, the
 * lifecycle owner and pending bindings to the two included bindings, resultView and
 * saveBottomCont. A change reported by either include sets a bit; executeBindings clears the mask
 * and then executes both includes.
 */
package calculate.willmaze.ru.build_calculate.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import calculate.willmaze.ru.build_calculate.R;

public class MetalBalkaStandardHdBindingImpl extends MetalBalkaStandardHdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 33 matches the slot count passed to mapBindings; slots 0 to 32 are all used by the
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(33);
        // The include placed directly in the root view (slot 0) is cont_bottom_sheet and lands in
        // slot 6; the one inside the LinearLayout at slot 1 is view_calc_result_layout and lands
        // in slot 5.
        sIncludes.setIncludes(0, 
            new String[] {"cont_bottom_sheet"},
            new int[] {6},
            new int[] {R.layout.cont_bottom_sheet});
        sIncludes.setIncludes(1, 
            new String[] {"view_calc_result_layout"},
            new int[] {5},
            new int[] {R.layout.view_calc_result_layout});
        // Views found by id rather than by binding tag. For example, R.id.back_btn maps to slot 7,
        // which the constructor casts to ImageView and passes as backBtn. Slots 0 to 2 and the two
        // include slots are absent because they are located another way.
        sViewsWithIds = new SparseIntArray();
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
     * Maps the whole tree once, then delegates to the private constructor with the filled array.
     */
    public MetalBalkaStandardHdBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private MetalBalkaStandardHdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching the two ids handled in
        // onFieldChange.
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
        // Slots 0, 1 and 2 were found by their binding tags, so those tags are cleared once the
        // views are captured.
        this.functionView.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Marks each include as contained in this binding, so a rebind the include requests is
        // routed through this one.
        setContainedBinding(this.resultView);
        setContainedBinding(this.saveBottomCont);
        setRootTag(root);
        // Runs last so the first rebind sees every field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with bit 2, the only flag not tied to an
                // include.
                mDirtyFlags = 0x4L;
        }
        resultView.invalidateAll();
        saveBottomCont.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked first; failing that, pending work in either include also counts.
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
        // Passed down to both includes so they observe the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        resultView.setLifecycleOwner(lifecycleOwner);
        saveBottomCont.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is saveBottomCont and 1 is resultView; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeSaveBottomCont((calculate.willmaze.ru.build_calculate.databinding.ContBottomSheetBinding) object, fieldId);
            case 1 :
                return onChangeResultView((calculate.willmaze.ru.build_calculate.databinding.ViewCalcResultLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSaveBottomCont(calculate.willmaze.ru.build_calculate.databinding.ContBottomSheetBinding SaveBottomCont, int fieldId) {
        // Only field id 0 marks a change. For example, a report with fieldId 0 turns a clear mask
        // into 0x1, and hasPendingBindings then returns true until the next executeBindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeResultView(calculate.willmaze.ru.build_calculate.databinding.ViewCalcResultLayoutBinding ResultView, int fieldId) {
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
            // The mask is cleared before the includes run, so a change reported while they execute
            // sets a fresh bit instead of being wiped.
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
