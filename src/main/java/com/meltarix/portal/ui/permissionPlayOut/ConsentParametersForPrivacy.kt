/*
 * Consent parameters: base parameters sent to the parent, plus a tcfLayerMode string.
 */
package com.meltarix.portal.ui.permissionPlayOut

data class ConsentParametersForPrivacy(
    val baseParameters: BaseParameters,
    val tcfLayerMode: String,
) : ConsentParameters(
    baseParameters,
)
