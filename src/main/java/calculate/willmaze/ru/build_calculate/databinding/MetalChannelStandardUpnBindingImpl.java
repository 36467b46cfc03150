/*
 * Holds the views of the screen's coordinator layout in the superclass's typed fields, along with
 * two nested bindings: a result view and a bottom sheet. The static tables tell mapBindings which
 * array slot each id-bearing view and each included layout fills. The private constructor then
 * casts those slots into fields. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each act on both nested bindings as well as this one, so parent and children
 * stay in step. Change notices from the two children set separate bits in one dirty mask.
 */
package calculate.willmaze.ru.build_calculate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import calculate.willmaze.ru.build_calculate.R;

public class MetalChannelStandardUpnBindingImpl extends MetalChannelStandardUpnBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 36, the same count later passed to mapBindings, so slots 0 through 35 exist in the
        // bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(36);
        // The cont_bottom_sheet layout is included under the root view (slot 0), and its binding
        // is stored in slot 6, which the constructor casts to saveBottomCont.
        sIncludes.setIncludes(0, 
            new String[] {"cont_bottom_sheet"},
            new int[] {6},
            new int[] {R.layout.cont_bottom_sheet});
        // The result layout is included under the LinearLayout in slot 1, and its binding lands in
        // slot 5, later cast to ViewCalcResultLayoutBinding.
        sIncludes.setIncludes(1, 
            new String[] {"view_calc_result_layout"},
            new int[] {5},
            new int[] {R.layout.view_calc_result_layout});
        // Maps each view id to its bindings slot: 3 and 4, then 7 through 35. Slots 0, 1, 2, 5 and
        // 6 are not in this table.
        sViewsWithIds = new android.util.SparseIntArray();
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

    public MetalChannelStandardUpnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 36-slot array using both tables;
        // the private constructor only reads that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private MetalChannelStandardUpnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of watched local fields, which matches localFieldIds 0 and 1 in
        // onFieldChange. The argument order must match the superclass constructor, and each slot
        // must hold a view of the cast type, or a ClassCastException follows.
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
        // Clears the tags on the views taken from slots 2, 0 and 1, the ones not found through the
        // id table.
        this.functionView.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers both children as contained bindings so that their changes reach onFieldChange.
        setContainedBinding(this.resultView);
        setContainedBinding(this.saveBottomCont);
        setRootTag(root);
        // Replaces the all-ones starting mask with 0x4 and schedules the first bind.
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
    /**
     * Only fieldId 0 sets bit 0x1 and reports a change; every other fieldId leaves the mask
     * untouched and returns false.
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
     * Uses the same rule as the bottom-sheet handler, but with bit 0x2: fieldId 0 marks it dirty
     * and other ids are ignored.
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

    @Override
    protected void executeBindings() {
        synchronized(this) {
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
