// Stands in for the AndroidX data-binding runtime (androidx.databinding:databinding-runtime, which
// no registry here serves): an Observable that tells its callbacks which property changed
// (ViewDataBinding extends it; the bindings call notifyPropertyChanged when a variable is set).
package androidx.databinding;

import java.util.ArrayList;
import java.util.List;

/**
 * There is no notifyChange() here, unlike AndroidX's BaseObservable, which has it to report every
 * property as changed (BR._all).
 */
public class BaseObservable implements Observable {
    private final List<OnPropertyChangedCallback> mCallbacks = new ArrayList<>();

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        synchronized (mCallbacks) {
            if (!mCallbacks.contains(callback)) {
                mCallbacks.add(callback);
            }
        }
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        synchronized (mCallbacks) {
            mCallbacks.remove(callback);
        }
    }

    /** Tells every callback that the property with this BR id changed. */
    public void notifyPropertyChanged(int fieldId) {
        List<OnPropertyChangedCallback> callbacks;
        synchronized (mCallbacks) {
            callbacks = new ArrayList<>(mCallbacks);
        }
        for (OnPropertyChangedCallback callback : callbacks) {
            callback.onPropertyChanged(this, fieldId);
        }
    }
}
