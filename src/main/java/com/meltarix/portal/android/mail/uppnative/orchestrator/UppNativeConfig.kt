/*
 * Plain value snapshot that UppNativeConfigManager rebuilds from its three inputs.
 */
package com.meltarix.portal.android.mail.uppnative.orchestrator

data class UppNativeConfig(
    val windowIdentifier: Int,
    val viewportWidthPixels: Int,
    val forcedLayerName: String?
)
