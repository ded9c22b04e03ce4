package com.meltarix.portal.android.onlinestorage.fragment

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.ConcurrentHashMap

/**
 * Carries the answers of ConfirmationDialogFragment to whoever asked: each dialog names an event
 * tag, and getEvents(tag) receives the answers given under that tag.
 */
class ConfirmationDialogEventBus {

    val taggedBuses: MutableMap<String, Subject<ConfirmationDialogFragment.ConfirmationDialogEvent>> =
        ConcurrentHashMap()

    fun getEvents(tag: String): Observable<ConfirmationDialogFragment.ConfirmationDialogEvent> =
        taggedBuses.getOrPut(tag) { PublishSubject.create<ConfirmationDialogFragment.ConfirmationDialogEvent>().toSerialized() }
}
