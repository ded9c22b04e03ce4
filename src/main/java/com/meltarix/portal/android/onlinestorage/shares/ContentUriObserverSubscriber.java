/*
 * Turns a list of content URIs into a stream of change events. On subscribe it registers one
 * observer per URI on the helper's content resolver, then emits one event at once so the
 * subscriber can load data without waiting for a change. It keeps every observer it registered in
 * a local list, and the emitter's cancellable unregisters them all. Each observer sends a new
 * event for every change callback; the changed URI is only logged. With an empty URI list, only
 * the first event is sent.
 */
package com.meltarix.portal.android.onlinestorage.shares;

import android.database.ContentObserver;
import android.net.Uri;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Observes changes of the given content uris and emits a {@link DatabaseChangedEvent} for each change,
 * plus one right after subscribing. The observers are unregistered on cancellation.
 */
final class ContentUriObserverSubscriber implements FlowableOnSubscribe<DatabaseChangedEvent> {

    private final RepositoryHelper repositoryHelper;
    private final List<Uri> uris;

    ContentUriObserverSubscriber(
            final RepositoryHelper repositoryHelper,
            final List<Uri> uris) {
        this.repositoryHelper = repositoryHelper;
        this.uris = uris;
    }

    @Override
    public void subscribe(final FlowableEmitter<DatabaseChangedEvent> emitter) {
        final List<ContentObserver> observers = new ArrayList<>();
        for (final Uri uri : uris) {
            // With no Handler, onChange runs on whatever thread delivers the notification, so
            // events can reach the emitter off the main thread.
            final ContentObserver contentObserver = new ContentObserver(null) {
                @Override
                public void onChange(final boolean selfChange, final Uri uri) {
                    Timber.d("Called on change: %s", uri);
                    final DatabaseChangedEvent databaseChangedEvent = new DatabaseChangedEvent();
                    emitter.onNext(databaseChangedEvent);
                }
            };
            Timber.d("Registering uri obeserver: %s", uri);
            // Passing true also reports changes to URIs below this one, so one registration covers
            // a whole subtree.
            repositoryHelper.contentResolver.registerContentObserver(uri, true, contentObserver);
            observers.add(contentObserver);
        }

        // Observers are registered before this first event, so a change made while the subscriber
        // handles it still produces a later event.
        emitter.onNext(new DatabaseChangedEvent());

        // This runs on cancel or dispose; without it the observers would stay registered with the
        // resolver after the stream ends.
        emitter.setCancellable(() -> {
            for (final ContentObserver observer : observers) {
                repositoryHelper.contentResolver.unregisterContentObserver(observer);
                Timber.d("Unregistered uri obeserver: %s", observer);
            }
        });
    }
}
