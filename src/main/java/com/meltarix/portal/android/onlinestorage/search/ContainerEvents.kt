package com.meltarix.portal.android.onlinestorage.search

import android.content.Context

import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogEventBus
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogEventBus

/**
 * Holds the context and event buses as one dependency bundle and adds no behaviour of its own.
 */
class ContainerEvents(
    val context: Context,
    val resourceNameDialogEventBus: ResourceNameDialogEventBus,
    val eventBusToRxJavaConverter: EventBusToRxJavaConverter,
    val timelineAlteredEventBus: TimelineAlteredEventBus,
    val confirmationDialogEventBus: ConfirmationDialogEventBus
)
