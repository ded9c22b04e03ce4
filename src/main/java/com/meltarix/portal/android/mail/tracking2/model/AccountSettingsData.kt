package com.meltarix.portal.android.mail.tracking2.model

/**
 * Snapshot of account-level settings, usable as a tracking data source.
 */
data class AccountSettingsData(
    val oneInbox: OneInboxActivation,
    /**
     * Indicates whether the user has set a picture in the account or not.
     */
    val hasAccountImage: Boolean
) : TrackingDataSource
