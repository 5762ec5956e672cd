// Stands in for the AndroidX data-binding runtime (androidx.databinding:databinding-runtime, which
// no registry here serves): the base of the project's *Binding classes. It finds a layout's views
// (mapBindings: the root and "binding_N" tags, ids, included binding layouts), keeps the root ->
// binding link, schedules executeBindings on the main thread when a variable or an observed
// LiveData changes, and runs it at once on executePendingBindings.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Only LiveData fields can be observed here; AndroidX's ViewDataBinding also registers Observable,
 * ObservableList and ObservableMap fields through updateRegistration, and has unbind and
 * addOnRebindCallback, none of which exist in this stub.
 */
public abstract class ViewDataBinding extends BaseObservable implements ViewBinding {
    /** Root view -> its binding (setRootTag), so a bound view is found again. */
    private static final Map<View, ViewDataBinding> sBindings = new WeakHashMap<>();

    private static final String BINDING_TAG_PREFIX = "binding_";

    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    private final View mRoot;

    /** The LiveData each local field id observes (updateLiveDataRegistration). */
    private final LiveDataListener[] mLocalFieldObservers;

    /** The binding whose layout includes this one (setContainedBinding): it does the rebinds. */
    private ViewDataBinding mContainingBinding;

    private LifecycleOwner mLifecycleOwner;

    private LifecycleEventObserver mOnStartListener;

    private boolean mPendingRebind;

    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                // The rebind runs even when the root is detached, whereas AndroidX on API 19 and
                // later waits until the root is attached to a window.
                mPendingRebind = false;
            }
            executePendingBindings();
        }
    };

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
        mLocalFieldObservers = new LiveDataListener[localFieldCount];
    }

    // ---- what each generated binding implements

    /** Pushes the variables marked dirty into the views. */
    protected abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    public abstract void invalidateAll();

    /** Sets the variable with this BR id; false if the layout has no such variable. */
    public abstract boolean setVariable(int variableId, @Nullable Object value);

    /**
     * An observed field (local field id) changed; true if the views must be bound again. A binding
     * that observes no field keeps this: false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // ---- root and views

    @NonNull
    @Override
    public View getRoot() {
        return mRoot;
    }

    /** Links the root view to this binding (DataBindingUtil finds it again from the view). */
    protected void setRootTag(View view) {
        synchronized (sBindings) {
            sBindings.put(view, this);
        }
    }

    static ViewDataBinding getBinding(View view) {
        synchronized (sBindings) {
            return view == null ? null : sBindings.get(view);
        }
    }

    /** Makes the binding of an included layout rebind with this one. */
    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.mContainingBinding = this;
        }
    }

    // ---- rebinding

    /**
     * Asks for executeBindings on the main thread. While a lifecycle owner is set and not yet
     * started, the bindings wait for its start.
     */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        LifecycleOwner owner = mLifecycleOwner;
        if (owner != null && !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        // This posts to a Handler, whereas AndroidX uses Choreographer frame callbacks on API 16
        // and later, so its bindings run at the next frame.
        sMainHandler.post(mRebindRunnable);
    }

    /** Runs the pending bindings now (on the main thread). */
    public void executePendingBindings() {
        if (mContainingBinding != null) {
            mContainingBinding.executePendingBindings();
        } else {
            executeBindingsInternal();
        }
    }

    /**
     * There is no reentrancy guard and no rebind-callback hook here; AndroidX logs and skips a
     * reentrant call and lets OnRebindCallback cancel the bind.
     */
    private void executeBindingsInternal() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    /** Runs the pending bindings of an included layout's binding. */
    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    // ---- lifecycle and LiveData

    /**
     * Observed LiveData is watched while this owner is active; pending bindings run when it
     * starts.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        if (mLifecycleOwner == lifecycleOwner) {
            return;
        }
        if (mLifecycleOwner != null && mOnStartListener != null) {
            mLifecycleOwner.getLifecycle().removeObserver(mOnStartListener);
        }
        mLifecycleOwner = lifecycleOwner;
        if (lifecycleOwner != null) {
            if (mOnStartListener == null) {
                mOnStartListener = (source, event) -> {
                    if (event == Lifecycle.Event.ON_START) {
                        executePendingBindings();
                    }
                };
            }
            lifecycleOwner.getLifecycle().addObserver(mOnStartListener);
        }
        for (LiveDataListener listener : mLocalFieldObservers) {
            if (listener != null) {
                listener.observeWith(lifecycleOwner);
            }
        }
    }

    @Nullable
    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    /**
     * Makes local field localFieldId observe liveData (null: nothing). A change then calls
     * onFieldChange(localFieldId, liveData, 0) and, if that says so, a rebind. Returns true if the
     * registration changed.
     */
    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> liveData) {
        LiveDataListener current = mLocalFieldObservers[localFieldId];
        if (current != null) {
            if (current.mLiveData == liveData) {
                return false;
            }
            current.observeWith(null);
            mLocalFieldObservers[localFieldId] = null;
        }
        if (liveData == null) {
            return current != null;
        }
        LiveDataListener listener = new LiveDataListener(localFieldId, liveData);
        mLocalFieldObservers[localFieldId] = listener;
        listener.observeWith(mLifecycleOwner);
        return true;
    }

    private void handleFieldChange(int localFieldId, Object field, int fieldId) {
        if (onFieldChange(localFieldId, field, fieldId)) {
            requestRebind();
        }
    }

    private final class LiveDataListener implements Observer<Object> {
        final int mLocalFieldId;
        final LiveData<?> mLiveData;
        LifecycleOwner mObservingWith;

        LiveDataListener(int localFieldId, LiveData<?> liveData) {
            mLocalFieldId = localFieldId;
            mLiveData = liveData;
        }

        void observeWith(LifecycleOwner owner) {
            if (mObservingWith != null) {
                mLiveData.removeObserver(this);
            }
            mObservingWith = owner;
            if (owner != null) {
                mLiveData.observe(owner, this);
            }
        }

        @Override
        public void onChanged(Object value) {
            // 0 is BR._all: the whole value changed.
            handleFieldChange(mLocalFieldId, mLiveData, 0);
        }
    }

    // ---- helpers the generated executeBindings calls

    public static int safeUnbox(Integer boxed) {
        // Only Integer and Boolean overloads exist here; AndroidX also unboxes Byte, Short,
        // Character, Long, Float and Double.
        return boxed == null ? 0 : boxed;
    }

    public static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    /** list[index], or null when the list is null or too short. */
    public static <T> T getFromList(List<T> list, int index) {
        if (list == null || index < 0 || index >= list.size()) {
            return null;
        }
        return list.get(index);
    }

    // ---- inflating and binding

    protected static <T extends ViewDataBinding> T inflateInternal(@NonNull LayoutInflater inflater,
            int layoutId, @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                (DataBindingComponent) bindingComponent);
    }

    protected static <T extends ViewDataBinding> T bind(Object bindingComponent, View root,
            int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, root, layoutId);
    }

    /**
     * Finds the views of a binding layout: slot 0 is the root (tag "layout/name_0"), slot N a view
     * tagged "binding_N" or whose id viewsWithIds maps to N; an included binding layout named in
     * includes for its parent's slot is bound by its own binding, which takes the slot given there.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, @Nullable IncludedLayouts includes, @Nullable SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view,
            Object[] bindings, IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) {
            return;
        }
        Object tagObject = view.getTag();
        String tag = tagObject instanceof String ? (String) tagObject : null;
        int index = -1;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            int underscore = tag.lastIndexOf('_');
            if (underscore > 0 && isNumber(tag, underscore + 1)) {
                index = Integer.parseInt(tag.substring(underscore + 1));
            }
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)
                && isNumber(tag, BINDING_TAG_PREFIX.length())) {
            index = Integer.parseInt(tag.substring(BINDING_TAG_PREFIX.length()));
        }
        if (index >= 0) {
            if (bindings[index] == null) {
                bindings[index] = view;
            }
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            int idIndex = viewsWithIds.get(view.getId(), -1);
            if (idIndex >= 0 && bindings[idIndex] == null) {
                bindings[idIndex] = view;
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (index >= 0 && includes != null && bindIncluded(bindingComponent, child, bindings,
                    includes, index)) {
                continue;
            }
            mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
        }
    }

    /** Binds child if it is the root of a layout included in the view at slot parentIndex. */
    private static boolean bindIncluded(DataBindingComponent bindingComponent, View child,
            Object[] bindings, IncludedLayouts includes, int parentIndex) {
        String[] names = includes.layouts[parentIndex];
        Object tagObject = child.getTag();
        if (names == null || !(tagObject instanceof String)) {
            return false;
        }
        String tag = (String) tagObject;
        int slash = tag.indexOf('/');
        // An included layout is bound only through a single root tagged "_0"; AndroidX also binds
        // an included merge layout, whose several roots it collects and binds together.
        if (!tag.startsWith("layout") || slash < 0 || !tag.endsWith("_0")) {
            return false;
        }
        String name = tag.substring(slash + 1, tag.length() - 2);
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(name)) {
                int slot = includes.indexes[parentIndex][i];
                if (bindings[slot] == null) {
                    bindings[slot] = DataBindingUtil.bind(bindingComponent, child,
                            includes.layoutIds[parentIndex][i]);
                }
                return true;
            }
        }
        return false;
    }

    private static boolean isNumber(String s, int start) {
        if (start >= s.length()) {
            return false;
        }
        for (int i = start; i < s.length(); i++) {
            if (!Character.isDigit(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /** The binding layouts included in a layout, by the slot of the view that holds them. */
    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        /** The view at slot index holds these layouts, bound into these slots. */
        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
