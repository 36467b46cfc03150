/*
 * Concrete binding for fragment_brick_pillar_one. A static table maps view ids to slots in the
 * array that mapBindings fills, and the private constructor casts each slot into the parent's view
 * fields. The layout has no binding variables and no observed fields, so setVariable,
 * onFieldChange and executeBindings do no view work. The dirty-flag word only records whether a
 * rebind has been requested: construction ends with invalidateAll, which sets the single flag and
 * calls requestRebind, and executeBindings later clears it, after which hasPendingBindings reports
 * false.
 */
package calculate.willmaze.ru.build_calculate.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import calculate.willmaze.ru.build_calculate.R;

public class FragmentBrickPillarOneBindingImpl extends FragmentBrickPillarOneBinding  {

    /**
     * Null: no included layouts are bound here, unlike in FragmentDrawSizesMainBindingImpl.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Maps each view id to its slot in the bindings array. For example, R.id.in2 maps to 6, so
        // bindings[6] becomes the in2 field. Slots 0 to 2 are absent because those views carry
        // binding tags, which the constructor clears. The order follows the layout, not the
        // fields: in2 sits at 6 and in1 at 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_btn, 3);
        sViewsWithIds.put(R.id.titleText, 4);
        sViewsWithIds.put(R.id.metricParams, 5);
        sViewsWithIds.put(R.id.in2, 6);
        sViewsWithIds.put(R.id.in2sp, 7);
        sViewsWithIds.put(R.id.in1, 8);
        sViewsWithIds.put(R.id.in1sp, 9);
        sViewsWithIds.put(R.id.in3, 10);
        sViewsWithIds.put(R.id.in3sp, 11);
        sViewsWithIds.put(R.id.in4, 12);
        sViewsWithIds.put(R.id.mon, 13);
        sViewsWithIds.put(R.id.footParams, 14);
        sViewsWithIds.put(R.id.fin2, 15);
        sViewsWithIds.put(R.id.fin1, 16);
        sViewsWithIds.put(R.id.fin3, 17);
        sViewsWithIds.put(R.id.fin4, 18);
        sViewsWithIds.put(R.id.mon2, 19);
        sViewsWithIds.put(R.id.concrete_params, 20);
        sViewsWithIds.put(R.id.cost_title, 21);
        sViewsWithIds.put(R.id.concreteSwitchTitle, 22);
        sViewsWithIds.put(R.id.concreteSwitch, 23);
        sViewsWithIds.put(R.id.concreteParamsCont, 24);
        sViewsWithIds.put(R.id.concrete_mark_scroll, 25);
        sViewsWithIds.put(R.id.concrete_mark_chips, 26);
        sViewsWithIds.put(R.id.cement_group_scroll, 27);
        sViewsWithIds.put(R.id.cement_chips_group, 28);
        sViewsWithIds.put(R.id.sand_group_scroll, 29);
        sViewsWithIds.put(R.id.sand_chips_group, 30);
        sViewsWithIds.put(R.id.breakstone_group_scroll, 31);
        sViewsWithIds.put(R.id.breakstone_chips_group, 32);
        sViewsWithIds.put(R.id.concrete_mobility_info, 33);
        sViewsWithIds.put(R.id.concrete_mobility_title, 34);
        sViewsWithIds.put(R.id.mobility_info_icon, 35);
        sViewsWithIds.put(R.id.mobility_group_scroll, 36);
        sViewsWithIds.put(R.id.mobility_chips_group, 37);
        sViewsWithIds.put(R.id.usInfoCont, 38);
        sViewsWithIds.put(R.id.usInfoText, 39);
        sViewsWithIds.put(R.id.usSendBtn, 40);
        sViewsWithIds.put(R.id.showBtns, 41);
        sViewsWithIds.put(R.id.keyboardview, 42);
        sViewsWithIds.put(R.id.backView, 43);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * The root CoordinatorLayout (slot 0) and this LinearLayout (slot 1) are held privately so
     * their tags can be cleared; the parent has no public field for either.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * 44 is the slot count, covering indices 0 through 43. The highest index, 43, is backView in
     * the table above, so adding a view with a higher index means raising this number too.
     */
    public FragmentBrickPillarOneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 local fields because nothing in this layout is observed. Each cast's index must
     * agree with the id table, or the wrong view type lands in a field.
     */
    private FragmentBrickPillarOneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[43]
            , (com.google.android.material.chip.ChipGroup) bindings[32]
            , (android.widget.HorizontalScrollView) bindings[31]
            , (android.widget.LinearLayout) bindings[2]
            , (com.google.android.material.chip.ChipGroup) bindings[28]
            , (android.widget.HorizontalScrollView) bindings[27]
            , (com.google.android.material.chip.ChipGroup) bindings[26]
            , (android.widget.HorizontalScrollView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (android.widget.LinearLayout) bindings[24]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[18]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.EditText) bindings[8]
            , (android.widget.Spinner) bindings[9]
            , (android.widget.EditText) bindings[6]
            , (android.widget.Spinner) bindings[7]
            , (android.widget.EditText) bindings[10]
            , (android.widget.Spinner) bindings[11]
            , (android.widget.EditText) bindings[12]
            , (android.inputmethodservice.KeyboardView) bindings[42]
            , (android.widget.LinearLayout) bindings[5]
            , (com.google.android.material.chip.ChipGroup) bindings[37]
            , (android.widget.HorizontalScrollView) bindings[36]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (com.google.android.material.chip.ChipGroup) bindings[30]
            , (android.widget.HorizontalScrollView) bindings[29]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (androidx.cardview.widget.CardView) bindings[40]
            );
        // Clears the binding tags on slots 0 to 2. setRootTag then stores this binding on the
        // root, which lets the binding be found again from that view.
        this.btnsContainer.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Called last, after every field is set, because the rebind it requests works on this
        // fully built object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guards mDirtyFlags, which hasPendingBindings and executeBindings also use only under
        // this same lock.
        synchronized(this) {
                // 0x1 is the only flag defined for this layout, so assigning it instead of OR-ing
                // loses no other bits.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only the local flag word is checked; this layout has no child bindings to ask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole binding pass. The flag word starts with every bit set,
        // so the binding counts as pending until the first pass runs.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
