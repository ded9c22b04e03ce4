/*
 * Decides whether the device and an account qualify for an eSIM or mobile offer, and supplies the
 * offer URL and tracking strings. Device capability, read from the system EuiccManager, picks the
 * offer type, and that type picks the media code, component path and funnel entry point. Offer
 * URLs and the feature flag come from the remote EsimConfig. The account manager and config
 * repository are resolved lazily on each call.
 */
package com.meltarix.portal.android.mail.esim

import android.app.Application
import android.content.Context
import android.telephony.euicc.EuiccManager
import com.meltarix.portal.android.lib.brand.BrandHelper
import com.meltarix.portal.android.mail.account.data.AccountBrand
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.commons.esim.ESimOfferType
import com.meltarix.portal.android.mail.commons.esim.ESimRepository
import com.meltarix.portal.android.mail.esim.abstraction.BrandHelperWrapper
import com.meltarix.portal.android.mail.esim.abstraction.EuiccManagerWrapper
import com.meltarix.portal.android.mail.esim.data.network.EsimShopOfferCommunicator
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository
import com.meltarix.portal.android.remoteconfig.exceptions.UndefinedConfigurationException
import com.meltarix.portal.android.remoteconfig.models.EsimConfig
import dagger.Lazy
import java.util.Locale
import timber.log.Timber

/**
 * isPayMailCustomer is a function, so paid status is read fresh at each URL lookup.
 */
class ESimRepositoryImpl internal constructor(
    private val euiccManagerWrapper: EuiccManagerWrapper,
    private val brandHelperWrapper: BrandHelperWrapper,
    private val accountManager: Lazy<AccountManager>,
    private val eSimShopOfferCommunicator: EsimShopOfferCommunicator,
    private val remoteConfigsRepository: Lazy<RemoteConfigsRepository>,
    private val isPayMailCustomer: () -> Boolean
) : ESimRepository {

    /**
     * The safe cast yields null if the service is missing, and null or disabled both give false;
     * it is recomputed on every access.
     */
    override val isESimCapableDevice: Boolean
        get() = (euiccManagerWrapper.context.getSystemService(Context.EUICC_SERVICE) as? EuiccManager)?.isEnabled == true

    override suspend fun isEligibleForEsimOffer(accountId: AccountId): Boolean {
        // Any failure while checking eligibility counts as not eligible
        return runCatching {
            val account = accountManager.get().getAccount(accountId)
            // Country is lowercased, so "DE" passes; && short-circuits, so remote config is only
            // read once country and brand pass. The URL check uses account.brand rather than
            // capabilities.brand.
            account.capabilities.countryCodeIso.lowercase(Locale.ROOT) == "de" &&
                account.capabilities.brand in setOf(AccountBrand.GMX, AccountBrand.GMXNET, AccountBrand.WEBDE) &&
                isFeatureEnabled() &&
                getAppAndAccountAwareDefaultUrl(account.brand).isNotBlank()
        }.getOrDefault(false)
    }

    override suspend fun isUrlESimOffer(url: String): Boolean {

        if (isFeatureEnabled().not()) return false

        // Unlike eligibility, a missing config here propagates as UndefinedConfigurationException;
        // find() matches any substring of the URL, not the whole string.
        val esimUrlRegex = remoteConfigsRepository.get().getAppConfig(EsimConfig::class).esimUrlRegex.toPattern()

        return esimUrlRegex.matcher(url).find()
    }

    override suspend fun getDefaultESimOfferUrl(accountId: AccountId): String {

        val accountBrand = accountManager.get().getAccount(accountId).brand

        return getAppAndAccountAwareDefaultUrl(accountBrand).let { url ->
            if (url.isBlank() || url.startsWith("http://") || url.startsWith("https://")) {
                return@let url
            }
            return@let "http://$url"
        }
    }

    override suspend fun decorateESimOfferUrl(accountId: AccountId, url: String): String {
        return runCatching {
            eSimShopOfferCommunicator.decorateEsimShopOfferUrl(accountId, url).url
        }.getOrElse {
            Timber.e(it)
            url
        }
    }

    override val eSimOfferType: ESimOfferType
        get() {
            return when {
                isESimCapableDevice -> ESimOfferType.ESIM
                else -> ESimOfferType.MOBILFUNK
            }
        }

    override val mediaCode: String
        get() {
            // The when is exhaustive over both offer types, so each type always yields its own
            // code.
            return when (eSimOfferType) {
                ESimOfferType.ESIM -> "05505767"
                ESimOfferType.MOBILFUNK -> "05505768"
            }
        }

    override val componentPath: String
        get() = when (eSimOfferType) {
            ESimOfferType.ESIM -> "navdrawer.esim-button"
            ESimOfferType.MOBILFUNK -> "navdrawer.mobilfunk-button"
        }

    override val funnelEntryPoint: String
        get() = when (eSimOfferType) {
            ESimOfferType.ESIM -> "nav_android_webde_esim"
            ESimOfferType.MOBILFUNK -> "nav_android_webde_mobilfunk"
        }

    suspend fun getAppAndAccountAwareDefaultUrl(accountBrand: AccountBrand): String {
        val isESimDevice = isESimCapableDevice

        // The app's own brand is detected from its package name, then compared with the account's
        // brand.
        val appBrand = (brandHelperWrapper.context.applicationContext as Application).run { BrandHelper.detectBrand(packageName) }

        val isAppBrandMatchingAccountBrand = BrandHelper.isAppBrandMatchingBrand(accountBrand.intValue, appBrand)

        val esimConfig = remoteConfigsRepository.get().getAppConfig(EsimConfig::class)

        // The premium branch must come first because its conditions include the next branch's;
        // isPayMailCustomer is only called when brand matches and the device is eSIM capable. Any
        // mismatch falls to the not-supported URL.
        return when {
            isAppBrandMatchingAccountBrand && isESimDevice && isPayMailCustomer() -> {
                esimConfig.urlIfEsimSupportedAndPremium
            }
            isAppBrandMatchingAccountBrand && isESimDevice -> {
                esimConfig.urlIfEsimSupported
            }
            else -> {
                esimConfig.urlIfEsimNotSupported
            }
        }
    }

    /**
     * Throws when EsimConfig is undefined; callers decide whether to swallow it.
     */
    @Throws(UndefinedConfigurationException::class)
    suspend fun isFeatureEnabled(): Boolean =
        remoteConfigsRepository.get().getAppConfig(EsimConfig::class).isEsimEnabled
}
