/*
 * Lead-gen consent parameters: base parameters sent to the parent, plus funnelId.
 */
package com.meltarix.portal.ui.permissionPlayOut

data class ConsentParametersForLeadGen(
    val baseParameters: BaseParameters,
    val funnelId: String,
) : ConsentParameters(
    baseParameters,
)
