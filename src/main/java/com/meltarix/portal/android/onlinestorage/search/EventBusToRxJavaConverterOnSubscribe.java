/*
 * Runs once per Flowable subscription. It registers a fresh observer on the default EventBus that
 * forwards matching events to the emitter, and unregisters it when the subscription is cancelled.
 */
package com.meltarix.portal.android.onlinestorage.search;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.functions.Cancellable;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public final class EventBusToRxJavaConverterOnSubscribe implements FlowableOnSubscribe<Object> {
    public final Class type;

    public EventBusToRxJavaConverterOnSubscribe(Class<?> eventToSubscribeTo) {
        this.type = eventToSubscribeTo;
    }

    @Override
    public final void subscribe(final FlowableEmitter<Object> emitter) {
        // onNext is called on whichever thread EventBus delivers the event, since no thread mode
        // is set on the subscriber method.
        EventBusToRxJavaConverter.AsyncCallback callback = (EventBusToRxJavaConverter.AsyncCallback) (new EventBusToRxJavaConverter.AsyncCallback() {
            public void onSuccess(Object t) {
                emitter.onNext(t);
            }
        });
        EventBusToRxJavaConverter.GreenDaoEventBusObserver observer = (new EventBusToRxJavaConverter.NotStickyEventBusObserver(this.type, callback));
        EventBus.getDefault().register(observer);
        Timber.d("Starting observing EventBus events of type: %s", new Object[]{this.type});
        // Each subscriber owns its own observer, so cancelling one subscription unregisters only
        // that observer and leaves the others receiving events.
        emitter.setCancellable((Cancellable) (new Cancellable() {
            public final void cancel() {
                EventBus.getDefault().unregister(observer);
                Timber.d("Stopped observing EventBus events of type: %s", new Object[]{type});
            }
        }));
    }
}
