package com.meltarix.portal.android.mail.tracking2.event

import com.meltarix.portal.android.mail.tracking2.model.EventData

/** An event that the [com.meltarix.portal.android.mail.tracking2.Collector] stores and sends. */
sealed interface TrackingEvent {
    val eventData: EventData
}
