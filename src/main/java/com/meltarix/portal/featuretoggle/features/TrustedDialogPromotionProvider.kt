/*
 * Answers trusted-dialog promotion questions from the remote app config, which is requested from
 * the repository on every call. Folder lists arrive as comma-separated strings and are normalised
 * into lowercase sets. The queried folder is lowercased but not trimmed, so matching ignores case
 * only on the query side.
 */
package com.meltarix.portal.featuretoggle.features

import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository
import com.meltarix.portal.android.remoteconfig.models.TrustedDialogConfig

/**
 * dagger.Lazy defers creating the repository until the first config request.
 */
class TrustedDialogPromotionProvider(private val remoteConfigsRepository: dagger.Lazy<RemoteConfigsRepository>) {

    suspend fun getMaxAgeInDays(): Int = trustedDialogConfig().maxAgeInDays

    suspend fun getMinDistance(): Int = trustedDialogConfig().minDistance

    suspend fun shouldShowTrustedDiscountOffersInFolder(folder: String): Boolean {
        return trustedDialogConfig().let {
            it.foldersWithDiscountOffers
                .toLowercaseFolderSet()
                .contains(folder.lowercase())
        }
    }

    suspend fun shouldShowTrustedImageInFolder(folder: String): Boolean {
        return trustedDialogConfig().let {
            it.foldersWithImages
                .toLowercaseFolderSet()
                .contains(folder.lowercase())
        }
    }

    private suspend fun trustedDialogConfig(): TrustedDialogConfig =
        remoteConfigsRepository.get().getAppConfig(TrustedDialogConfig::class)

    /**
     * Example: " Inbox, ,SPAM " splits into [" Inbox", " ", "SPAM "] and becomes {"inbox",
     * "spam"}. An empty string yields an empty set, which matches no folder.
     */
    private fun String.toLowercaseFolderSet(): Set<String> {
        return split(",")
            .map { it.trim().lowercase() }
            .filter { it.isNotEmpty() }
            .toSet()
    }
}
