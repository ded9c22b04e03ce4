/*
 * Carries a user's remote advertising settings: ad on/off switches, refresh and insert intervals,
 * smart-category and excluded-folder lists, and a cap on multi-tracking URLs. Every constructor
 * parameter has a default, so a caller names only what differs, as the eue factory does. Equality,
 * hashing and toString are written by hand over all eighteen properties, so a new property must be
 * added to each of the three. The companion resolves per-brand defaults, and only eue departs from
 * the plain default.
 */
package com.meltarix.portal.android.remoteconfig.models

import com.fasterxml.jackson.annotation.JsonRootName

@JsonRootName("AdvertisingIdentity")
class AdvertisingIdentityConfig(
    val isId5Enabled: Boolean = false,
    val isAdEnabled: Boolean = true,
    val isGoogleInboxAdEnabled: Boolean = true,
    val mailListInsertTimeout: Long = 15 * 60 * 1000L,
    val refreshBannerTimeout: Long? = null,
    val refreshIBAsTimeout: Long = 60 * 60 * 1000L,
    val enabledSmartCategoriesList: List<String> = emptyList(),
    val maxNumberOfMultiTrackingUrls: Int = 10,
    val isEndlessIbaEnabled: Boolean = true,
    val isMetaNativeIBAsEnabled: Boolean = false,
    val isMetaNativeBannerEnabled: Boolean = false,
    val isAdsInCustomFoldersEnabled: Boolean = true,
    val isUnifiedInboxAdsEnabled: Boolean = true,
    val isHtmlBannerEnabled: Boolean = true,
    val isGoogleBannerEnabled: Boolean = true,
    val excludedAdPlacementFolders: List<String> = emptyList(),
    val isSmartHeaderAdEnabled: Boolean = false,
    val smartHeaderAdTimeout: Long = 15 * 60 * 1000L,
) : UserConfig {
    /**
     * Compares every property by value; the two lists compare element by element in order, so the
     * same categories in another order are not equal.
     */
    override fun equals(other: Any?) = when (other) {
        is AdvertisingIdentityConfig -> {
            isId5Enabled == other.isId5Enabled &&
                isAdEnabled == other.isAdEnabled &&
                isGoogleInboxAdEnabled == other.isGoogleInboxAdEnabled &&
                mailListInsertTimeout == other.mailListInsertTimeout &&
                refreshBannerTimeout == other.refreshBannerTimeout &&
                refreshIBAsTimeout == other.refreshIBAsTimeout &&
                enabledSmartCategoriesList == other.enabledSmartCategoriesList &&
                maxNumberOfMultiTrackingUrls == other.maxNumberOfMultiTrackingUrls &&
                isEndlessIbaEnabled == other.isEndlessIbaEnabled &&
                isMetaNativeIBAsEnabled == other.isMetaNativeIBAsEnabled &&
                isMetaNativeBannerEnabled == other.isMetaNativeBannerEnabled &&
                isAdsInCustomFoldersEnabled == other.isAdsInCustomFoldersEnabled &&
                isUnifiedInboxAdsEnabled == other.isUnifiedInboxAdsEnabled &&
                isHtmlBannerEnabled == other.isHtmlBannerEnabled &&
                isGoogleBannerEnabled == other.isGoogleBannerEnabled &&
                excludedAdPlacementFolders == other.excludedAdPlacementFolders &&
                isSmartHeaderAdEnabled == other.isSmartHeaderAdEnabled &&
                smartHeaderAdTimeout == other.smartHeaderAdTimeout
        }

        else -> false
    }

    /**
     * Folds each property into the result with the usual 31 multiplier, in the same order as
     * equals, and Int overflow simply wraps. With the JVM's Boolean hashes (true 1231, false
     * 1237), the default first two steps give 1237, then 31 * 1237 + 1231 = 39578. A null
     * refreshBannerTimeout contributes 0.
     */
    override fun hashCode(): Int {
        var result = isId5Enabled.hashCode()
        result = 31 * result + isAdEnabled.hashCode()
        result = 31 * result + isGoogleInboxAdEnabled.hashCode()
        result = 31 * result + mailListInsertTimeout.hashCode()
        result = 31 * result + (refreshBannerTimeout?.hashCode() ?: 0)
        result = 31 * result + refreshIBAsTimeout.hashCode()
        result = 31 * result + enabledSmartCategoriesList.hashCode()
        // The Int value is its own hash, so it is added directly.
        result = 31 * result + maxNumberOfMultiTrackingUrls
        result = 31 * result + isEndlessIbaEnabled.hashCode()
        result = 31 * result + isMetaNativeIBAsEnabled.hashCode()
        result = 31 * result + isMetaNativeBannerEnabled.hashCode()
        result = 31 * result + isAdsInCustomFoldersEnabled.hashCode()
        result = 31 * result + isUnifiedInboxAdsEnabled.hashCode()
        result = 31 * result + isHtmlBannerEnabled.hashCode()
        result = 31 * result + isGoogleBannerEnabled.hashCode()
        result = 31 * result + excludedAdPlacementFolders.hashCode()
        result = 31 * result + isSmartHeaderAdEnabled.hashCode()
        result = 31 * result + smartHeaderAdTimeout.hashCode()
        return result
    }

    override fun toString() = "AdvertisingIdentityConfig(" +
        "isId5Enabled=$isId5Enabled, " +
        "isAdEnabled=$isAdEnabled, " +
        "isGoogleInboxAdEnabled=$isGoogleInboxAdEnabled, " +
        "mailListInsertTimeout=$mailListInsertTimeout, " +
        "refreshBannerTimeout=$refreshBannerTimeout, " +
        "refreshIBAsTimeout=$refreshIBAsTimeout, " +
        "enabledSmartCategoriesList=$enabledSmartCategoriesList, " +
        "maxNumberOfMultiTrackingUrls=$maxNumberOfMultiTrackingUrls, " +
        "isEndlessIbaEnabled=$isEndlessIbaEnabled, " +
        "isMetaNativeIBAsEnabled=$isMetaNativeIBAsEnabled, " +
        "isMetaNativeBannerEnabled=$isMetaNativeBannerEnabled, " +
        "isAdsInCustomFoldersEnabled=$isAdsInCustomFoldersEnabled, " +
        "isUnifiedInboxAdsEnabled=$isUnifiedInboxAdsEnabled, " +
        "isHtmlBannerEnabled=$isHtmlBannerEnabled, " +
        "isGoogleBannerEnabled=$isGoogleBannerEnabled, " +
        "excludedAdPlacementFolders=$excludedAdPlacementFolders, " +
        "isSmartHeaderAdEnabled=$isSmartHeaderAdEnabled, " +
        "smartHeaderAdTimeout=$smartHeaderAdTimeout)"

    /**
     * Only default() and eue() are overridden, so gmxCom, gmxNet, gmx, webde and mailcom all
     * resolve to the plain default through the interface fallbacks.
     */
    companion object : AccountBrandConfigFactory<AdvertisingIdentityConfig> {
        override fun default() = AdvertisingIdentityConfig()

        /**
         * Compared with the plain default this sets refreshBannerTimeout to 15,000, cuts
         * refreshIBAsTimeout to 900,000, lists eight smart categories, and switches off endless
         * IBA, unified-inbox ads, HTML banners and Google banners; the other named arguments
         * repeat defaults, and unnamed ones such as the tracking-URL cap of 10 stay as declared.
         */
        override fun eue() = AdvertisingIdentityConfig(
            isId5Enabled = false,
            isAdEnabled = true,
            isGoogleInboxAdEnabled = true,
            mailListInsertTimeout = 15 * 60 * 1000L,
            refreshBannerTimeout = 15_000L,
            refreshIBAsTimeout = 15 * 60 * 1000L,
            enabledSmartCategoriesList = listOf(
                "general", "newsletter", "shopping", "favorites", "social", "contracts", "unread", "allemails",
            ),
            isEndlessIbaEnabled = false,
            isUnifiedInboxAdsEnabled = false,
            isHtmlBannerEnabled = false,
            isGoogleBannerEnabled = false,
            isSmartHeaderAdEnabled = false,
        )
    }
}
