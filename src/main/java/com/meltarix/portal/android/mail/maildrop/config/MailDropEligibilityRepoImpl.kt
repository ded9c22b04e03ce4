package com.meltarix.portal.android.mail.maildrop.config

import com.meltarix.portal.android.lib.digitalstorage.DigitalStorage
import com.meltarix.portal.android.lib.digitalstorage.DigitalStorageUnit

import kotlinx.coroutines.flow.firstOrNull

import timber.log.Timber

internal class MailDropEligibilityRepoImpl(
    private val mailDropFeatureConfig: MailDropFeatureConfig,
    private val payMailAdapter: PayMailAdapter,
    private val storageAdapter: StorageAdapter,
) : MailDropEligibilityRepo {

    /**
     * Determines whether a mail should be sent via MailDrop based on:
     * 1. The feature flag — is MailDrop globally enabled?
     * 2. The account type — is this a PayMail account?
     * 3. The size threshold — is the mail size at or above the configured minimum?
     *
     * Returns [MailDropEligible.NotEligible] if any condition is not met,
     * otherwise checks if the mail can be sent as attachment based on the account's max mail size.
     */
    override suspend fun fetchEligibility(mailSize: DigitalStorage, accountUuid: String?): MailDropEligible {
        // Every availability check runs before the max mail size is read, so the storage adapter
        // never runs for an ineligible mail.
        if (!isAvailable(mailSize, accountUuid)) return MailDropEligible.NotEligible
        // Never true once isAvailable passes; it lets the compiler smart-cast accountUuid to
        // String for the adapter call.
        if (accountUuid.isNullOrEmpty()) return MailDropEligible.NotEligible

        val maxMailSizeInDigitalStorage = storageAdapter.getMaxMailSizeInDigitalStorage(accountUuid)
        // Strict comparison: with a 20 MB max, a mail of exactly 20 MB cannot go as attachment.
        val attachment = mailSize < maxMailSizeInDigitalStorage

        if (attachment) {
            Timber.d("Eligible to send as attachment or maildrop, mail size ${mailSize.toDouble(DigitalStorageUnit.MEGABYTES)}MB within max mail size ${maxMailSizeInDigitalStorage.toDouble(DigitalStorageUnit.MEGABYTES)}MB")
        } else {
            Timber.d("Not eligible to send as attachment, must use maildrop. Mail size ${mailSize.toDouble(DigitalStorageUnit.MEGABYTES)}MB exceeds max mail size ${maxMailSizeInDigitalStorage.toDouble(DigitalStorageUnit.MEGABYTES)}MB")
        }

        return MailDropEligible.Eligible(canSendAsAttachment = attachment)
    }

    private suspend fun isAvailable(mailSize: DigitalStorage, accountUuid: String?): Boolean {
        if (accountUuid.isNullOrEmpty()) {
            Timber.d("MailDrop not available: accountUuid is null or empty")
            return false
        }
        // A flow that completes without emitting counts as disabled.
        if (mailDropFeatureConfig.isEnabled().firstOrNull() != true) {
            Timber.d("MailDrop not available: feature is disabled")
            return false
        }
        if (!payMailAdapter.isPayMailAccount(accountUuid)) {
            Timber.d("MailDrop not available: not a PayMail account")
            return false
        }

        // A flow that completes without emitting leaves a zero threshold, so every size passes; a
        // mail equal to the threshold also passes.
        val mailSizeThreshold = mailDropFeatureConfig.sizeThreshold().firstOrNull() ?: DigitalStorage(0L)
        if (mailSize < mailSizeThreshold) {
            Timber.d("MailDrop not available: mail size ${mailSize.toDouble(DigitalStorageUnit.MEGABYTES)}MB is below threshold ${mailSizeThreshold.toDouble(DigitalStorageUnit.MEGABYTES)}MB")
            return false
        }

        return true
    }
}
