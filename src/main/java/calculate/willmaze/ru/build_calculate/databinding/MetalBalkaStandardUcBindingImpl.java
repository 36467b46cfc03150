/*
 * Holds typed references to the views of one screen layout and keeps the nested bindings of its
 * two included layouts, a result panel and a bottom sheet, in step with it. The static tables tell
 * the library's single walk over the view tree which slot each view or include lands in. The
 * private constructor then hands those slots to the base class in a fixed order. Its only state is
 * one dirty-flag word guarded by this object's lock: nested changes and invalidateAll set bits,
 * and executeBindings clears them and then runs the two nested bindings, which do all the binding
 * work here.
 */
package calculate.willmaze.ru.build_calculate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import calculate.willmaze.ru.build_calculate.BR;

public class MetalBalkaStandardUcBindingImpl extends MetalBalkaStandardUcBinding {

    /**
     * Describes the two include tags. Each entry names the slot of the parent view that holds the
     * include, the slot its nested binding is stored in, and the layout it inflates.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 36 must match the slot count given to mapBindings, so slots run from 0 to 35.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(36);
        // cont_bottom_sheet sits under slot 0, the root CoordinatorLayout, and its binding is
        // stored in slot 6, which the constructor passes on as saveBottomCont.
        sIncludes.setIncludes(0, 
            new String[] {"cont_bottom_sheet"},
            new int[] {6},
            new int[] {calculate.willmaze.ru.build_calculate.R.layout.cont_bottom_sheet});
        // view_calc_result_layout sits under slot 1 and lands in slot 5, which is passed on as
        // resultView.
        sIncludes.setIncludes(1, 
            new String[] {"view_calc_result_layout"},
            new int[] {5},
            new int[] {calculate.willmaze.ru.build_calculate.R.layout.view_calc_result_layout});
        // These views are found by resource id rather than by tag. Slots 0 to 2 are missing
        // because they are matched by tag, and slots 5 and 6 because sIncludes fills them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(calculate.willmaze.ru.build_calculate.R.id.layout_purchase_info, 3);
        sViewsWithIds.put(calculate.willmaze.ru.build_calculate.R.id.layout_foot_info, 4);
        sViewsWithIds.put(calculate.willmaze.ru.build_calculate.R.id.back_btn, 7);
        sViewsWithIds.put(calculate.willmaze.ru.build_calculate.R.id.titleText, 8);
        sViewsWithIds.put(calculate.willmaze.ru.build_calculate.R.id.imageView5, 9);
        sViewsWithIds.put(calculate.willmaze.ru.build_calculate.R.id.by_length_btn, 10);
        sViewsWithIds.put(calculate.willmaze.ru.build_calculate.R.id.by_weight_btn, 11);
        sViewsWithIds.put(calculate.willmaze.ru.build_calculate.R.id.standard_meter_wight, 12);
        sViewsWithIds.put(calculate.willmaze.ru.build_calculate.R.id.standard_dimensions, 13);
        sViewsWithIds.put(calculate.willmaze.ru.build_calculate.R.id.standard_dimensions_hint, 14);
        sViewsWithIds.put(calculate.willmaze.ru.build_calculate.R.id.standard_cross_area, 15);
        sViewsWithIds.put(calculate.willmaze.ru.build_calculate.R.id.text10, 16);
        sViewsWithIds.put(calculate.willmaze.ru.build_calculate.R.id.spinsize, 17);
        sViewsWithIds.put(calculate.willmaze.ru.build_calculate.R.id.lay_dlina, 18);
        sViewsWithIds.put(calculate.willmaze.ru.build_calculate.R.id.text3, 19);
        // Example: the view with id in7 is stored in slot 20, and bindings[20] is the tenth view
        // argument of the base constructor.
        sViewsWithIds.put(calculate.willmaze.ru.build_calculate.R.id.in7, 20);
        sViewsWithIds.put(calculate.willmaze.ru.build_calculate.R.id.tv2, 21);
        sViewsWithIds.put(calculate.willmaze.ru.build_calculate.R.id.lay_ves, 22);
        sViewsWithIds.put(calculate.willmaze.ru.build_calculate.R.id.text4, 23);
        sViewsWithIds.put(calculate.willmaze.ru.build_calculate.R.id.in8, 24);
        sViewsWithIds.put(calculate.willmaze.ru.build_calculate.R.id.tv5, 25);
        sViewsWithIds.put(calculate.willmaze.ru.build_calculate.R.id.tableRow, 26);
        sViewsWithIds.put(calculate.willmaze.ru.build_calculate.R.id.textView63, 27);
        sViewsWithIds.put(calculate.willmaze.ru.build_calculate.R.id.in9, 28);
        sViewsWithIds.put(calculate.willmaze.ru.build_calculate.R.id.textView73, 29);
        sViewsWithIds.put(calculate.willmaze.ru.build_calculate.R.id.cost_valute, 30);
        sViewsWithIds.put(calculate.willmaze.ru.build_calculate.R.id.in10, 31);
        sViewsWithIds.put(calculate.willmaze.ru.build_calculate.R.id.metallcosts, 32);
        sViewsWithIds.put(calculate.willmaze.ru.build_calculate.R.id.showBtns, 33);
        sViewsWithIds.put(calculate.willmaze.ru.build_calculate.R.id.btnsContainer, 34);
        // The last id takes slot 35, the highest index the 36-slot array allows.
        sViewsWithIds.put(calculate.willmaze.ru.build_calculate.R.id.backView, 35);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Like mboundView0 (slot 0), this slot-1 view is kept only so the constructor can clear its
     * tag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * mapBindings walks root once and fills a 36-slot array from tags, from the ids in
     * sViewsWithIds and from the includes, then hands it to the private constructor.
     */
    public MetalBalkaStandardUcBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private MetalBalkaStandardUcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of locally observed fields, matching the two cases in onFieldChange.
        // The casts must follow the base constructor's parameter order, because swapping two slots
        // of the same type still compiles but wires the wrong view.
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
        // With all bits set, the binding reads as dirty until invalidateAll below narrows the
        // flags to flag 2.
        this.mDirtyFlags = -1L;
        // Clears the tags used during the walk so they do not stay on the views afterwards.
        this.functionView.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Marks both included bindings as contained in this one, so their rebinds run as part of
        // this binding's pass.
        setContainedBinding(this.resultView);
        setContainedBinding(this.saveBottomCont);
        // Stores this binding on root, where the library can find it again from the view.
        setRootTag(root);
        // Sets the starting dirty state and schedules the first pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only the read of the flags is under the lock; the nested checks run after it is
        // released. The result is true if this binding or either include still has changes to
        // apply.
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
    public void invalidateAll() {
        synchronized(this) {
            // Flag 2 (0x4) has no variable behind it and stands for a full refresh. The nested
            // bindings are invalidated as well, since executeBindings sets no views here itself.
            mDirtyFlags = 4;
        }
        resultView.invalidateAll();
        saveBottomCont.invalidateAll();
        // Schedules the pass instead of running it at once.
        requestRebind();
    }

    /**
     * Stores nothing: every call reports true, whatever the id or value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Passes the same owner to both includes, so any lifecycle-aware observing in them follows
     * this screen's owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        resultView.setLifecycleOwner(lifecycleOwner);
        saveBottomCont.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId 0 is saveBottomCont and 1 is resultView. Any other id returns false and marks
     * nothing dirty.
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
    private boolean onChangeSaveBottomCont(calculate.willmaze.ru.build_calculate.databinding.ContBottomSheetBinding SaveBottomCont, int fieldId) {
        // Only a whole-object change (BR._all) counts; a single-field id returns false, so no
        // rebind is requested. Example: after invalidateAll the flags are 4, and this step makes
        // them 5.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeResultView(calculate.willmaze.ru.build_calculate.databinding.ViewCalcResultLayoutBinding ResultView, int fieldId) {
        // Same rule as the method above, but with bit 0x2: flags of 4 become 6.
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
        // The flags are cleared before the nested passes, so a change that arrives during those
        // passes sets a bit again and is picked up by a later pass instead of being wiped out.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the pass of each include; this binding sets no views of its own.
        executeBindingsOn(resultView);
        executeBindingsOn(saveBottomCont);
    }
    // dirty flag
    private long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): saveBottomCont
        flag 1 (0x2L): resultView
        flag 2 (0x4L): null
    flag mapping end*/
}
