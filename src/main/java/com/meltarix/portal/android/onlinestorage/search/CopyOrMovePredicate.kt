/*
 * Adapts CopyOrMoveEventFilter to an RxJava Predicate so that copy and move completion events can
 * be filtered in streams.
 */
package com.meltarix.portal.android.onlinestorage.search

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.event.OperationFinishedEvent

import io.reactivex.functions.Predicate

internal class CopyOrMovePredicate(private val eventFilter: CopyOrMoveEventFilter) : Predicate<OperationFinishedEvent> {

    override fun test(t: OperationFinishedEvent): Boolean {
        return eventFilter(t)
    }
}
