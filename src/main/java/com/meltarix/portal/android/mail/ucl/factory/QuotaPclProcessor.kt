/*
 * Builds storage-quota messages. The metadata product, matched case-insensitively against "mail"
 * or "cloud", picks both the tracking name and which quota supplies the content. Enrichment
 * fetches the combined account quota and reads that product's usage percentage. It then selects
 * the level text for that usage and asks the image and resource providers for a picture URI. Any
 * non-QuotaPcl, an unknown product, a missing quota or a usage below every level throws and aborts
 * message creation.
 */
package com.meltarix.portal.android.mail.ucl.factory

import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.portal.android.mail.ucl.domain.Pcl
import com.meltarix.portal.android.mail.ucl.domain.QuotaPcl
import com.meltarix.portal.android.mail.ucl.factory.actions.UriActionProviderImpl
import com.meltarix.portal.android.mail.ucl.providers.QuotaImageProvider
import com.meltarix.portal.android.mail.ucl.providers.ResourceUriProvider
import com.meltarix.portal.android.mail.ucl.quota.QuotaProvider
import javax.inject.Inject

import timber.log.Timber

class QuotaPclProcessor @Inject constructor(
    private val quotaProvider: QuotaProvider,
    private val quotaImageProvider: QuotaImageProvider,
    private val resourceUriProvider: ResourceUriProvider,
    uriActionProvider: UriActionProviderImpl
) : PclProcessor(uriActionProvider) {

    /**
     * For example, "MAIL" gives "mail-storage-quota-full". A non-QuotaPcl throws
     * IllegalArgumentException, and an unknown product throws IllegalStateException.
     */
    override fun trackingComponentName(pcl: Pcl): String {

        fun reportUnknownProductError(productName: String): Nothing {
            error("Unknown Product for QuotaPcl: $productName")
        }

        if (pcl is QuotaPcl) {
            val productName = pcl.metadata.product
            val product = pcl.metadata.product

            return when {
                product.equals("mail", ignoreCase = true) -> "mail-storage-quota-full"
                product.equals("cloud", ignoreCase = true) -> "cloud-storage-quota-full"
                else -> reportUnknownProductError(productName)
            }
        } else {
            throw IllegalArgumentException("QuotaPclProcessor can only be used with QuotaPcl")
        }
    }

    /**
     * Uses the same case-insensitive product check as trackingComponentName, so both methods
     * accept the same products.
     */
    override suspend fun enrich(message: PCLMessage, pcl: Pcl) {
        fun reportUnknownProductError(productName: String): Nothing {
            error("Unknown Product for QuotaPcl: $productName")
        }

        if (pcl is QuotaPcl) {
            val product = pcl.metadata.product
            val productName = pcl.metadata.product

            when {
                product.equals("mail", ignoreCase = true) -> enrichMailPcl(message, pcl)
                productName.equals("cloud", ignoreCase = true) -> enrichCloudPcl(message, pcl)
                else -> reportUnknownProductError(productName)
            }
        } else {
            throw IllegalArgumentException("QuotaPclProcessor can only be used with QuotaPcl")
        }
    }

    /**
     * Reads only the mail part of the combined quota. A null mail quota throws rather than
     * producing a message without content.
     */
    private suspend fun enrichMailPcl(message: PCLMessage, pcl: QuotaPcl) {
        val mailQuota = quotaProvider.combinedAccountQuota().mail

        if (mailQuota != null) {
            val currentQuota = mailQuota.percentage
            Timber.tag("QuotaPclFactory").d("User mail quota percentage: $currentQuota")

            enrichPcl(message, pcl, currentQuota)
        } else {
            error("Mail quota information is not available")
        }
    }

    /**
     * Same as the mail path but reads the cloud part of the combined quota.
     */
    private suspend fun enrichCloudPcl(message: PCLMessage, pcl: QuotaPcl) {
        val cloudQuota = quotaProvider.combinedAccountQuota().cloud

        if (cloudQuota != null) {
            val currentQuota = cloudQuota.percentage
            Timber.tag("QuotaPclFactory").d("User cloud quota percentage: $currentQuota")

            enrichPcl(message, pcl, currentQuota)
        } else {
            error("Cloud quota information is not available")
        }
    }

    private fun enrichPcl(
        message: PCLMessage,
        pcl: QuotaPcl,
        currentUsagePercentage: Int
    ) {
        // Sorting ascending and taking the last level whose minimum is at or below the usage picks
        // the highest threshold reached. With minimums 50, 80 and 95, a usage of 85 selects 80,
        // and a usage of 30 selects none and throws.
        val level = pcl.metadata.levels
            .sortedBy { it.minPercentage }
            .findLast { currentUsagePercentage >= it.minPercentage }

        level?.let {
            message.headline = it.text
            message.text = it.infoText

            Timber.tag("QuotaPclFactory")
                .d("User current quota: $currentUsagePercentage")

            // The image is chosen from the raw percentage, not from the selected level, so the
            // image and the text are mapped independently.
            val imageId = quotaImageProvider.getImageIdForQuotaLevel(currentUsagePercentage)
                .also { Timber.tag("QuotaPclFactory").d("Quota drawable resource id: $it") }
            val imageUri =
                resourceUriProvider.provideUri(imageId).also { Timber.tag("QuotaPclFactory").d("Quota image URI: $it") }

            message.imageUrl = imageUri
        } ?: error("No level found for user quota: $currentUsagePercentage")
    }
}
