package com.meltarix.portal.android.mail.advertising.presentation.banner

/**
 * Used to provide communication with outer scope about certain ad events.
 */
interface BannerAdActions {
    /**
     * Called when banner ad is displayed.
     */
    fun onBannerAdDisplayed(
        provider: String,
        instanceId: String,
        urls: List<String>?
    )
    /**
     * Called when banner ad is clicked.
     */
    fun onBannerAdClicked(
        provider: String,
        instanceId: String,
        urls: List<String>?
    )
    /**
     * Called when banner failed to load.
     */
    fun onBannerFailedToLoad(provider: String)
}
