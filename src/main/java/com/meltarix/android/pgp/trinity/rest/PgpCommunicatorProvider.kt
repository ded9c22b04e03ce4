package com.meltarix.android.pgp.trinity.rest

import com.meltarix.portal.android.mail.account.data.AccountId

/**
 * Gives the PGP code the network communicators of an account; the app's network layer implements
 * it.
 */
interface PgpCommunicatorProvider {

    fun getPgpDirectoryNetworkCommunicator(accountId: AccountId): PgpDirectoryCommunicator

    fun getPgpServiceNetworkCommunicator(accountId: AccountId): PgpServiceCommunicator
}
