package com.meltarix.portal.android.mail.maildrop.config

import com.meltarix.portal.android.lib.digitalstorage.DigitalStorage

import kotlinx.coroutines.flow.Flow

/**
 * Configuration interface for MailDrop feature.
 *
 * Provides access to feature state and threshold configuration.
 */
interface MailDropFeatureConfig {

    /**
     * Whether MailDrop feature is enabled.
     */
    fun isEnabled(): Flow<Boolean>

    /**
     * Minimum mail size to trigger large mail handling via MailDrop.
     */
    fun sizeThreshold(): Flow<DigitalStorage>

    /**
     * Sets the MailDrop size threshold.
     *
     * @param sizeThreshold The minimum mail size to trigger large mail handling.
     */
    suspend fun sizeThreshold(sizeThreshold: DigitalStorage)

    /**
     * Toggles the MailDrop feature flag.
     *
     * @param isEnabled Whether to enable the MailDrop feature.
     */
    suspend fun toggleRemoteFlag(isEnabled: Boolean)
}
