/*
 * Outcome of a content load: Success carries the UI content state plus optional tracking, debug,
 * title and offer data; Error carries one ContentError.
 */
package com.meltarix.portal.android.inapppurchasenew.domain.content

import com.meltarix.portal.android.inapppurchase.facadeservice.domain.model.Offer
import com.meltarix.portal.android.inapppurchase.facadeservice.domain.model.base.DebugInfo
import com.meltarix.portal.android.inapppurchase.persistence.entities.TrackingInfo
import com.meltarix.portal.android.inapppurchasenew.ui.viewmodel.UiState

sealed interface ContentResult {
    /**
     * trackingInfo has no default, so each caller must pass it, even as null.
     */
    data class Success(
        val ui: UiState.Content,
        val trackingInfo: TrackingInfo?,
        val debugInfo: DebugInfo? = null,
        val title: String? = null,
        val allOffers: List<Offer>? = null
    ) : ContentResult

    data class Error(val error: ContentError) : ContentResult
}
