package com.meltarix.portal.android.onlinestorage.fragment

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.ConcurrentHashMap

/**
 * Carries the results of ResourceNameDialogFragment to whoever asked: each dialog names an event
 * tag, and getEvents(tag) receives the results given under that tag.
 */
class ResourceNameDialogEventBus {

    val taggedBuses: MutableMap<String, Subject<ResourceNameDialogResult>> = ConcurrentHashMap()

    fun getEvents(tag: String): Observable<ResourceNameDialogResult> =
        taggedBuses.getOrPut(tag) { PublishSubject.create<ResourceNameDialogResult>().toSerialized() }
}
