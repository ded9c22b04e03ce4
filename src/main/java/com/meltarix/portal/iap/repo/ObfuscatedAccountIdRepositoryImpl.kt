package com.meltarix.portal.iap.repo

import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.network.interfaces.UserIdObfuscationInterface

import java.util.concurrent.CancellationException

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class ObfuscatedAccountIdRepositoryImpl(
    private val mailCommunicatorProvider: MailCommunicatorProvider,
    private val ioDispatcher: CoroutineContext,
    private val preferences: Preferences
) : ObfuscatedAccountIdRepository {

    /**
     * The flow is seeded once from preferences with the accounts that already hold a non-empty ID,
     * and each later fetch appends with list plus. An account fetched again therefore appears
     * twice.
     */
    private val _obfuscatedAccountIdUpdated =
        MutableStateFlow(preferences.accounts.filter { !it.obfuscatedUserIdForIAP.isNullOrEmpty() })

    /**
     * This is recomputed from preferences on every read, not derived from the flow.
     */
    override val hasAccountsThatRequireUpdating: Boolean
        get() = preferences.accounts.any { shouldUpdateObfuscatedAccountId(it) }

    override suspend fun getObfuscatedAccountId(account: Account): Result<String> {
        // This check runs before the stored-value check, so these accounts fail even when an ID is
        // already saved.
        if (account.isEue || account.isGMXCom) return Result.failure(IllegalStateException("Obfuscated Account ID not supported for 1&1 accounts"))
        if (!account.obfuscatedUserIdForIAP.isNullOrEmpty()) {
            val obfuscatedUserId =
                account.obfuscatedUserIdForIAP ?: preferences.getAccount(account.uuid)?.obfuscatedUserIdForIAP
            if (obfuscatedUserId != null) {
                return Result.success(obfuscatedUserId)
            }
        }
        // runCatching turns any error from the fetch or the save into a failed Result. The field
        // is set before save runs, so it stays set even if save throws.
        return runCatching {
            fetchObfuscatedAccountId(account.toAccountId())
                .also { obfuscatedUserId ->
                    account.apply {
                        this.obfuscatedUserIdForIAP = obfuscatedUserId
                        save(
                            preferences,
                            true
                        )
                    }

                    _obfuscatedAccountIdUpdated.update {
                        it.plus(account)
                    }
                }
        }.onFailure {
            // Cancellation is propagated instead of being returned as a failure
            if (it is CancellationException) throw it
        }
    }

    override fun shouldUpdateObfuscatedAccountId(account: Account): Boolean {
        // This returns true only for accounts without either flag whose ID is null or empty.
        return account.isEue.not() && account.isGMXCom.not() && account.obfuscatedUserIdForIAP.isNullOrEmpty()
    }

    private suspend fun fetchObfuscatedAccountId(accountId: AccountId): String {
        val communicator = mailCommunicatorProvider.getMailCommunicator(accountId)
        // The blocking network call runs on ioDispatcher, so the caller's dispatcher is not held.
        val response = withContext(ioDispatcher) {
            val service = communicator.services[UserIdObfuscationInterface::class.java]
                ?: error("No service registered for ${UserIdObfuscationInterface::class.java}")
            val networkResponse = communicator.executeNetworkCallableBlocking(
                { token -> service.instance!!.getObfuscatedUserId(token) },
                UserIdObfuscationInterface::class.java,
                service.oAuthScopeProvider
            )
            // When the body is missing, this throws with the error body text as the message, which
            // may be null.
            networkResponse.body() ?: throw IllegalStateException(networkResponse.errorBody()?.string())
        }
        // A response that has a body but no ID is still treated as a failure.
        return response.obfuscatedUserId ?: throw IllegalStateException("Obfuscated account id is null")
    }
}
