/*
 * Pairs a CorePcl with serializable upsell metadata holding a product id and subtitle.
 */
package com.meltarix.portal.android.mail.ucl.data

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
