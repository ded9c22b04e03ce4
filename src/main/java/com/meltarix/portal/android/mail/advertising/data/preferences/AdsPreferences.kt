/*
 * Stores per-account ad scheduling timestamps in SharedPreferences and derives them from the
 * user's AdvertisingIdentityConfig. Each account has its own preferences file. In it, the native
 * ad next-check time is keyed by an optional targeting section, and smart-header times are keyed
 * by mail sender id. saveInboxAdTimeout and adjustNextCheck compute these times from the remote
 * config timeouts, getNextAdTimeOut reads them back with 0 for unset, and resetInboxAdTimeout sets
 * one to now. A separate file per account and folder holds an "until" time that blocks inserting
 * inbox ads into the mail database; enableListInsertionTimeout sets it and
 * isInsertInboxAdToMailDbAllowed checks it.
 */
package com.meltarix.portal.android.mail.advertising.data.preferences

import android.content.Context
import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.android.mail.advertising.di.provider.AdDependencyProvider
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository
import com.meltarix.portal.android.remoteconfig.exceptions.UndefinedConfigurationException
import com.meltarix.portal.android.remoteconfig.models.AdvertisingIdentityConfig
import dagger.Lazy
import java.util.Date
import kotlin.math.abs
import kotlin.math.min
import timber.log.Timber

class AdsPreferences(
    val context: Context,
    private val remoteConfigsRepository: Lazy<RemoteConfigsRepository>,
    internal val adDependencyProvider: AdDependencyProvider,
    private val timeRetriever: TimeRetriever,
) {
    /**
     * Without a response, the next-check time becomes now. Otherwise the type expected next is
     * BANNER when the IBA timeout is longer, else IBA. If the actual response differs, the stored
     * time moves later by the gap between the two timeouts. Example: IBA 600000 ms with a null
     * banner timeout (so 300000) expects BANNER, and an IBA response adds 300000 to the stored
     * time. Equal timeouts expect IBA and shift by 0.
     */
    @Throws(UndefinedConfigurationException::class)
    suspend fun adjustNextCheck(
        account: String,
        adResponse: ADResponse?,
        targetingSection: String?,
    ) {
        val adsPref =
            context.getSharedPreferences("NativeMessageAdspRref$account", android.content.Context.MODE_PRIVATE)
        if (adResponse == null) {
            val adsPrefEditor = adsPref.edit()
            adsPrefEditor.putLong(
                PREF_NATIVE_AD_TIMESTAMP + if (targetingSection != null) "_$targetingSection" else "",
                System.currentTimeMillis(),
            )
            adsPrefEditor.apply()
        } else {
            val config = remoteConfigsRepository.get()
                .getUserConfig(account, AdvertisingIdentityConfig::class)
            val iasTimeout = config.refreshIBAsTimeout
            // A missing banner timeout falls back to 300000 ms, which is five minutes.
            val refreshBannerTimeout = config.refreshBannerTimeout ?: LEGACY_BANNER_TIMEOUT
            val nextResponseType: ADResponse = if (iasTimeout > refreshBannerTimeout) {
                ADResponse.BANNER
            } else {
                ADResponse.IBA
            }

            // Shift the next check by the gap between both timeouts when the expected ad type differs
            if (nextResponseType != adResponse) {
                val adsPrefEditor = adsPref.edit()
                // Builds on the currently stored value, so an unset key (read as 0) stores just
                // the gap between the timeouts.
                val saveTime = getNextAdTimeOut(account, targetingSection) + abs(iasTimeout - refreshBannerTimeout)
                Timber.i("AdsPreferences: adjustNextCheck save account = $account, targetingSection = $targetingSection, saveTime = $saveTime")
                Timber.v("saveInboxAdTimeout for account %s: %s", account, Date(saveTime).toString())
                adsPrefEditor.putLong(
                    PREF_NATIVE_AD_TIMESTAMP + if (targetingSection != null) "_$targetingSection" else "",
                    saveTime,
                )
                adsPrefEditor.apply()
            }
        }
    }

    /**
     * Stores adTimeOut plus a delay: the smart-header timeout when mailSenderId is given, else the
     * shorter of the IBA and banner timeouts. Example: IBA 600000 and banner 300000 store
     * adTimeOut + 300000.
     */
    @Throws(UndefinedConfigurationException::class)
    suspend fun saveInboxAdTimeout(
        account: String,
        adTimeOut: Long,
        targetingSection: String?,
        mailSenderId: String?,
    ) {
        val adsPref = context.getSharedPreferences("NativeMessageAdspRref$account", android.content.Context.MODE_PRIVATE)
        val config = remoteConfigsRepository.get()
            .getUserConfig(account, AdvertisingIdentityConfig::class)
        val minAdTimeOut = if (mailSenderId == null) {
            min(config.refreshIBAsTimeout, config.refreshBannerTimeout ?: LEGACY_BANNER_TIMEOUT)
        } else {
            config.smartHeaderAdTimeout
        }

        val adsPrefEditor = adsPref.edit()
        val saveTime = adTimeOut + minAdTimeOut
        Timber.i(
            "AdsPreferences: save account = $account, targetingSection = $targetingSection, mailSenderId = $mailSenderId, saveTime = $saveTime",
        )
        Timber.v("saveInboxAdTimeout for account %s: %s", account, Date(saveTime).toString())

        // With a sender id the smart-header key is used and targetingSection is ignored.
        adsPrefEditor.putLong(
            if (mailSenderId != null) {
                PREF_NATIVE_AD_TIMESTAMP_SMART_HEADER + "_$mailSenderId"
            } else {
                PREF_NATIVE_AD_TIMESTAMP + if (targetingSection != null) "_$targetingSection" else ""
            },
            saveTime,
        )
        adsPrefEditor.apply()
    }

    /**
     * Builds the same key as saveInboxAdTimeout so reads match writes, and returns 0 when nothing
     * was stored.
     */
    fun getNextAdTimeOut(account: String, targetingSection: String?, mailSenderId: String? = null): Long {
        val adsPref = context.getSharedPreferences("NativeMessageAdspRref$account", android.content.Context.MODE_PRIVATE)

        val value = adsPref.getLong(
            if (mailSenderId != null) {
                PREF_NATIVE_AD_TIMESTAMP_SMART_HEADER + "_$mailSenderId"
            } else {
                PREF_NATIVE_AD_TIMESTAMP + if (targetingSection != null) "_$targetingSection" else ""
            },
            0,
        )

        Timber.v("getInboxAdTimeOut for account %s: %s: %s: %s", account, targetingSection, mailSenderId, Date(value).toString())
        return value
    }

    /**
     * Insertion is blocked while the current time is at or before the stored until time; a missing
     * entry reads as 0, so insertion is allowed.
     */
    fun isInsertInboxAdToMailDbAllowed(
        account: String,
        folderServerId: String,
    ): Boolean {
        val savedPref = context.getSharedPreferences(PREF_NO_INBOX_AD_INSERTION + account + folderServerId, android.content.Context.MODE_PRIVATE)
        val noInboxTimeout = savedPref.getLong(NO_INBOX_AD_INSERTION_UNTIL, 0)
        Timber.v(
            "isInsertInboxAdToMailDbAllowed for account %s and folder %s: Not allowed until %s",
            account,
            folderServerId,
            Date(noInboxTimeout).toString(),
        )
        return System.currentTimeMillis() > noInboxTimeout
    }

    suspend fun enableListInsertionTimeout(
        account: String,
        folderServerId: String,
    ) {
        val savedPref = context.getSharedPreferences(PREF_NO_INBOX_AD_INSERTION + account + folderServerId, android.content.Context.MODE_PRIVATE)
        // Returns while a block is already active, so repeated calls do not push the until time
        // later.
        if (!isInsertInboxAdToMailDbAllowed(account, folderServerId)) return
        val editor = savedPref.edit()
        val now = System.currentTimeMillis()
        val remoteConfig = remoteConfigsRepository.get()
            .getUserConfig(account, AdvertisingIdentityConfig::class)
        // The block lasts mailListInsertTimeout from now.
        val until = now + remoteConfig.mailListInsertTimeout

        Timber.v(
            "Prevent insertion of InboxAds to mail db for account %s and folder %s until %s",
            account,
            folderServerId,
            Date(until).toString(),
        )
        editor.putLong(NO_INBOX_AD_INSERTION_UNTIL, until)
        editor.apply()
    }

    /**
     * Sets the native ad key to the current time and never touches the smart-header key. The
     * logged time comes from a second clock read and can differ slightly from the stored one.
     */
    fun resetInboxAdTimeout(account: String, targetingSection: String?) {
        val adsPref =
            context.getSharedPreferences("NativeMessageAdspRref$account", android.content.Context.MODE_PRIVATE)
        val adsPrefEditor = adsPref.edit()
        adsPrefEditor.putLong(
            PREF_NATIVE_AD_TIMESTAMP + if (targetingSection != null) "_$targetingSection" else "",
            System.currentTimeMillis(),
        )
        Timber.v(
            "getInboxAdTimeOut reset for account %s: %s: %s",
            account,
            targetingSection,
            Date(System.currentTimeMillis()).toString(),
        )
        adsPrefEditor.apply()
    }

    companion object {
        /**
         * Key inside the per-account-and-folder file that holds the end of the insertion block.
         */
        private const val NO_INBOX_AD_INSERTION_UNTIL = "no_inbox_ad_insertion_until"
        private const val LEGACY_BANNER_TIMEOUT = 300_000L
        private const val PREF_NATIVE_AD_TIMESTAMP = "NativeMessageAdsUpdateTime"
        private const val PREF_NATIVE_AD_TIMESTAMP_SMART_HEADER = "SmartHeaderAdNextTimeUpdate"
        private const val PREF_NO_INBOX_AD_INSERTION = "NativeMessageAdspRref"
    }
}
