/*
 * Serves entry point info per account as flows, resolving each request first from an in-memory
 * map, then from the persisted data store, and finally from the remote API. All of that work runs
 * under one mutex. infoForEntryPoint loops, emitting a result and waiting out its remaining cache
 * time before resolving again. It starts over whenever flushSignal fires, which clearCache and
 * onPurchasePerformed emit after they change stored state. A purchase stores a cooldown end time
 * that the next resolution waits for, and persisted query parameters are added to every remote
 * request.
 */
package com.meltarix.portal.android.inapppurchase.entrypoint

import com.meltarix.portal.android.inapppurchase.entrypoint.api.EntryPointApi
import com.meltarix.portal.android.inapppurchase.entrypoint.model.CachedEntryPoint
import com.meltarix.portal.android.inapppurchase.entrypoint.model.CachedEntryPoints
import com.meltarix.portal.android.inapppurchase.entrypoint.model.EntryPointInfo
import com.meltarix.portal.android.inapppurchase.entrypoint.persistence.EntryPointData
import com.meltarix.portal.android.inapppurchase.entrypoint.persistence.EntryPointDataStore
import com.meltarix.portal.android.inapppurchase.entrypoint.persistence.EntryPointQueryParameter
import com.meltarix.portal.android.inapppurchase.entrypoint.persistence.EntryPointQueryParameterDataStore
import com.meltarix.portal.android.inapppurchase.helper.FacadeLanguageHelper
import java.io.IOException
import kotlin.coroutines.CoroutineContext
import kotlin.time.Clock
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

internal class EntryPointManagerImpl(
    private val clock: Clock,
    private val config: EntryPointManager.Config,
    private val dataStore: EntryPointDataStore,
    private val entryPointApi: EntryPointApi,
    private val facadeLanguageHelper: FacadeLanguageHelper,
    private val ioDispatcher: CoroutineContext,
    private val ioScope: CoroutineScope,
    private val queryParameterStore: EntryPointQueryParameterDataStore,
) : EntryPointManager {

    companion object {
        val RETRY_TIMEOUT = 10.seconds
        val MIN_CACHE_DURATION = 10.seconds
        val PURCHASE_COOLDOWN_DURATION = 10.seconds

        // Remaining cache time is only known when the entry point carries a configuration.
        private fun CachedEntryPoints.get(point: EntryPoint, clock: Clock): CachedEntryPoint {
            // An identifier missing from the response becomes a disabled placeholder with no
            // configuration, so remaining is null and the caller's loop waits indefinitely until a
            // flush.
            val ep = entryPoints.firstOrNull { it.entryPoint == point.identifier }
                ?: EntryPointInfo(null, false, point.identifier)
            val remaining = ep.configuration?.let { configuration ->
                val maxCache = maxOf(configuration.clientCacheDuration.seconds, MIN_CACHE_DURATION)
                // Example: a clientCacheDuration of 5 is raised to the 10-second floor, so a fetch
                // 4s ago leaves 6s. A fetch 30s ago clamps to zero, so the loop resolves again at
                // once.
                maxOf(Duration.ZERO, maxCache - (clock.now() - fetchedAt))
            }
            return CachedEntryPoint(
                entryPointInfo = ep,
                remainingCacheDuration = remaining,
            )
        }
    }

    /**
     * Serializes cache reads, fetches, stores and clearCache so a clear cannot interleave with a
     * fetch-and-store. The purchase cooldown delay also runs while this lock is held.
     */
    private val mutex = Mutex()
    /**
     * Keyed by account UUID and filled only from a valid data store entry or a successful remote
     * fetch.
     */
    private val memoryCacheByAccount = mutableMapOf<String, CachedEntryPoints>()
    /**
     * Has no replay, so only collectors active at emit time restart. The one-slot buffer holds a
     * signal while collectors are busy.
     */
    private val flushSignal = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    override val featureEnabled: Boolean get() = config.featureEnabled

    override val queryParameters: Flow<List<EntryPointQueryParameter>> =
        queryParameterStore.queryParameters

    override fun clearCache() {
        // Runs asynchronously, so the cache may still be populated when this method returns.
        ioScope.launch {
            mutex.withLock {
                memoryCacheByAccount.clear()
                dataStore.clear()
                // Emitted while the lock is held, so restarted collectors block on the mutex until
                // the clear has finished.
                flushSignal.emit(Unit)
            }
        }
    }

    /**
     * The one-shot Unit starts the loop. Each flushSignal value makes transformLatest cancel the
     * running loop, including any pending delay, and begin a fresh resolution.
     */
    override fun infoForEntryPoint(point: EntryPoint, accountUuid: String?): Flow<EntryPointInfo> = merge(
        flow { emit(Unit) },
        flushSignal,
    ).transformLatest {
        while (true) {
            val entryPoint = when {
                // With no account the result is always a disabled placeholder with no expiry, so
                // it is emitted once and then waits for a flush.
                accountUuid == null -> CachedEntryPoint(EntryPointInfo(null, false, point.identifier), null)
                else -> mutex.withLock {
                    // Wait until a recent purchase cooldown has passed before refreshing
                    dataStore.purchaseReadyAt(accountUuid)?.let { cooldownEnd ->
                        val duration = maxOf(Duration.ZERO, cooldownEnd - clock.now())
                        delay(duration)
                        dataStore.removePurchaseReadyAt(accountUuid)
                    }
                    val cache = memoryCacheByAccount[accountUuid]
                    when {
                        cache != null && cache.isValid(clock) -> cache.get(point, clock)
                        else -> {
                            // A persisted entry is promoted into memory only when it is still
                            // valid. Otherwise the code falls through to a remote fetch.
                            entryPointsFromDataStore(accountUuid)?.takeIf { it.isValid(clock) }?.let { cache ->
                                memoryCacheByAccount[accountUuid] = cache
                                cache.get(point, clock)
                            } ?: run {
                                val fetched = entryPointsFromRemote(accountUuid)
                                when {
                                    // On failure a disabled placeholder is emitted, and the loop
                                    // tries again after RETRY_TIMEOUT, which is 10 seconds.
                                    fetched == null -> {
                                        Timber.w("Failed to fetch entry points from remote for account $accountUuid, retry in ${RETRY_TIMEOUT.inWholeSeconds} seconds")
                                        CachedEntryPoint(
                                            entryPointInfo = EntryPointInfo(null, false, point.identifier),
                                            remainingCacheDuration = RETRY_TIMEOUT,
                                        )
                                    }
                                    else -> {
                                        // Both caches are filled so later resolutions and other
                                        // collectors reuse this fetch instead of calling the API
                                        // again.
                                        dataStore.store(accountUuid, EntryPointData(fetched.entryPoints, fetched.fetchedAt))
                                        memoryCacheByAccount[accountUuid] = fetched
                                        fetched.get(point, clock)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            emit(entryPoint.entryPointInfo)
            // A null remaining duration means no re-resolution until a flush. Repeated identical
            // results are dropped by distinctUntilChanged.
            delay(entryPoint.remainingCacheDuration ?: Duration.INFINITE)
        }
    }.distinctUntilChanged()
        .flowOn(ioDispatcher)

    override fun onPurchasePerformed(accountUuid: String) {
        ioScope.launch {
            // The cooldown ends 10 seconds from now. The flush makes active collectors restart and
            // wait until that time before they refresh.
            dataStore.storePurchaseReadyAt(accountUuid, clock.now() + PURCHASE_COOLDOWN_DURATION)
            flushSignal.emit(Unit)
        }
    }

    override fun setQueryParameters(parameters: List<EntryPointQueryParameter>) {
        ioScope.launch {
            queryParameterStore.setQueryParameters(parameters)
        }
    }

    private suspend fun entryPointsFromDataStore(accountUuid: String): CachedEntryPoints? {
        // Takes a single snapshot of the stored data rather than following later updates.
        val data = dataStore.entryPointData(accountUuid).firstOrNull()
        return data?.let {
            CachedEntryPoints(
                data.entryPoints,
                data.fetchedAt,
                config.clientCacheDurationFallback,
            )
        }
    }

    private suspend fun entryPointsFromRemote(accountUuid: String): CachedEntryPoints? {
        return try {
            // Example: "ep" carries every EntryPoint identifier, comma-joined. Map.plus lets a
            // custom parameter with key "ep" replace that value.
            val queryMap = mapOf("ep" to EntryPoint.entries.joinToString(",") { it.identifier })
                .plus(queryParameters.first().associate { it.key to it.value })

            val response = entryPointApi.getEntryPoints(
                facadeLanguageHelper.getDeviceLanguage(),
                accountUuid,
                queryMap,
            )
            val code = response.raw().code
            when {
                // A success with a null body is treated the same as a failure, so the caller falls
                // back to the retry placeholder.
                response.raw().isSuccessful -> {
                    response.body()?.let { body ->
                        CachedEntryPoints(
                            body,
                            clock.now(),
                            config.clientCacheDurationFallback,
                        )
                    } ?: run {
                        Timber.w("Successful response ($code) but body was null")
                        null
                    }
                }
                else -> {
                    Timber.w("Failed fetching entry points [$code]: ${response.errorBody()?.string()}")
                    null
                }
            }
        } catch (e: IOException) {
            Timber.e(e, "Network error while fetching entry points")
            null
        }
    }
}
