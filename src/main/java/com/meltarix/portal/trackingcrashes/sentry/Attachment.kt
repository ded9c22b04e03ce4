package com.meltarix.portal.trackingcrashes.sentry

/**
 * Whether a crash report attaches a screenshot or the view hierarchy; both stay off unless set.
 */
data class Attachment(
    val screenshot: Boolean = false,
    val viewHierarchy: Boolean = false,
)
