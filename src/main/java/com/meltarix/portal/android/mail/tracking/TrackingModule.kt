/*
 * Holds the injection component in a companion lateinit, so reading it before assignment throws.
 */
package com.meltarix.portal.android.mail.tracking

import com.meltarix.portal.android.mail.tracking.di.DaggerTrackingInjectionComponent.TrackingInjectionComponentImpl

class TrackingModule {

    companion object {
        lateinit var trackingInjectionComponent: TrackingInjectionComponentImpl
    }
}
