package com.meltarix.portal.android.mail.emig.network

import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider

/**
 * Finds the address of the trusted-domains list in the service directory (mobile context) of the
 * default account.
 */
class TrustedDomainUriProvider(
    private val accountManager: AccountManager,
    private val networkCommunicatorProvider: NetworkCommunicatorProvider,
) {
    /**
     * Null when there is no account or its service directory has no such service.
     */
    fun getTrustedDomainsUri(): String? {
        val account = accountManager.getDefaultAccount() ?: return null
        val pacs = networkCommunicatorProvider.getNetworkCommunicator(account.accountId).requestPAC() ?: return null
        return pacs.pacExposer.emigService?.domainsTopTrustedURI
    }
}
