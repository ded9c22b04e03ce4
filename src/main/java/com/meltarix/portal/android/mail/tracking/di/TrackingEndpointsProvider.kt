/*
 * Groups three tracking endpoints (a toast endpoint, a reach tracker and a Tracking2 endpoint)
 * into one constructor-injected holder.
 */
package com.meltarix.portal.android.mail.tracking.di

import com.meltarix.portal.android.mail.tracking.endpoints.ToastDisplayingEndpoint
import com.meltarix.portal.android.mail.tracking.endpoints.TrackerEndpoint
import com.meltarix.portal.android.mail.tracking.endpoints.Tracking2Endpoint

internal class TrackingEndpointsProvider(
    val toastDisplayingEndpoint: ToastDisplayingEndpoint,
    val reachTrackerEndpoint: TrackerEndpoint,
    val tracking2Endpoint: Tracking2Endpoint
)
