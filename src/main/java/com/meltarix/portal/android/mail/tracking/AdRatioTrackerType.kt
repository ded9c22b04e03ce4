package com.meltarix.portal.android.mail.tracking

/**
 * The steps of an inbox ad request whose ratio is tracked: the ad server request, the start of
 * loading, the placeholder row and the loaded ad.
 */
enum class AdRatioTrackerType {
    SEND_SMADI_REQUEST,
    START_AD_LOADING,
    AD_PLACEHOLDER_CREATION,
    AD_LOADED,
}
