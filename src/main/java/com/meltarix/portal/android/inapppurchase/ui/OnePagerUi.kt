package com.meltarix.portal.android.inapppurchase.ui

import com.google.android.gms.internal.cast.zzwx
import com.meltarix.portal.android.inapppurchase.facadeservice.domain.model.base.DebugInfo
import com.meltarix.portal.android.inapppurchase.persistence.entities.TrackingInfo

/**
 * Overrides the three values it also passes to the zzwx constructor, so both see the same
 * tracking, debug and media code.
 */
internal data class OnePagerUi(
    override val isPlaceHolderData: Boolean = false,
    override val trackingInfo: TrackingInfo,
    override val debugInfo: DebugInfo,
    override val mediaCode: String,
    internal val toggles: List<Toggle>,
    internal val selectedToggle: Int,
) : zzwx(trackingInfo, debugInfo, mediaCode)
