/*
 * Builds and caches one NetworkCommunicator per account, keyed by AccountId. Both
 * getNetworkCommunicator overloads go through computeIfAbsent, so initializeNetworkCommunicator
 * runs only when an account has no entry yet. It wires an AccessTokenProvider on Dispatchers.IO, a
 * MobileContextProvider and a brand-specific OAuth2 client factory into a
 * MobileContextLoginSession. The session's receivers hold this provider, so received mobile
 * contexts reach mobileContextListener and forced logouts reach logoutListener's
 * LogoutEventManager.
 */
package com.meltarix.portal.authentication.network

import android.content.Context

import com.meltarix.portal.android.lib.authenticator.oauth2client.JsonOAuth2ClientFactoryFactory
import com.meltarix.portal.android.lib.mobilecontext.MobileContext
import com.meltarix.portal.android.lib.requestflow.AccessTokenProvider
import com.meltarix.portal.android.lib.requestflow.MobileContextProvider
import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.authentication.authenticator.OAuthCredentialStore
import com.meltarix.portal.module_init.CoreModulesInitializer

import dagger.Lazy

import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow

class NetworkCommunicatorProvider(
    val applicationContext: Context,
    val accountManager:AccountManager,
    val mobileContextListener:Lazy<MobileContextListener>,
    val logoutListener: CoreModulesInitializer
) {

    /**
     * Filled only through computeIfAbsent in the two getNetworkCommunicator overloads; it is
     * public, so other code can also read it.
     */
    val accountToNetworkCommunicator = ConcurrentHashMap<AccountId, NetworkCommunicator>()


    @Throws(AccountUnavailableException::class)
    fun getNetworkCommunicator(auAccountName: String): NetworkCommunicator {
        // computeIfAbsent does the lookup and the put as one atomic step, so only one communicator
        // is built per account.
        return accountManager.getAccount(auAccountName).let { account ->
            accountToNetworkCommunicator.computeIfAbsent(account.accountId) { initializeNetworkCommunicator(account) }
        }
    }

    /**
     * Each direct call builds a new, uncached communicator. The !! throws when the factory has no
     * client for the account's brand value, and when that happens inside computeIfAbsent nothing
     * is stored for the account.
     */
    fun initializeNetworkCommunicator(account: Account2):NetworkCommunicator{
        val androidAccountManager = android.accounts.AccountManager.get(applicationContext)
        val androidAccount = accountManager.getAndroidAccount(account.accountId)

        val accessTokenProvider = AccessTokenProvider(androidAccountManager, androidAccount, Dispatchers.IO)

        val mobileContextProvider = MobileContextProvider(applicationContext, accessTokenProvider)

        val jsonOAuth2ClientFactoryFactory = JsonOAuth2ClientFactoryFactory(OAuthCredentialStore(), applicationContext.resources)

        return NetworkCommunicator(
            accessTokenProvider,
            MobileContextLoginSession(
                mobileContextProvider,
                jsonOAuth2ClientFactoryFactory.oAuth2ClientFactory(account.brand.value)!!,
                MobileContextReceiver(this,account),
                LogoutReceiver(this,account)
        ))
    }

    /**
     * Unlike the name-based overload, the account is looked up only when nothing is cached yet, so
     * AccountUnavailableException can arise only on that first build.
     */
    @Throws(AccountUnavailableException::class)
    fun getNetworkCommunicator(accountId: AccountId): NetworkCommunicator {
        return accountToNetworkCommunicator.computeIfAbsent(accountId) {
            initializeNetworkCommunicator(accountManager.getAccount(accountId))
        }
    }

    /**
     * MobileContextReceiver calls onMobileContextReceived with the id of the account whose session
     * received the context.
     */
    interface MobileContextListener {
        fun onMobileContextReceived(accountId: AccountId, mobileContext: MobileContext)

        /** Whether the mobile context lets each account show ads; accounts not yet reported are absent. */
        val showAdsStatus: StateFlow<Map<AccountId, Boolean>>

        suspend fun hideAds(accountId: AccountId)
    }

}
