/*
 * Holds the trusted dialog settings: which folders allow discount offers and images, plus a
 * maximum age in days and a minimum distance, with brand presets from the companion factory. Only
 * gmx and webde change the folder lists; mailcom and eue reuse default(), which keeps empty folder
 * strings, 14 days and distance 5.
 */
package com.meltarix.portal.android.remoteconfig.models

import com.fasterxml.jackson.annotation.JsonRootName

/**
 * When Jackson root wrapping is on, the object is read and written inside a TrustedDialog element.
 */
@JsonRootName("TrustedDialog")
data class TrustedDialogConfig(
    val foldersWithDiscountOffers: String = "",
    val foldersWithImages: String = "",
    val maxAgeInDays: Int = 14,
    val minDistance: Int = 5
) : AppConfig {
    companion object : AppBrandConfigFactory<TrustedDialogConfig> {
        override fun default(): TrustedDialogConfig = TrustedDialogConfig()

        /**
         * Each folder string separates entries with a comma and a space, so splitting on the comma
         * alone leaves leading spaces. gmx lists the same ten folders in both strings.
         */
        override fun gmx(): TrustedDialogConfig = TrustedDialogConfig(
            foldersWithDiscountOffers = "inbox, unified, newsletter, general, social, contracts, orders, allemails, unread, favorites",
            foldersWithImages = "inbox, unified, newsletter, general, social, contracts, orders, allemails, unread, favorites"
        )

        /**
         * webde adds custom and unknown to the gmx folders, for twelve entries in each string.
         */
        override fun webde(): TrustedDialogConfig = TrustedDialogConfig(
            foldersWithDiscountOffers = "inbox, unified, custom, newsletter, general, social, contracts, orders, allemails, unread, favorites, unknown",
            foldersWithImages = "inbox, unified, custom, newsletter, general, social, contracts, orders, allemails, unread, favorites, unknown"
        )

        override fun mailcom(): TrustedDialogConfig = default()

        override fun eue(): TrustedDialogConfig = default()
    }
}
