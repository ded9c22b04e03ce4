package com.meltarix.portal.injection.modules

import com.meltarix.android.pgp.trinity.rest.PgpCommunicatorProvider
import com.meltarix.android.pgp.trinity.rest.PgpDirectoryCommunicator
import com.meltarix.android.pgp.trinity.rest.PgpServiceCommunicator
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.network.MailCommunicator
import com.meltarix.portal.network.ModuleNetworkCommunicator
import com.meltarix.portal.network.ServiceScopeProvider
import com.meltarix.portal.network.modulecommunicators.PgpDirectoryNetworkCommunicator
import com.meltarix.portal.network.modulecommunicators.PgpServiceNetworkCommunicator

/**
 * Builds the PGP communicators of an account on its mail communicator, with the PGP sections of
 * its PAC. Each call builds a new communicator, so one built before the PAC was there is not kept.
 */
class MailPgpCommunicatorProvider : PgpCommunicatorProvider {

    @Throws(RequestException::class)
    override fun getPgpDirectoryNetworkCommunicator(accountId: AccountId): PgpDirectoryCommunicator =
        ready(mailCommunicator(accountId).let { communicator ->
            if (communicator.requestPAC()?.pgpDirectoryBaseUri == null) {
                throw RequestException("The PAC names no PGP directory")
            }
            PgpDirectoryNetworkCommunicator(communicator, ServiceScopeProvider {
                it.scopeResolver.resolveScope(it.pacExposer.pgpDirectoryAtHint)
            })
        })

    @Throws(RequestException::class)
    override fun getPgpServiceNetworkCommunicator(accountId: AccountId): PgpServiceCommunicator =
        ready(mailCommunicator(accountId).let { communicator ->
            if (communicator.requestPAC()?.pgpServiceUri == null) {
                throw RequestException("The PAC names no PGP service")
            }
            PgpServiceNetworkCommunicator(communicator, ServiceScopeProvider {
                it.scopeResolver.resolveScope(it.pacExposer.pgpServiceAtHint)
            })
        })

    private fun mailCommunicator(accountId: AccountId): MailCommunicator =
        ComponentProvider.getApplicationComponent().getMailCommunicatorProvider().getMailCommunicator(accountId)

    /** Builds the communicator's REST service, which its calls expect to be there. */
    private fun <T : ModuleNetworkCommunicator> ready(communicator: T): T = communicator.also {
        it.initService(ComponentProvider.getApplicationComponent().getApplicationContext())
    }
}
