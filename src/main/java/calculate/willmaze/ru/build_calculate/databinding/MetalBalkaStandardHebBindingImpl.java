/*
 * Links the metal_balka_standard_heb view tree to the fields of MetalBalkaStandardHebBinding and
 * keeps its two includes, resultView and saveBottomCont, bound with it. A static slot table lets
 * mapBindings collect 33 views into an array, which the private constructor casts and passes to
 * the superclass before registering the includes. Rebind requests are kept in mDirtyFlags under
 * this object's lock: invalidateAll and onFieldChange set bits, and executeBindings clears them
 * and rebinds both includes. setLifecycleOwner and hasPendingBindings also reach into both
 * includes.
 */
package calculate.willmaze.ru.build_calculate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import calculate.willmaze.ru.build_calculate.R;

public class MetalBalkaStandardHebBindingImpl extends MetalBalkaStandardHebBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root (slot 0) holds cont_bottom_sheet at slot 6, and the LinearLayout at slot 1
        // holds view_calc_result_layout at slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(33);
        sIncludes.setIncludes(0, 
            new String[] {"cont_bottom_sheet"},
            new int[] {6},
            new int[] {R.layout.cont_bottom_sheet});
        sIncludes.setIncludes(1, 
            new String[] {"view_calc_result_layout"},
            new int[] {5},
            new int[] {R.layout.view_calc_result_layout});
        // Id-to-slot table for views found by id. Slots 0, 1, 2, 5 and 6 are filled through the
        // include table or tags instead.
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
     * Bits: 0x1 means saveBottomCont changed, 0x2 means resultView changed, 0x4 means invalidate
     * everything. -1L has all bits set until invalidateAll in the constructor writes 0x4.
     */
    private long mDirtyFlags = -1L;

    public MetalBalkaStandardHebBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 33 covers slots 0 to 32; backView, at 32, is the highest.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private MetalBalkaStandardHebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each bindings index is cast to the type of the matching superclass parameter, in the
        // superclass parameter order; for example, bindings[32] becomes backView as a plain View.
        // The 2 sizes the local field table used by onFieldChange.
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
        // functionView (slot 2) and the two bound views have no id and were found by tag. Clearing
        // the tags removes those markers from the views.
        this.functionView.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Makes this binding the container of each include, so their bindings run as part of this
        // binding's pass.
        setContainedBinding(this.resultView);
        setContainedBinding(this.saveBottomCont);
        setRootTag(root);
        // Starts with everything pending so the first pass binds the whole screen.
        invalidateAll();
    }

    /**
     * Sets the flags to exactly 0x4, discarding any partial bits, then cascades into both includes
     * and asks for a rebind.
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
     * True if this binding or either include has work; the local flags are checked first under the
     * lock.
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
     * Keeps nothing; any variable id and value produce true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Routes by local field: 0 goes to saveBottomCont and 1 to resultView. Other ids return false
     * with no flag change.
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
     * Only fieldId 0 counts: it ORs in 0x1, so flags at 0x2 become 0x3. Other fieldIds return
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
     * Only fieldId 0 counts: it ORs in 0x2, so flags at 0 become 0x2 and hasPendingBindings turns
     * true.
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
     * Clears the flags before the includes run. A change reported during their rebind then sets a
     * new bit instead of being wiped out. resultView runs before saveBottomCont.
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
     * The superclass gets the owner first, and then each include, so the whole screen shares one
     * owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        resultView.setLifecycleOwner(lifecycleOwner);
        saveBottomCont.setLifecycleOwner(lifecycleOwner);
    }
}
