package com.meltarix.portal.android.inapppurchase.facadeservice.domain.base

import com.meltarix.portal.android.inapppurchase.facadeservice.domain.model.base.DebugInfo
import com.meltarix.portal.android.inapppurchase.facadeservice.domain.model.base.Products.PlayStore
import com.meltarix.portal.android.inapppurchase.facadeservice.domain.model.base.TrackingData
import com.meltarix.portal.android.inapppurchase.facadeservice.remote.models.Template
import com.meltarix.portal.android.inapppurchase.persistence.entities.TrackingInfo
import com.meltarix.portal.android.inapppurchase.ui.model.FacadeData

/**
 * Representation of data parsed from the facade API response to be displayed by the UI.
 *
 */
abstract class ContentBase(
    template: Template,
    debugInfo: DebugInfo,
    open val tracking: TrackingData
) {
    /** Retrieve list of offer SKUs contained here. */
    abstract fun listAllOffersSkus(): List<String>?

    /** Convert to UI-friendly [FacadeData] */
    abstract fun asFacadeData(store: PlayStore): FacadeData

    /**
     * Campaign and variant are copied into a fresh builder only when non-null and non-empty, so
     * missing tracking values leave the builder's own defaults in place.
     */
    fun getTrackingBuilder(): TrackingInfo.Builder {
        val builder = TrackingInfo.Builder()
        tracking.campaign?.let { if (it.isNotEmpty()) builder.campaign = it }
        tracking.variant?.let { if (it.isNotEmpty()) builder.variant = it }
        return builder
    }
}
