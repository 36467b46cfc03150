/*
 * Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime), which no
 * registry here serves. Written from what the generated classes in databinding/ call: it finds
 * the views of a bound layout by root tag, "binding_N" tags, ids and included layouts, and runs
 * the bindings' executeBindings() when they ask for a rebind.
 */
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Tracks which binding owns each root view, schedules rebinds on the main thread, and fills a
 * layout's view slots from root tags, binding tags, ids and included layouts.
 */
public abstract class ViewDataBinding {
    /**
     * Owners are kept in this weak map instead of the view's R.id.dataBinding tag, where the
     * library stores them, so that tag stays unset here.
     */
    private static final Map<View, ViewDataBinding> BOUND = new WeakHashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected final DataBindingComponent mBindingComponent;
    private final View mRoot;
    private ViewDataBinding mContainingBinding;
    private LifecycleOwner mLifecycleOwner;
    private boolean mRebindPosted;

    /**
     * The localFieldCount argument is ignored: no observable fields are watched, so this class
     * never calls onFieldChange, unlike the library.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mBindingComponent = (DataBindingComponent) bindingComponent;
        mRoot = root;
    }

    /** Which layouts are included under a bound view: their names, slots and layout ids. */
    protected static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract void executeBindings();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    public View getRoot() {
        return mRoot;
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    /**
     * The owner is only stored here; the library also observes it and holds back rebinds until the
     * owner is started.
     */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        mLifecycleOwner = lifecycleOwner;
    }

    /** Runs the pending bindings now, from the outermost binding down. */
    public void executePendingBindings() {
        if (mContainingBinding != null) {
            mContainingBinding.executePendingBindings();
        } else if (hasPendingBindings()) {
            executeBindings();
        }
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        if (other.hasPendingBindings()) {
            other.executeBindings();
        }
    }

    /** Asks for executeBindings() on the main thread's next turn, as one pass per change burst. */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        synchronized (this) {
            if (mRebindPosted) {
                return;
            }
            mRebindPosted = true;
        }
        // Runs on a main-thread Handler, whereas the library on current Android versions waits for
        // the next Choreographer frame.
        MAIN.post(() -> {
            synchronized (this) {
                mRebindPosted = false;
            }
            executePendingBindings();
        });
    }

    protected void setContainedBinding(ViewDataBinding binding) {
        if (binding != null) {
            binding.mContainingBinding = this;
        }
    }

    protected void setRootTag(View view) {
        BOUND.put(view, this);
    }

    protected void setRootTag(View[] views) {
        for (View view : views) {
            BOUND.put(view, this);
        }
    }

    static ViewDataBinding getBinding(View view) {
        return view == null ? null : BOUND.get(view);
    }

    protected static ViewDataBinding bind(Object bindingComponent, View root, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, root, layoutId);
    }

    @SuppressWarnings("unchecked")
    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater,
            int layoutId, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return (T) DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                (DataBindingComponent) bindingComponent);
    }

    /**
     * Fills the slots of a bound layout: the root by its "layout/..._0" tag, a view tagged
     * "binding_N" into slot N, a view whose id the table lists into that slot, and an included
     * layout's root (tagged "layout/name_0" inside a bound view) with its own binding.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        collect(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void collect(DataBindingComponent component, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tagObject = view.getTag();
        String tag = tagObject instanceof String ? (String) tagObject : null;
        int slot = -1;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            slot = numberAfter(tag, tag.lastIndexOf('_') + 1);
        } else if (tag != null && tag.startsWith("binding_")) {
            slot = numberAfter(tag, "binding_".length());
        }
        if (slot >= 0) {
            if (bindings[slot] == null) {
                bindings[slot] = view;
            }
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            int index = viewsWithIds.get(view.getId(), -1);
            if (index >= 0 && bindings[index] == null) {
                bindings[index] = view;
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        String[] included = includes != null && slot >= 0 && slot < includes.layouts.length
                ? includes.layouts[slot] : null;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            int which = included == null ? -1 : includeIndex(included, child.getTag());
            if (which >= 0) {
                bindings[includes.indexes[slot][which]] =
                        DataBindingUtil.bind(component, child, includes.layoutIds[slot][which]);
            } else {
                collect(component, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    private static int includeIndex(String[] included, Object tag) {
        if (!(tag instanceof String)) {
            return -1;
        }
        for (int i = 0; i < included.length; i++) {
            if (tag.equals("layout/" + included[i] + "_0")) {
                return i;
            }
        }
        return -1;
    }

    private static int numberAfter(String tag, int start) {
        if (start <= 0 || start >= tag.length()) {
            return -1;
        }
        try {
            return Integer.parseInt(tag.substring(start));
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
