/*
 * Builds the concrete binding for the metal calculator page. A static table maps 48 view ids to
 * array slots, and the constructor walks the inflated tree into a 49-entry array. It then passes
 * each slot to the matching superclass field. There are no included layouts, variables or observed
 * fields, so the dirty-flag cycle only records that a rebind was requested: invalidateAll sets bit
 * 0, hasPendingBindings reports it, and executeBindings clears it without touching any view.
 */
package calculate.willmaze.ru.build_calculate.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import calculate.willmaze.ru.build_calculate.R;

public class FragmentPageMetallCalcsBindingImpl extends FragmentPageMetallCalcsBinding  {

    /**
     * Stays null because this layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run in card groups of five: card, frame, coat, lay and image. For example,
        // mArmatureCard is 1, frame_1 is 2, coat0 is 3, lay_1 is 4 and image_1 is 5. Three groups
        // carry a sixth view (selectProfilTube 11, provolkAlert 42, mListAlert 48), which shifts
        // every later slot by one.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mArmatureCard, 1);
        sViewsWithIds.put(R.id.frame_1, 2);
        sViewsWithIds.put(R.id.coat0, 3);
        sViewsWithIds.put(R.id.lay_1, 4);
        sViewsWithIds.put(R.id.image_1, 5);
        sViewsWithIds.put(R.id.mProfilTubeCard, 6);
        sViewsWithIds.put(R.id.frame_2, 7);
        sViewsWithIds.put(R.id.coat1, 8);
        sViewsWithIds.put(R.id.lay_2, 9);
        sViewsWithIds.put(R.id.image_2, 10);
        sViewsWithIds.put(R.id.selectProfilTube, 11);
        sViewsWithIds.put(R.id.mTubeCard, 12);
        sViewsWithIds.put(R.id.frame_3, 13);
        sViewsWithIds.put(R.id.coat2, 14);
        sViewsWithIds.put(R.id.lay_3, 15);
        sViewsWithIds.put(R.id.image_3, 16);
        sViewsWithIds.put(R.id.mCornCard, 17);
        sViewsWithIds.put(R.id.frame_4, 18);
        sViewsWithIds.put(R.id.coat3, 19);
        sViewsWithIds.put(R.id.lay_4, 20);
        sViewsWithIds.put(R.id.image_4, 21);
        sViewsWithIds.put(R.id.mShvelerCard, 22);
        sViewsWithIds.put(R.id.frame_5, 23);
        sViewsWithIds.put(R.id.coat4, 24);
        sViewsWithIds.put(R.id.lay_5, 25);
        sViewsWithIds.put(R.id.image_5, 26);
        sViewsWithIds.put(R.id.mBulkCard, 27);
        sViewsWithIds.put(R.id.frame_6, 28);
        sViewsWithIds.put(R.id.coat5, 29);
        sViewsWithIds.put(R.id.lay_6, 30);
        sViewsWithIds.put(R.id.image_6, 31);
        sViewsWithIds.put(R.id.mKvadratCard, 32);
        sViewsWithIds.put(R.id.frame_7, 33);
        sViewsWithIds.put(R.id.coat6, 34);
        sViewsWithIds.put(R.id.lay_7, 35);
        sViewsWithIds.put(R.id.image_7, 36);
        sViewsWithIds.put(R.id.mProvolkCard, 37);
        sViewsWithIds.put(R.id.frame_8, 38);
        sViewsWithIds.put(R.id.coat7, 39);
        sViewsWithIds.put(R.id.lay_8, 40);
        sViewsWithIds.put(R.id.image_8, 41);
        sViewsWithIds.put(R.id.provolkAlert, 42);
        sViewsWithIds.put(R.id.mListCard, 43);
        sViewsWithIds.put(R.id.frame_9, 44);
        sViewsWithIds.put(R.id.coat8, 45);
        sViewsWithIds.put(R.id.lay_9, 46);
        sViewsWithIds.put(R.id.image_9, 47);
        sViewsWithIds.put(R.id.mListAlert, 48);
    }

    /**
     * 49 counts slot 0 for the root plus the 48 id-mapped slots. An id added to the table needs
     * this count raised to match.
     */
    public FragmentPageMetallCalcsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    private FragmentPageMetallCalcsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no object is observed, so onFieldChange never receives a
        // field to handle. Arguments follow the superclass parameter order: bindings[8] is the
        // second argument and becomes coat1, matching R.id.coat1 at slot 8.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[23]
            , (android.widget.FrameLayout) bindings[28]
            , (android.widget.FrameLayout) bindings[33]
            , (android.widget.FrameLayout) bindings[38]
            , (android.widget.FrameLayout) bindings[44]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[46]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[27]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[32]
            , (android.widget.ImageView) bindings[48]
            , (androidx.cardview.widget.CardView) bindings[43]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[37]
            , (androidx.cardview.widget.CardView) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[42]
            , (android.view.View) bindings[11]
            );
        // Clears the root's layout tag that was used during mapping. setRootTag then stores this
        // binding on the root, so looking up the binding from that view finds this instance.
        this.mainbg.setTag(null);
        setRootTag(root);
        // Sets bit 0 and schedules the first executeBindings once all fields are in place.
        invalidateAll();
    }

    /**
     * Overwrites the flags with bit 0 and requests a rebind. There are no included bindings to
     * invalidate alongside it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction or any invalidateAll until executeBindings next clears the
     * flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any variable id and value, stores nothing and returns true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Always returns false: with zero local fields, no observed change can call for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the flags, under the same lock hasPendingBindings reads them with. No view
     * property is set here.
     */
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
