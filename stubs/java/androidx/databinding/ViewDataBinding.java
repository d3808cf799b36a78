// Stand-in for androidx.databinding.ViewDataBinding (data-binding runtime, not served by any registry).
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import com.logo.maker.studio.R;

import java.lang.ref.WeakReference;
import java.util.Arrays;

/**
 * Base of the app's binding classes (app.binding2). A binding finds its views with mapBindings,
 * keeps dirty flags, and applies its expressions in executeBindings when a rebind runs.
 */
public abstract class ViewDataBinding extends BaseObservable implements ViewBinding {

    /** Makes the listener that observes a LiveData for one local field. */
    public interface CreateWeakListener {
        WeakListener create(ViewDataBinding binding, int localFieldId);
    }

    /** Listener creator for LiveData fields; pass it to registerTo. */
    protected static final CreateWeakListener CREATE_LIVE_DATA_LISTENER = new CreateWeakListener() {
        @Override
        public WeakListener create(ViewDataBinding binding, int localFieldId) {
            return new WeakListener(binding, localFieldId);
        }
    };

    private static final Handler UI_HANDLER = new Handler(Looper.getMainLooper());

    protected final DataBindingComponent mBindingComponent;
    /** One listener slot per observed local field (LiveData read by the expressions). */
    protected WeakListener[] mLocalFieldObservers;
    /** True while a LiveData registration is being updated. */
    protected boolean mInLiveDataRegisterObserver;

    private final View mRoot;
    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            executePendingBindings();
        }
    };
    private boolean mPendingRebind;
    private boolean mIsExecutingPendingBindings;
    private ViewDataBinding mContainingBinding;
    private LifecycleOwner mLifecycleOwner;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mBindingComponent = (DataBindingComponent) bindingComponent;
        mLocalFieldObservers = new WeakListener[localFieldCount];
        mRoot = root;
    }

    /** Applies the expressions whose dirty flags are set, then clears them. */
    protected abstract void executeBindings();

    /** True when some flag is dirty, so executePendingBindings has work to do. */
    public abstract boolean hasPendingBindings();

    /** Marks every expression dirty and schedules a rebind. */
    public abstract void invalidateAll();

    /** Called when an observed local field changes; true means the binding must rebind. */
    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    /** The outermost view of the bound layout. */
    @Override
    public View getRoot() {
        return mRoot;
    }

    /** Stores this binding on the root view, where getBinding finds it. */
    protected void setRootTag(View view) {
        view.setTag(R.id.dataBinding, this);
    }

    /** The binding stored on a bound layout's root view, or null. */
    static ViewDataBinding getBinding(View view) {
        if (view != null) {
            Object tag = view.getTag(R.id.dataBinding);
            if (tag instanceof ViewDataBinding) {
                return (ViewDataBinding) tag;
            }
        }
        return null;
    }

    /** Makes an included layout's binding rebind through this one. */
    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.mContainingBinding = this;
        }
    }

    /** Runs the pending work of an included binding from its container's executeBindings. */
    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    /**
     * Schedules executePendingBindings on the main thread. While a lifecycle owner is set and not
     * at least STARTED, nothing is scheduled; the owner's start rebinds.
     */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        if (mLifecycleOwner != null
                && !mLifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        UI_HANDLER.post(mRebindRunnable);
    }

    /** Applies all pending changes now. Must run on the main thread. */
    public void executePendingBindings() {
        if (mContainingBinding == null) {
            executeBindingsInternal();
        } else {
            mContainingBinding.executePendingBindings();
        }
    }

    private void executeBindingsInternal() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    /**
     * Sets the owner whose lifecycle the observed LiveData fields follow; LiveData fields are
     * only observed while an owner is set.
     */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (mLifecycleOwner == lifecycleOwner) {
            return;
        }
        mLifecycleOwner = lifecycleOwner;
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().addObserver(new androidx.lifecycle.DefaultLifecycleObserver() {
                @Override
                public void onStart(LifecycleOwner owner) {
                    if (mLifecycleOwner == owner) {
                        executePendingBindings();
                    }
                }
            });
        }
        for (WeakListener listener : mLocalFieldObservers) {
            if (listener != null) {
                listener.setLifecycleOwner(lifecycleOwner);
            }
        }
    }

    /** Starts observing observable for local field localFieldId with a listener from the creator. */
    protected void registerTo(int localFieldId, Object observable, CreateWeakListener listenerCreator) {
        if (observable == null) {
            return;
        }
        WeakListener listener = mLocalFieldObservers[localFieldId];
        if (listener == null) {
            listener = listenerCreator.create(this, localFieldId);
            mLocalFieldObservers[localFieldId] = listener;
            if (mLifecycleOwner != null) {
                listener.setLifecycleOwner(mLifecycleOwner);
            }
        }
        listener.setTarget(observable);
    }

    private void handleFieldChange(int localFieldId, Object object, int fieldId) {
        if (mInLiveDataRegisterObserver) {
            // LiveData calls observers back during observe(); that value is read by the rebind anyway.
            return;
        }
        if (onFieldChange(localFieldId, object, fieldId)) {
            requestRebind();
        }
    }

    /**
     * Observes the LiveData of one local field for a binding, holding the binding weakly, and
     * reports each change as onFieldChange(localFieldId, liveData, 0).
     */
    public static class WeakListener extends WeakReference<ViewDataBinding> implements Observer<Object> {
        protected final int mLocalFieldId;
        private LiveData<?> mTarget;
        private LifecycleOwner mOwner;

        public WeakListener(ViewDataBinding binding, int localFieldId) {
            super(binding);
            mLocalFieldId = localFieldId;
        }

        public Object getTarget() {
            return mTarget;
        }

        void setTarget(Object object) {
            unregister();
            mTarget = (LiveData<?>) object;
            if (mTarget != null && mOwner != null) {
                mTarget.observe(mOwner, this);
            }
        }

        void setLifecycleOwner(LifecycleOwner owner) {
            if (mTarget != null && mOwner != null) {
                mTarget.removeObserver(this);
            }
            mOwner = owner;
            if (mTarget != null && owner != null) {
                mTarget.observe(owner, this);
            }
        }

        /** Stops observing; true when a target was being observed. */
        public boolean unregister() {
            boolean unregistered = false;
            if (mTarget != null) {
                mTarget.removeObserver(this);
                unregistered = true;
            }
            mTarget = null;
            return unregistered;
        }

        @Override
        public void onChanged(Object value) {
            ViewDataBinding binding = get();
            if (binding == null) {
                unregister();
            } else if (mTarget != null) {
                binding.handleFieldChange(mLocalFieldId, mTarget, 0);
            }
        }
    }

    /** The layouts included with data binding below each bound view, by that view's slot. */
    public static class IncludedLayouts {
        public String[][] layouts = new String[0][];
        public int[][] indexes = new int[0][];
        public int[][] layoutIds = new int[0][];

        public IncludedLayouts() {
        }

        /**
         * Declares the includes under the view of slot index: the included layouts' names, the slots
         * their bindings go to and their layout ids.
         */
        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            grow(index + 1);
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }

        private void grow(int size) {
            if (layouts.length < size) {
                layouts = Arrays.copyOf(layouts, size);
                indexes = Arrays.copyOf(indexes, size);
                layoutIds = Arrays.copyOf(layoutIds, size);
            }
        }

        boolean has(int index) {
            return index >= 0 && index < layouts.length && layouts[index] != null;
        }
    }

    /**
     * Walks the view tree under root and returns an array of numBindings slots: the root tagged
     * "layout/name_N" goes to slot N, a view tagged "binding_N" to slot N, a view whose id is in
     * viewsWithIds to the slot mapped to that id, and an included data-binding layout's binding to
     * the slot that includes names for it.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    /** The same for a layout with several root views; every root fills the one array. */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View[] roots, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        for (View root : roots) {
            mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        }
        return bindings;
    }

    /** Fills bindings from the tree under view; isRoot is true for a root view of the layout. */
    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) {
            // Already bound: the view belongs to another binding.
            return;
        }
        Object objTag = view.getTag();
        String tag = objTag instanceof String ? (String) objTag : null;
        boolean isBound = false;
        int indexInIncludes = -1;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            int underscore = tag.lastIndexOf('_');
            if (underscore > 0 && isNumeric(tag, underscore + 1)) {
                int index = parseTagInt(tag, underscore + 1);
                if (bindings[index] == null) {
                    bindings[index] = view;
                }
                indexInIncludes = index;
                isBound = true;
            }
        } else if (tag != null && tag.startsWith("binding_") && isNumeric(tag, 8)) {
            int index = parseTagInt(tag, 8);
            if (bindings[index] == null) {
                bindings[index] = view;
            }
            indexInIncludes = index;
            isBound = true;
        }
        if (!isBound) {
            int id = view.getId();
            if (id > 0 && viewsWithIds != null) {
                int index = viewsWithIds.get(id, -1);
                if (index >= 0 && bindings[index] == null) {
                    bindings[index] = view;
                }
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        boolean hasIncludes = includes != null && includes.has(indexInIncludes);
        int minInclude = 0;
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            boolean isInclude = false;
            if (hasIncludes && child.getTag() instanceof String) {
                String childTag = (String) child.getTag();
                if (childTag.endsWith("_0") && childTag.startsWith("layout") && childTag.indexOf('/') > 0) {
                    String layoutName = childTag.substring(childTag.indexOf('/') + 1, childTag.length() - 2);
                    String[] names = includes.layouts[indexInIncludes];
                    for (int j = minInclude; j < names.length; j++) {
                        if (names[j].equals(layoutName)) {
                            int index = includes.indexes[indexInIncludes][j];
                            int layoutId = includes.layoutIds[indexInIncludes][j];
                            if (bindings[index] == null) {
                                bindings[index] = DataBindingUtil.bind(bindingComponent, child, layoutId);
                            }
                            minInclude = j + 1;
                            isInclude = true;
                            break;
                        }
                    }
                }
            }
            if (!isInclude) {
                mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    private static boolean isNumeric(String tag, int start) {
        if (start >= tag.length()) {
            return false;
        }
        for (int i = start; i < tag.length(); i++) {
            if (!Character.isDigit(tag.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    private static int parseTagInt(String tag, int start) {
        return Integer.parseInt(tag.substring(start));
    }
}
