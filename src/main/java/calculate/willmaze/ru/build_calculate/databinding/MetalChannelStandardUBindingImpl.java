/*
 * Concrete binding for the metal_channel_standard_u layout, which fills the handles declared by
 * MetalChannelStandardUBinding. The constructor maps the inflated tree into 36 slots, casts them
 * into the parent's parameters, clears the lookup tags and links the two included bindings. The
 * layout has no variables, so the dirty flags only record changes reported by the result-panel and
 * bottom-sheet includes. Each rebind resets the flags and forwards to the children.
 */
package calculate.willmaze.ru.build_calculate.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import calculate.willmaze.ru.build_calculate.R;

public class MetalChannelStandardUBindingImpl extends MetalChannelStandardUBinding  {

    /**
     * The root in slot 0 holds the bottom-sheet include, bound into slot 6. The LinearLayout in
     * slot 1 holds the result-panel include, bound into slot 5. The 36 must agree with the size
     * given to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Places each ID-bearing view at a fixed index, for example by_length_btn at 10 and spinsize
     * at 17. Views at 0, 1 and 2 are located by tag, so they have no entry.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(36);
        sIncludes.setIncludes(0, 
            new String[] {"cont_bottom_sheet"},
            new int[] {6},
            new int[] {R.layout.cont_bottom_sheet});
        sIncludes.setIncludes(1, 
            new String[] {"view_calc_result_layout"},
            new int[] {5},
            new int[] {R.layout.view_calc_result_layout});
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
    /**
     * The root of the tree, from slot 0. It is kept only to clear its binding tag.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    /**
     * The view from slot 1 that hosts the result-panel include.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * mapBindings makes one traversal of root and returns the 36-slot array that the private
     * constructor consumes.
     */
    public MetalChannelStandardUBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private MetalChannelStandardUBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow MetalChannelStandardUBinding's parameter order, so slot 7 becomes
        // backBtn and slot 35 becomes backView. The 2 tells the base class to observe two local
        // fields.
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
        // Removes the lookup tags from views found by tag during mapping.
        this.functionView.setTag(null);
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Links both includes, so their changes reach onFieldChange as local fields 1 and 0.
        setContainedBinding(this.resultView);
        setContainedBinding(this.saveBottomCont);
        // Lets the binding be retrieved later from its root view.
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x4 and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the self bit 0x4 is set, because the two children are invalidated directly.
                mDirtyFlags = 0x4L;
        }
        resultView.invalidateAll();
        saveBottomCont.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any own bit is set or either child still has work. For example, 0x1
        // set by a bottom-sheet change keeps this true until the next pass.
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
        // No variable is read or stored, and every id reports success.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same lifecycle owner down so the includes observe in step with this binding.
        super.setLifecycleOwner(lifecycleOwner);
        resultView.setLifecycleOwner(lifecycleOwner);
        saveBottomCont.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 are the bottom sheet and the result panel, and any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeSaveBottomCont((calculate.willmaze.ru.build_calculate.databinding.ContBottomSheetBinding) object, fieldId);
            case 1 :
                return onChangeResultView((calculate.willmaze.ru.build_calculate.databinding.ViewCalcResultLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSaveBottomCont(calculate.willmaze.ru.build_calculate.databinding.ContBottomSheetBinding SaveBottomCont, int fieldId) {
        // A whole-object change (fieldId 0) ORs in 0x1, turning 0x2 into 0x3, and asks for a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeResultView(calculate.willmaze.ru.build_calculate.databinding.ViewCalcResultLayoutBinding ResultView, int fieldId) {
        // A whole-object change ORs in 0x2. Any other fieldId returns false and leaves the flags
        // unchanged.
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
        // Resetting under the lock before the child passes means a change reported meanwhile sets
        // a fresh bit and is picked up by the next pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs pending bindings of the result panel, then of the bottom sheet; nothing else is
        // bound here.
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
