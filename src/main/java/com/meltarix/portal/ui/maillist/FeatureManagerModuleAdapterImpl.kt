/*
 * Answers the mail list module's feature and advertising questions by delegating to the feature
 * manager, preferences, the pay mail manager, the upsell feature and per-account remote
 * advertising configs. The advertising answers are suspend calls that read an
 * AdvertisingIdentityConfig for an account's uuid from the lazily resolved remote config
 * repository. The other answers are synchronous lookups, except the upsell check, which also
 * suspends.
 */
package com.meltarix.portal.ui.maillist

import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException
import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository
import com.meltarix.portal.android.remoteconfig.models.AdvertisingIdentityConfig
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.featuretoggle.features.AccountValue
import com.meltarix.portal.featuretoggle.features.UpsellFeature
import com.meltarix.portal.mail.maillist.FeatureManagerModuleAdapter
import com.meltarix.portal.manager.PayMailManager
import com.meltarix.portal.ui.smartinbox.SmartInboxAccountBrandMatcher
import dagger.Lazy
import timber.log.Timber

/**
 * Provides feature manager's features to Mail list module.
 */
class FeatureManagerModuleAdapterImpl(
    val featureManager: FeatureManager,
    val preferences: Preferences,
    val payMailManager: PayMailManager,
    val remoteConfigsRepository: Lazy<RemoteConfigsRepository>,
    matcher: SmartInboxAccountBrandMatcher,
    val upsellFeature: UpsellFeature,
) : FeatureManagerModuleAdapter {

    override fun isAdFreeCustomer(): Boolean = payMailManager.isAdFreeCustomer()

    /**
     * True as soon as one available account's config enables Google inbox ads; any stops at that
     * account, so later accounts are not queried, and with no available accounts the result is
     * false.
     */
    override suspend fun isGoogleInboxAdFeatureEnabled(): Boolean = preferences.availableAccounts.any { account ->

        try {
            val policy =
                remoteConfigsRepository.get().getUserConfig(account.mUuid, AdvertisingIdentityConfig::class)
            policy.isGoogleInboxAdEnabled
        } catch (exception: AccountUnavailableException) {
            // An unavailable account counts as false instead of failing the whole check; other
            // exceptions from the repository still propagate.
            Timber.w(exception, "Skipping unavailable account while evaluating Google inbox ads")
            false
        }
    }

    override fun isPersonalizedEntryPointsEnabled(): Boolean = featureManager.isFeatureEnabled(
        FeatureEnum.PERSONALIZED_ENTRY_POINTS,
    )

    override suspend fun isSmadiGoogleBannerEnabled(uuid: String): Boolean {
        // Unlike the inbox check, an AccountUnavailableException here is not caught and reaches
        // the caller.
        val policy = remoteConfigsRepository.get().getUserConfig(uuid, AdvertisingIdentityConfig::class)
        return policy.isGoogleBannerEnabled
    }

    override suspend fun isSmadiHtmlBannerEnabled(uuid: String): Boolean {
        val policy = remoteConfigsRepository.get().getUserConfig(uuid, AdvertisingIdentityConfig::class)
        return policy.isHtmlBannerEnabled
    }

    /**
     * The passed interface must be an Account instance, since the cast fails for any other
     * implementation.
     */
    override fun isSmartInboxSetupFeatureEnabled(accountInterface: AccountInterfaceJava): Boolean =
        SmartInboxAccountBrandMatcher.isAccountSupported(accountInterface as Account)

    override fun isSwipe2UpsellFeatureActivatedForAccount(accountId: Long): Boolean = featureManager
        .isFeatureActivatedForAccount(
            accountId,
            FeatureEnum.SWIPE_2_UPSELL,
        )

    override suspend fun isUpsellPossible(accountId: Long): Boolean =
        upsellFeature.isUpsellPossible(AccountValue.Id(accountId))
}
