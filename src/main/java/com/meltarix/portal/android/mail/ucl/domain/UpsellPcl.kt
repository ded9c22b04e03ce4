/*
 * Upsell kind of Pcl holding the shared core plus a product id and subtitle; UclUseCase.createPcl
 * picks its factory by this runtime class.
 */
package com.meltarix.portal.android.mail.ucl.domain

import kotlinx.serialization.Serializable

data class UpsellPcl(
    override val corePcl: CorePcl,
    val metadata: Metadata
) : Pcl {
    @Serializable
    data class Metadata(
        val productId: String,
        val upsellSubtitle: String
    )
}
