/*
 * Broadcasts a content-free signal to current subscribers when posted.
 */
package com.meltarix.portal.android.onlinestorage.search

import io.reactivex.subjects.PublishSubject

class TimelineAlteredEventBus {

    val bus = PublishSubject.create<Any>()

    fun post() {
        bus.onNext(Any())
    }
}
