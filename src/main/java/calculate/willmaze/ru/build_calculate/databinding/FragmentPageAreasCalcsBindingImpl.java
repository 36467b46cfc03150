/*
 * Supplies the concrete binding for fragment_page_areas_calcs. On construction it walks the
 * inflated tree once and gathers the root FrameLayout and the 28 views with ids into a 29-slot
 * array. It then hands them to the parent constructor in the order its fields expect. The layout
 * declares no variables and observes no data, so executeBindings writes nothing to any view. The
 * dirty flag is the only state: it starts as all ones, invalidateAll narrows it to one bit and
 * schedules a pass, executeBindings clears it, and hasPendingBindings reports whether it is
 * non-zero, with every access under the object's own lock.
 */
package calculate.willmaze.ru.build_calculate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import calculate.willmaze.ru.build_calculate.R;

public class FragmentPageAreasCalcsBindingImpl extends FragmentPageAreasCalcsBinding  {

    /**
     * Null means the layout nests no other layouts, so no child bindings are created.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so ids
        // run from 1 to 28. For example, R.id.pl_circle goes to slot 2, which the constructor
        // passes on as plCircle.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.circleCard, 1);
        sViewsWithIds.put(R.id.pl_circle, 2);
        sViewsWithIds.put(R.id.squareCard, 3);
        sViewsWithIds.put(R.id.pl_square, 4);
        sViewsWithIds.put(R.id.pryamougCard, 5);
        sViewsWithIds.put(R.id.pl_pryamoug, 6);
        sViewsWithIds.put(R.id.triangleCard, 7);
        sViewsWithIds.put(R.id.pl_triangle, 8);
        sViewsWithIds.put(R.id.ukosCard, 9);
        sViewsWithIds.put(R.id.pl_ukos, 10);
        sViewsWithIds.put(R.id.srezCard, 11);
        sViewsWithIds.put(R.id.pl_srez, 12);
        sViewsWithIds.put(R.id.trapecCard, 13);
        sViewsWithIds.put(R.id.pl_trapec, 14);
        sViewsWithIds.put(R.id.arcLargeCard, 15);
        sViewsWithIds.put(R.id.pl_large_arc, 16);
        sViewsWithIds.put(R.id.arcCard, 17);
        sViewsWithIds.put(R.id.pl_arc, 18);
        sViewsWithIds.put(R.id.homeCard, 19);
        sViewsWithIds.put(R.id.pl_home, 20);
        sViewsWithIds.put(R.id.mansardaCard, 21);
        sViewsWithIds.put(R.id.pl_mansarda, 22);
        sViewsWithIds.put(R.id.ugolokCard, 23);
        sViewsWithIds.put(R.id.pl_ugolok, 24);
        sViewsWithIds.put(R.id.tCard, 25);
        sViewsWithIds.put(R.id.pl_T, 26);
        sViewsWithIds.put(R.id.uCard, 27);
        sViewsWithIds.put(R.id.pl_U, 28);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentPageAreasCalcsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 slots cover the root at 0 plus the highest mapped slot, 28.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentPageAreasCalcsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered into the parent's alphabetical parameter order: bindings[17],
        // arcCard, comes first and bindings[1], circleCard, comes third. The 0 tells the base
        // class there are no observable fields.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[19]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[25]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[27]
            , (androidx.cardview.widget.CardView) bindings[23]
            , (androidx.cardview.widget.CardView) bindings[9]
            );
        // The root has no entry in the id map, so it lands in slot 0.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to root so a later bind or getBinding on that view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Runs after the lock is released, so scheduling happens without holding the monitor.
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

    /**
     * No variables exist in this layout, so the id is ignored, nothing is stored, and true comes
     * back for every id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * With no observable fields registered, no change can reach here, so the result is always
     * false.
     */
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
}
