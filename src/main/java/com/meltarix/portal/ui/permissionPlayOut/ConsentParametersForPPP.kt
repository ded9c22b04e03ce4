/*
 * Consent parameters that add nothing beyond the base parameters passed up.
 */
package com.meltarix.portal.ui.permissionPlayOut

data class ConsentParametersForPPP(
    val baseParameters: BaseParameters,
) : ConsentParameters(
    baseParameters,
)
