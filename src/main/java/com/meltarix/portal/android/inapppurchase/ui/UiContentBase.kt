package com.meltarix.portal.android.inapppurchase.ui

import com.meltarix.portal.android.inapppurchase.facadeservice.domain.model.base.DebugInfo
import com.meltarix.portal.android.inapppurchase.persistence.entities.TrackingInfo

/**
 * Sealed, so the when in toViewState covers every subtype without an else branch. Every page
 * carries the tracking, debug and media code that its events report.
 */
sealed class UiContentBase {
    open val isPlaceHolderData: Boolean get() = false
    abstract val trackingInfo: TrackingInfo?
    abstract val debugInfo: DebugInfo?
    abstract val mediaCode: String
}
