package com.meltarix.portal.android.mail.tracking2.model

/**
 * The technical event's details; it travels in an event's extras, where the endpoint finds it.
 */
data class TechnicalEventInfo(
    val name: String? = null,
    val requestor: String? = null,
    val requestedService: String? = null
) : AdditionalTracking2Info
