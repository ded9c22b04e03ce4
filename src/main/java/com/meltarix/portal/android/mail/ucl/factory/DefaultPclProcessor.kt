/*
 * Fallback processor that fills a message's headline, text and image from the core Pcl data, with
 * the text coming from the subtitle or else the bullet points.
 */
package com.meltarix.portal.android.mail.ucl.factory

import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.portal.android.mail.ucl.domain.Pcl
import com.meltarix.portal.android.mail.ucl.factory.actions.UriActionProviderImpl
import javax.inject.Inject

class DefaultPclProcessor @Inject constructor(uriActionProvider: UriActionProviderImpl) :
    PclProcessor(uriActionProvider) {

    override fun trackingComponentName(pcl: Pcl) = "default"

    override suspend fun enrich(message: PCLMessage, pcl: Pcl) {
        message.headline = pcl.corePcl.title

        val body = pcl.corePcl.body
        val subtitle = body.subtitle
        val bulletPoints = body.bulletPoints

        // The subtitle wins even when bullet points exist. With no subtitle, bullets [a, b] give
        // "a\nb". With neither, an IllegalStateException aborts message creation.
        val text = subtitle ?: if (bulletPoints.isNotEmpty())
            bulletPoints.joinToString(separator = "\n")
        else
            error("Default use case should have subtitle or bullet points")

        message.text = text
        // Only the light image URL is used, and a missing image sets imageUrl to null.
        message.imageUrl = pcl.corePcl.image?.lightImageURL
    }
}
