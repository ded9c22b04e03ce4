package com.meltarix.portal.android.inapppurchase.ui

import com.meltarix.portal.android.inapppurchase.facadeservice.domain.model.base.DebugInfo
import com.meltarix.portal.android.inapppurchase.persistence.entities.TrackingInfo

/**
 * Overrides the tracking, debug and media code that UiContentBase declares.
 */
internal data class OnePagerUi(
    override val isPlaceHolderData: Boolean = false,
    override val trackingInfo: TrackingInfo,
    override val debugInfo: DebugInfo,
    override val mediaCode: String,
    internal val toggles: List<Toggle>,
    internal val selectedToggle: Int,
) : UiContentBase()
