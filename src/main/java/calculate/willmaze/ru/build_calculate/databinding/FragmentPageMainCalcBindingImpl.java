/*
 * Connects the main calculator page layout to its view references. A static table maps view ids to
 * slots in a 58-entry array, and the constructor fills that array by walking the inflated tree. It
 * then hands each slot to a superclass field. Two included layouts get their own bindings, which
 * are invalidated, checked, given a lifecycle owner and executed together with this one. No view
 * expression is bound here, so the dirty-flag cycle only drives the included bindings: bits 0 and
 * 1 of mDirtyFlags track changes from each include, and bit 2 marks a full invalidation.
 */
package calculate.willmaze.ru.build_calculate.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import calculate.willmaze.ru.build_calculate.R;

public class FragmentPageMainCalcBindingImpl extends FragmentPageMainCalcBinding  {

    /**
     * Tells mapBindings which container holds included layouts and which array slots receive their
     * bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 58 is the total slot count and matches the size passed to mapBindings. Slots 0 and 1 are
        // the root and the container of the includes, slots 2 and 3 hold the included bindings,
        // and slots 4 to 57 hold the id-mapped views.
        sIncludes = new ViewDataBinding.IncludedLayouts(58);
        // Slot 1 (the LinearLayout kept as mboundView1) hosts both includes. The first layout name
        // pairs with slot 2 and the second with slot 3, so the three arrays must stay aligned
        // entry by entry.
        sIncludes.setIncludes(1, 
            new String[] {"view_main_purchase_release_info", "view_main_release_info_texts"},
            new int[] {2, 3},
            new int[] {R.layout.view_main_purchase_release_info,
                R.layout.view_main_release_info_texts});
        // Each put ties a view id to its array slot. Views come in groups of six per card: card,
        // frame, coat, lay, image and one more view. For example, fundamCard is 4, frame_1 is 5,
        // coat1 is 6, lay_1 is 7, image_1 is 8 and fundAlert is 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fundamCard, 4);
        sViewsWithIds.put(R.id.frame_1, 5);
        sViewsWithIds.put(R.id.coat1, 6);
        sViewsWithIds.put(R.id.lay_1, 7);
        sViewsWithIds.put(R.id.image_1, 8);
        sViewsWithIds.put(R.id.fundAlert, 9);
        sViewsWithIds.put(R.id.wallsCard, 10);
        sViewsWithIds.put(R.id.frame_2, 11);
        sViewsWithIds.put(R.id.coat2, 12);
        sViewsWithIds.put(R.id.lay_2, 13);
        sViewsWithIds.put(R.id.image_2, 14);
        sViewsWithIds.put(R.id.wallsView, 15);
        sViewsWithIds.put(R.id.materialsCard, 16);
        sViewsWithIds.put(R.id.frame_3, 17);
        sViewsWithIds.put(R.id.coat3, 18);
        sViewsWithIds.put(R.id.lay_3, 19);
        sViewsWithIds.put(R.id.image_3, 20);
        sViewsWithIds.put(R.id.materialsView, 21);
        sViewsWithIds.put(R.id.lumberCard, 22);
        sViewsWithIds.put(R.id.frame_4, 23);
        sViewsWithIds.put(R.id.coat4, 24);
        sViewsWithIds.put(R.id.lay_4, 25);
        sViewsWithIds.put(R.id.image_4, 26);
        sViewsWithIds.put(R.id.lumberView, 27);
        sViewsWithIds.put(R.id.roofCard, 28);
        sViewsWithIds.put(R.id.frame_5, 29);
        sViewsWithIds.put(R.id.coat5, 30);
        sViewsWithIds.put(R.id.lay_5, 31);
        sViewsWithIds.put(R.id.image_5, 32);
        sViewsWithIds.put(R.id.roofView, 33);
        sViewsWithIds.put(R.id.volumeCard, 34);
        sViewsWithIds.put(R.id.frame_6, 35);
        sViewsWithIds.put(R.id.coat6, 36);
        sViewsWithIds.put(R.id.lay_6, 37);
        sViewsWithIds.put(R.id.image_6, 38);
        sViewsWithIds.put(R.id.volumeView, 39);
        sViewsWithIds.put(R.id.earthCard, 40);
        sViewsWithIds.put(R.id.frame_7, 41);
        sViewsWithIds.put(R.id.coat7, 42);
        sViewsWithIds.put(R.id.lay_7, 43);
        sViewsWithIds.put(R.id.image_7, 44);
        sViewsWithIds.put(R.id.earthView, 45);
        sViewsWithIds.put(R.id.triangleCard, 46);
        sViewsWithIds.put(R.id.frame_8, 47);
        sViewsWithIds.put(R.id.coat8, 48);
        sViewsWithIds.put(R.id.lay_8, 49);
        // In this group the sixth view takes slot 50 ahead of image_8 at 51, so the order inside
        // the group differs from the other cards.
        sViewsWithIds.put(R.id.triangleView, 50);
        sViewsWithIds.put(R.id.image_8, 51);
        sViewsWithIds.put(R.id.variousCard, 52);
        sViewsWithIds.put(R.id.frame_9, 53);
        sViewsWithIds.put(R.id.coat9, 54);
        sViewsWithIds.put(R.id.lay_9, 55);
        sViewsWithIds.put(R.id.image_9, 56);
        sViewsWithIds.put(R.id.variousView, 57);
    }
    /**
     * The slot-1 container of both includes has no id-based superclass field, so it is held here
     * only to clear its tag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * mapBindings walks root and places every view it finds through sViewsWithIds or sIncludes
     * into a 58-entry array, which the private constructor then distributes.
     */
    public FragmentPageMainCalcBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 58, sIncludes, sViewsWithIds));
    }
    private FragmentPageMainCalcBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count, one per included binding; these are local fields 0 and 1
        // in onFieldChange. Arguments follow the superclass parameter order, not slot order: the
        // coat views from slots 6, 12, …, 54 come first, then earthCard from slot 40. Swapping two
        // casts would put a view in the wrong field.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[54]
            , (androidx.cardview.widget.CardView) bindings[40]
            , (android.view.View) bindings[45]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[23]
            , (android.widget.FrameLayout) bindings[29]
            , (android.widget.FrameLayout) bindings[35]
            , (android.widget.FrameLayout) bindings[41]
            , (android.widget.FrameLayout) bindings[47]
            , (android.widget.FrameLayout) bindings[53]
            , (android.widget.ImageView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[55]
            , (androidx.cardview.widget.CardView) bindings[22]
            , (android.view.View) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (android.view.View) bindings[21]
            , (androidx.cardview.widget.CardView) bindings[28]
            , (android.view.View) bindings[33]
            , (androidx.cardview.widget.CardView) bindings[46]
            , (android.view.View) bindings[50]
            , (androidx.cardview.widget.CardView) bindings[52]
            , (android.view.View) bindings[57]
            , (calculate.willmaze.ru.build_calculate.databinding.ViewMainPurchaseReleaseInfoBinding) bindings[2]
            , (calculate.willmaze.ru.build_calculate.databinding.ViewMainReleaseInfoTextsBinding) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[34]
            , (android.view.View) bindings[39]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.view.View) bindings[15]
            );
        // Clears the layout tags by which mapBindings located these views. setRootTag later stores
        // this binding on the root under its own key.
        this.mainbg.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers this binding as the container of each included binding, so they are rebound as
        // part of this one.
        setContainedBinding(this.viewPurchaseReleaseInfo);
        setContainedBinding(this.viewReleaseInfoTexts);
        // Stores this binding on the root view, so a lookup of the binding from that view returns
        // this instance.
        setRootTag(root);
        // Runs after every field is assigned, because it touches both included bindings and
        // schedules the first rebind.
        invalidateAll();
    }

    /**
     * Replaces all bits with bit 2 alone and invalidates both includes. requestRebind then
     * schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        viewPurchaseReleaseInfo.invalidateAll();
        viewReleaseInfoTexts.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any own bit is set or either included binding has work. The lock
     * only covers the read of mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewPurchaseReleaseInfo.hasPendingBindings()) {
            return true;
        }
        if (viewReleaseInfoTexts.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts any id and value, stores nothing and returns true regardless.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Forwards the owner to both included bindings, so they observe with the same lifecycle as
     * this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        viewPurchaseReleaseInfo.setLifecycleOwner(lifecycleOwner);
        viewReleaseInfoTexts.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId 0 is the purchase include and 1 is the texts include, matching the local field
     * count of 2. Any other id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewPurchaseReleaseInfo((calculate.willmaze.ru.build_calculate.databinding.ViewMainPurchaseReleaseInfoBinding) object, fieldId);
            case 1 :
                return onChangeViewReleaseInfoTexts((calculate.willmaze.ru.build_calculate.databinding.ViewMainReleaseInfoTextsBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0, and other field ids are ignored. Returning true tells
     * ViewDataBinding that the change needs a rebind.
     */
    private boolean onChangeViewPurchaseReleaseInfo(calculate.willmaze.ru.build_calculate.databinding.ViewMainPurchaseReleaseInfoBinding ViewPurchaseReleaseInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Mirrors the purchase handler, but sets bit 1 for changes reported by the texts include.
     */
    private boolean onChangeViewReleaseInfoTexts(calculate.willmaze.ru.build_calculate.databinding.ViewMainReleaseInfoTextsBinding ViewReleaseInfoTexts, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are cleared under the lock before any work starts. A change reported while the
     * includes execute therefore sets a fresh bit and triggers another pass instead of being
     * wiped. executeBindingsOn then runs each included binding's pending work.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(viewPurchaseReleaseInfo);
        executeBindingsOn(viewReleaseInfoTexts);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewPurchaseReleaseInfo
        flag 1 (0x2L): viewReleaseInfoTexts
        flag 2 (0x4L): null
    flag mapping end*/
}
