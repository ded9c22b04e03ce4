/*
 * Lets a caller pass a TrackingData payload and get a Boolean back.
 */
package com.meltarix.portal.android.mail.tracking

interface VisibleItemCallback {

    fun trackItem(trackingData: TrackingData): Boolean
}
