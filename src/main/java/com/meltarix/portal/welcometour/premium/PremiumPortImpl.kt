/*
 * Decides whether the welcome tour should offer a premium tip and builds the in-app purchase
 * launch request behind it. Both suspend methods run on the injected IO dispatcher and start from
 * the last entered account of the lazily obtained account manager. The tip check combines the
 * upsell feature, the account brand and the application's IAP availability component. The request
 * builder passes the account, a fixed entry point name and a string resource to the entry point
 * creator.
 */
package com.meltarix.portal.welcometour.premium

import android.content.Context
import com.meltarix.portal.MailApplication
import com.meltarix.portal.account.Account
import com.meltarix.portal.android.inapppurchase.ui.model.IapLaunchRequest
import com.meltarix.portal.android.mail.account.data.AccountBrand
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.featuretoggle.features.AccountValue
import com.meltarix.portal.featuretoggle.features.UpsellFeature
import com.meltarix.portal.iap.IAPEntryPointDataCreator
import com.meltarix.portal.mail.R
import dagger.Lazy
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class PremiumPortImpl(
    private val appContext: Context,
    private val accountManagerLazy: Lazy<AccountManager>,
    private val iapEntryPointDataCreator: IAPEntryPointDataCreator,
    private val upsellFeature: UpsellFeature,
    private val ioDispatcher: CoroutineDispatcher
) {

    /**
     * Without a last entered account this returns a failure wrapping NullPointerException;
     * otherwise the creator's own Result is returned unchanged.
     */
    suspend fun createIapRequestData(): Result<IapLaunchRequest> {
        return withContext(ioDispatcher) {
            return@withContext accountManagerLazy.get()
                .getLastEnteredAccount()
                ?.let { defaultAccount -> defaultAccount.accountInterfaceJava as Account }
                ?.let { defaultAccount ->
                    iapEntryPointDataCreator.createEntryPointData(
                        defaultAccount,
                        GENERAL_UPSELL_ENTRY_POINT,
                        R.string.mc_mail_onboarding_general_upsell
                    )
                }
                ?: Result.failure(NullPointerException("Account can't be null"))
        }
    }

    @Suppress("ComplexCondition")
    suspend fun isPremiumTipShouldBeShown(): Boolean {
        return withContext(ioDispatcher) {
            // Without a last entered account the tip is never shown.
            val account = accountManagerLazy.get().getLastEnteredAccount() ?: return@withContext false
            val isUpsellPossible = upsellFeature.isUpsellPossible(AccountValue.Id(account.accountId.databaseId))
            // All four conditions must hold, and && short-circuits, so the IAP component is only
            // read once upsell is possible and the brand is not excluded; checkNotNull throws
            // IllegalStateException when that component is null.
            return@withContext isUpsellPossible &&
                !arrayOf(
                    AccountBrand.EUE,
                    AccountBrand.GMXCOM,
                    AccountBrand.UNKNOWN
                ).toSet().contains(account.capabilities.brand) &&
                checkNotNull((appContext.applicationContext as MailApplication).iapAvailabilityComponent)
                    .inAppPurchaseAvailabilityRepo().isIapAvailable() &&
                !checkNotNull((appContext.applicationContext as MailApplication).iapAvailabilityComponent)
                    .inAppPurchaseAvailabilityRepo().isPaidAccount(account.accountId.uuid)
        }
    }

    private companion object {
        const val GENERAL_UPSELL_ENTRY_POINT = "mail_onboarding_general_upsell"
    }
}
