/*
 * Concrete binding for app_bar_main_window that resolves its views by index and then does no data
 * work. The layout declares no variables or observed fields, so the dirty flags only record
 * whether the pending rebind pass has run yet. The constructor collects the views into an array,
 * hands them to the abstract parent, tags the root and schedules a rebind. After that,
 * executeBindings just clears the flags.
 */
package calculate.willmaze.ru.build_calculate.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import calculate.willmaze.ru.build_calculate.R;

public class AppBarMainWindowBindingImpl extends AppBarMainWindowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id maps to its slot in the array that mapBindings fills. Slot 0 is reserved
        // for the root, so the ten ids take slots 1 to 10, and the array size passed below is 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.drawerBtn, 1);
        sViewsWithIds.put(R.id.titleText, 2);
        sViewsWithIds.put(R.id.purchase_shimmer, 3);
        sViewsWithIds.put(R.id.purchase_btn, 4);
        sViewsWithIds.put(R.id.more_btn, 5);
        sViewsWithIds.put(R.id.delimeter_layout, 6);
        sViewsWithIds.put(R.id.addNewNoteBtn, 7);
        sViewsWithIds.put(R.id.show_instruments_view_btn, 8);
        sViewsWithIds.put(R.id.navigation, 9);
        sViewsWithIds.put(R.id.globalCont, 10);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public AppBarMainWindowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AppBarMainWindowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked, which is why
        // onFieldChange never asks for a rebind.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[3]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clearing the root's tag removes the layout marker that was read during mapping.
        // setRootTag then stores this binding on the root view so it can be looked up from that
        // view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The all-ones field initializer has already run before this body. This call narrows the
        // flags to a single bit and posts a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flag reads and writes happen under this object's lock, so a caller on another thread and
        // the rebind pass see the same value.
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
        // The layout has no variables, so nothing is stored, and every id, known or not, gets
        // true.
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
    // all bits set until the first rebind clears them
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
