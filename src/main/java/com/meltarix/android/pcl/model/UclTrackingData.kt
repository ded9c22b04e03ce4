/*
 * Carries a component name plus an optional media code and funnel entry point.
 */
package com.meltarix.android.pcl.model

data class UclTrackingData(
    @JvmField val componentName: String,
    @JvmField val mediaCode: String?,
    @JvmField val funnelEntryPoint: String?
)
