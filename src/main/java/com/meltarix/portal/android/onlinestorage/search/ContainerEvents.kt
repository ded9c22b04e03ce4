package com.meltarix.portal.android.onlinestorage.search

import android.content.Context

import com.meltarix.portal.android.onlinestorage.account.events.GenericAccountEvent
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogEventBus
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogEventBus

import io.reactivex.Observable

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.reactive.asFlow

/**
 * Holds the context and event buses as one dependency bundle; the account events are read from
 * the default EventBus.
 */
class ContainerEvents(
    val context: Context,
    val resourceNameDialogEventBus: ResourceNameDialogEventBus,
    val eventBusToRxJavaConverter: EventBusToRxJavaConverter,
    val timelineAlteredEventBus: TimelineAlteredEventBus,
    val confirmationDialogEventBus: ConfirmationDialogEventBus
) {

    /** Every account added, removed or selected from the moment of collection. */
    val genericAccountEvents: Flow<GenericAccountEvent>
        get() = eventBusToRxJavaConverter.toFlowable(GenericAccountEvent::class.java).asFlow()

    fun accountChangesObservable(): Observable<GenericAccountEvent> =
        eventBusToRxJavaConverter.toFlowable(GenericAccountEvent::class.java).toObservable()
}
