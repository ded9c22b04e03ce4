package com.meltarix.portal.android.inapppurchase.ui

import com.meltarix.portal.android.inapppurchase.facadeservice.domain.model.base.DebugInfo
import com.meltarix.portal.android.inapppurchase.persistence.entities.TrackingInfo
import com.meltarix.portal.android.inapppurchase.ui.model.OnePagerToggle

/**
 * Overrides the tracking, debug and media code that UiContentBase declares.
 */
internal data class OnePagerUi(
    override val isPlaceHolderData: Boolean = false,
    override val trackingInfo: TrackingInfo,
    override val debugInfo: DebugInfo,
    override val mediaCode: String,
    internal val toggles: List<OnePagerToggle>,
    internal val selectedToggle: Int,
) : UiContentBase()
