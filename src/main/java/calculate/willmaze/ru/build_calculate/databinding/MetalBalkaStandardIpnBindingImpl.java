/*
 * Binds the inflated beam-calculator layout to its views and to two included layouts: a result
 * panel and a bottom sheet. The public constructor has the library walk the view tree into a
 * 33-slot array, and the private constructor casts each slot into the parent's fields. Change
 * tracking is a small bit mask, mDirtyFlags, guarded by this object's lock. Each refresh clears
 * the mask and then rebinds both included layouts, because this layout binds no variables of its
 * own.
 */
package calculate.willmaze.ru.build_calculate.databinding;

import android.view.View;

import calculate.willmaze.ru.build_calculate.R;

public class MetalBalkaStandardIpnBindingImpl extends MetalBalkaStandardIpnBinding {

    /**
     * Shared by every instance; it tells mapBindings which include tags to inflate as child
     * bindings, and into which slots they go.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 33 is the total slot count and must equal the size passed to mapBindings in the
        // public constructor. The highest slot in use, backView, is 32.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(33);
        // The include cont_bottom_sheet sits inside the view at slot 0 (the root
        // CoordinatorLayout), and its binding is stored at slot 6, which becomes saveBottomCont.
        sIncludes.setIncludes(0, 
            new String[] {"cont_bottom_sheet"},
            new int[] {6},
            new int[] {calculate.willmaze.ru.build_calculate.R.layout.cont_bottom_sheet});
        // The include view_calc_result_layout sits inside the LinearLayout at slot 1, and its
        // binding is stored at slot 5, which becomes resultView.
        sIncludes.setIncludes(1, 
            new String[] {"view_calc_result_layout"},
            new int[] {5},
            new int[] {calculate.willmaze.ru.build_calculate.R.layout.view_calc_result_layout});
        // Views found by resource id rather than by binding tag get fixed slots. For example,
        // back_btn lands in slot 7, and the constructor passes it as its first view argument.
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
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    /**
     * Starts with every bit set so that nothing reads as clean before the constructor's
     * invalidateAll. Bit 0x1 marks a change in saveBottomCont, 0x2 a change in resultView, and 0x4
     * a full invalidation.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Builds the slot array from the view tree and hands it to the private constructor.
     */
    public MetalBalkaStandardIpnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    /**
     * The 2 is the number of local fields, ids 0 and 1, which onFieldChange routes. The casts must
     * follow the parent constructor's parameter order, so moving a slot index here assigns the
     * wrong view to a field.
     */
    private MetalBalkaStandardIpnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Clears the tags that mapBindings used to locate these views, so they are not read as
        // binding markers again.
        this.functionView.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers both child bindings, so their changes reach onFieldChange and they are rebound
        // from executeBindings.
        setContainedBinding(this.resultView);
        setContainedBinding(this.saveBottomCont);
        // Stores this binding on the root view, which lets a later bind on the same root find it.
        setRootTag(root);
        // Schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask rather than OR-ing into it, so earlier 0x1 and 0x2 bits are
                // dropped, but the value stays nonzero.
                mDirtyFlags = 0x4L;
        }
        // Cascades to the children, because hasPendingBindings also consults them.
        resultView.invalidateAll();
        saveBottomCont.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Its own mask is checked under the lock, while the children are checked after the
            // lock is released.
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
        // No variable id is stored or compared, and every call returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Both children receive the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        resultView.setLifecycleOwner(lifecycleOwner);
        saveBottomCont.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is saveBottomCont and 1 is resultView, matching the count of 2 passed to
        // the parent. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeSaveBottomCont((calculate.willmaze.ru.build_calculate.databinding.ContBottomSheetBinding) object, fieldId);
            case 1 :
                return onChangeResultView((calculate.willmaze.ru.build_calculate.databinding.ViewCalcResultLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSaveBottomCont(calculate.willmaze.ru.build_calculate.databinding.ContBottomSheetBinding SaveBottomCont, int fieldId) {
        // Only fieldId 0 sets the bit and reports a handled change. Other field ids return false
        // and leave the mask unchanged.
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
            // The mask is cleared before the children run, so a change raised during their rebind
            // sets a bit again and shows as pending.
            mDirtyFlags = 0;
        }
        // resultView is rebound before saveBottomCont.
        executeBindingsOn(resultView);
        executeBindingsOn(saveBottomCont);
    }
}
