/*
 * Bridges the greenrobot EventBus to RxJava. toFlowable wraps an
 * EventBusToRxJavaConverterOnSubscribe in a Flowable, which registers a NotStickyEventBusObserver
 * for each subscription. That observer's callback forwards each matching event downstream.
 */
package com.meltarix.portal.android.onlinestorage.search;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

import org.greenrobot.eventbus.Subscribe;

public final class EventBusToRxJavaConverter {
    /**
     * Events of the given type posted on the default EventBus from the moment of subscription,
     * buffered until the subscriber takes them.
     */
    @SuppressWarnings("unchecked")
    public <T> Flowable<T> toFlowable(Class<T> type) {
        // With BUFFER, events posted faster than the subscriber requests them are queued without a
        // size bound rather than dropped.
        return (Flowable<T>) Flowable.create(new EventBusToRxJavaConverterOnSubscribe(type), BackpressureStrategy.BUFFER);
    }

    public static class GreenDaoEventBusObserver<T> {
        public final EventBusToRxJavaConverter.AsyncCallback<T> callback;
        public final Class<T> type;

        public GreenDaoEventBusObserver(Class<T> type, AsyncCallback<T> callback) {
            this.type = type;
            this.callback = callback;
        }
    }

    public interface AsyncCallback<T> {
        public void onSuccess(T result);
    }

    public static final class NotStickyEventBusObserver<T> extends GreenDaoEventBusObserver<T> {
        /**
         * With sticky = false, sticky events posted before registration are not replayed to this
         * observer.
         */
        @Subscribe(sticky = false)
        public void onEvent(T event) {
            // The parameter type T erases to Object, so this check keeps only events whose class
            // is the requested type or a subtype. For example, a String.class observer ignores an
            // Integer.
            if (this.type.isAssignableFrom(event.getClass())) {
                this.callback.onSuccess(event);
            }
        }

        public NotStickyEventBusObserver(Class<T> eventType, AsyncCallback<T> asyncCallback) {
            super(eventType, asyncCallback);
        }
    }
}
