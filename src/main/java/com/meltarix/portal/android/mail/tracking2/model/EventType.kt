package com.meltarix.portal.android.mail.tracking2.model

/**
 * Marks a screen view as loaded; the collector sends any given event type as "load".
 */
data class EventType(val count: Int) : AdditionalTracking2Info
