package com.meltarix.portal.iap.repo

import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.inapppurchase.repository.IapCocosDataRepository
import com.meltarix.portal.android.inapppurchase.repository.InAppPurchaseAvailabilityRepo
import com.meltarix.portal.android.inapppurchase.repository.PacsDownloaderRepo
import java.util.concurrent.ConcurrentHashMap
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.flow.timeout
import timber.log.Timber

class InAppPurchaseAvailabilityRepoImpl(
    private val preferences: Preferences,
    private val iapCocosDataRepository: IapCocosDataRepository,
    private val obfuscateRepository: ObfuscatedAccountIdRepository,
    private val pacsDownloaderRepo: PacsDownloaderRepo,
    private val iapCocosConfigDownloader: IapCocosConfigDownloaderImpl
) : InAppPurchaseAvailabilityRepo {

    /**
     * One flag per step, all false until a step reports success.
     */
    private data class RequiredData(
        val pacsFetched: Boolean = false,
        val obfuscatedIdFetched: Boolean = false,
        val cocosDataFetched: Boolean = false,
        val cocosConfigFetched: Boolean = false
    )

    /**
     * Keyed by list equality, so the same accounts in a different order get a separate entry.
     */
    private val cache = ConcurrentHashMap<List<Account>, RequiredData>()
    private val _isDataAvailable = MutableStateFlow(false)

    private suspend fun fetchCocosConfig(accounts: List<Account>): Boolean {
        if (cache[accounts]?.cocosConfigFetched == true) return true
        val result = iapCocosConfigDownloader.download()
        val fetched = result.isSuccess
        /**
         * compute is atomic per key, so the four parallel steps can each merge their own flag
         * without overwriting the others.
         */
        cache.compute(accounts) { _, type ->
            type?.copy(cocosConfigFetched = fetched) ?: RequiredData(cocosConfigFetched = fetched)
        }
        return fetched
    }

    private suspend fun fetchCocosData(accounts: List<Account>): Boolean {
        if (cache[accounts]?.cocosDataFetched == true) return true
        val result = iapCocosDataRepository.downloadCocosData()
        val fetched = result.isSuccess
        cache.compute(accounts) { _, type ->
            type?.copy(cocosDataFetched = fetched) ?: RequiredData(cocosDataFetched = fetched)
        }
        return fetched
    }

    private suspend fun fetchObfuscatedAccountId(accounts: List<Account>): Boolean {
        if (cache[accounts]?.obfuscatedIdFetched == true) return true
        // When no account needs updating, the step succeeds without touching the cache.
        if (obfuscateRepository.hasAccountsThatRequireUpdating.not()) return true
        val results = accounts.filter { obfuscateRepository.shouldUpdateObfuscatedAccountId(it) }
            .map { obfuscateRepository.getObfuscatedAccountId(it) }
        // Success only means at least one account passed the filter; the returned ids are not
        // checked, so an empty filter result fails the round.
        val fetched = results.isNotEmpty()
        cache.compute(accounts) { _, type ->
            type?.copy(obfuscatedIdFetched = fetched) ?: RequiredData(obfuscatedIdFetched = fetched)
        }
        return fetched
    }

    private suspend fun fetchPacs(accounts: List<Account>): Boolean {
        if (cache[accounts]?.pacsFetched == true) return true
        val pa = pacsDownloaderRepo.refresh()
        // An empty refresh result counts as failure and is retried.
        val fetched = pa.isNotEmpty()
        cache.compute(accounts) { _, type ->
            type?.copy(pacsFetched = fetched) ?: RequiredData(pacsFetched = fetched)
        }
        return fetched
    }

    @OptIn(FlowPreview::class)
    override suspend fun isIapAvailable() = preferences.accountsFlow.filter { it.isNotEmpty() }
        .timeout(5.seconds)
        // Only a timeout while waiting for accounts is propagated; other upstream errors end the flow.
        .catch {
            if (it is TimeoutCancellationException) {
                Timber.d("No accounts available")
                throw it
            }
        }.map { accounts ->
            val isAvailable = supervisorScope {
                cache.putIfAbsent(accounts, RequiredData())
                val availabilities = listOf(
                    async { fetchPacs(accounts) },
                    async { fetchObfuscatedAccountId(accounts) },
                    async { fetchCocosData(accounts) },
                    async { fetchCocosConfig(accounts) }
                ).awaitAll()
                val canContinue = availabilities.all { it }
                _isDataAvailable.value = canContinue
                canContinue
            }
            // Throwing here starts a retry, which re-collects accounts and reruns only the steps
            // not yet cached as done.
            if (isAvailable.not()) {
                throw FetchingDataException()
            } else {
                true
            }
        }.retry { it is FetchingDataException }.firstOrNull() ?: false

    /**
     * Returns false when no paid account matches the uuid.
     */
    override fun isPaidAccount(uuid: String): Boolean =
        pacsDownloaderRepo.paidAccounts.value.firstOrNull { it.accountUuid == uuid }?.isPaidMail == true

    class FetchingDataException : Exception()
}
