package com.meltarix.portal.android.lib.architecture;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * This class provides a {@link Observer} which is notified only when a new value
 * has been set (through the {@link #setValue(T)} or{@link #postValue(T)} methods)
 *
 * <p> Only one Observer will be notified for the change.
 * It is intended to be used exclusively to pass through messages/events that should be processed by the UI.
 * One such event is, for example, showing an error message to the user that has occurred.
 * <p>
 * This is a simple and pragmatic way to show a message/event to the UI.
 */

final public class SingleLiveData<T> extends MutableLiveData<T> {

    /**
     * Set by every setValue/postValue and cleared by the first wrapped observer that sees it. A
     * value is therefore handed on at most once.
     */
    public final AtomicBoolean mPending = new AtomicBoolean(false);

    @Override
    final public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        // Only the first observer to win compareAndSet gets each value, so other registered
        // observers skip it. A later observer receives a still-pending value, but never one
        // already consumed.
        super.observe(owner, (T t) -> {
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(t);
            }
        });
    }

    final public void postValue(T value) {
        // The flag is raised before the value is posted, so the delivery that follows finds it
        // set.
        mPending.set(true);
        super.postValue(value);
    }

    final public void setValue(T value) {
        // The flag must be set before super.setValue, which dispatches at once and would otherwise
        // find it false.
        mPending.set(true);
        super.setValue(value);
    }

}
