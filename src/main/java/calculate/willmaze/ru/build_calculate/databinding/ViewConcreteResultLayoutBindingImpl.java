/*
 * Fills the superclass's fields from a 16-slot array that mapBindings builds using an id-to-slot
 * table. The root LinearLayout occupies slot 0, and nothing is included. The binding watches no
 * fields and has no variables or expressions, so its only state is one dirty bit. invalidateAll
 * sets that bit, hasPendingBindings reads it, and executeBindings clears it without touching any
 * view.
 */
package calculate.willmaze.ru.build_calculate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import calculate.willmaze.ru.build_calculate.R;

public class ViewConcreteResultLayoutBindingImpl extends ViewConcreteResultLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings gets null and every slot is a plain view of this
        // layout.
        sIncludes = null;
        // Ids map to slots 1 through 15; slot 0 is left for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.concrete_result_card, 1);
        sViewsWithIds.put(R.id.concrete_result_inputs, 2);
        sViewsWithIds.put(R.id.concrete_result_params, 3);
        sViewsWithIds.put(R.id.concrete_proportions_layout, 4);
        sViewsWithIds.put(R.id.concrete_ratio_delimiter, 5);
        sViewsWithIds.put(R.id.concrete_weight_ratio_title, 6);
        sViewsWithIds.put(R.id.props_cement_title, 7);
        sViewsWithIds.put(R.id.props_cement_ratio, 8);
        sViewsWithIds.put(R.id.props_sand_title, 9);
        sViewsWithIds.put(R.id.props_sand_ratio, 10);
        sViewsWithIds.put(R.id.props_gravel_title, 11);
        sViewsWithIds.put(R.id.props_gravel_ratio, 12);
        sViewsWithIds.put(R.id.props_water_title, 13);
        sViewsWithIds.put(R.id.props_water_ratio, 14);
        sViewsWithIds.put(R.id.concrete_description_text, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewConcreteResultLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 16 slots are 0 for the root plus the 15 ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ViewConcreteResultLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no watched fields, which is why onFieldChange always returns false. The
        // slots are reordered into the superclass's alphabetical parameters: slot 15 becomes
        // concreteDescriptionText, slot 4 the proportions layout, slot 1 the card, and each Ratio
        // slot comes before its Title slot.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[4]
            , (android.view.View) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag; the other fifteen views were located through the id table.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
