/*
 * Six breadcrumb category flags, each off unless set when constructed.
 */
package com.meltarix.portal.trackingcrashes.sentry

data class Breadcrumbs(
    val activityLifecycle: Boolean = false,
    val appLifecycle: Boolean = false,
    val systemEvent: Boolean = false,
    val networkEvent: Boolean = false,
    val userInteraction: Boolean = false,
    val appComponent: Boolean = false,
)
