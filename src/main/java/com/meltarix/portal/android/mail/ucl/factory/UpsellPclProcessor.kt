/*
 * Processor for UpsellPcl that takes the headline and image from the core data and the text from
 * the upsell metadata, under a fixed tracking name.
 */
package com.meltarix.portal.android.mail.ucl.factory

import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.portal.android.mail.ucl.domain.Pcl
import com.meltarix.portal.android.mail.ucl.domain.UpsellPcl
import com.meltarix.portal.android.mail.ucl.factory.actions.UriActionProviderImpl
import javax.inject.Inject

class UpsellPclProcessor @Inject constructor(
    uriActionProvider: UriActionProviderImpl
) : PclProcessor(uriActionProvider) {

    /**
     * The tracking name is constant and, unlike enrich, does not check the Pcl type.
     */
    override fun trackingComponentName(pcl: Pcl) = "premium-event"

    override suspend fun enrich(message: PCLMessage, pcl: Pcl) {
        if (pcl is UpsellPcl) {
            message.headline = pcl.corePcl.title
            message.text = pcl.metadata.upsellSubtitle
            message.imageUrl = pcl.corePcl.image?.lightImageURL
        } else {
            // Any other Pcl type is rejected, so this processor works only when mapped to
            // UpsellPcl.
            throw IllegalArgumentException("UpsellPclProcessor can only be used with UpsellPcl")
        }
    }
}
