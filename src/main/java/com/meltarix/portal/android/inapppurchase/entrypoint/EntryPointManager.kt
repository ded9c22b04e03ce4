package com.meltarix.portal.android.inapppurchase.entrypoint

import com.meltarix.portal.android.inapppurchase.entrypoint.model.EntryPointInfo
import com.meltarix.portal.android.inapppurchase.entrypoint.persistence.EntryPointQueryParameter

import kotlin.time.Duration

import kotlinx.coroutines.flow.Flow

/**
 * Provides access to entry point data
 */
public interface EntryPointManager {
    /**
     * The flow of the entry point response
     *
     * @param entryPoint for which to get the response
     * @param accountUuid of the account asking; without one the entry point is not displayed
     * @return the flow of the entry point info
     */
    public fun infoForEntryPoint(entryPoint: EntryPoint, accountUuid: String?): Flow<EntryPointInfo>

    /**
     * Current entry point query parameters, updated through setQueryParameters.
     */
    public val queryParameters: Flow<List<EntryPointQueryParameter>>

    /**
     * Supplies the values that queryParameters emits.
     */
    public fun setQueryParameters(queryParameters: List<EntryPointQueryParameter>)

    public val featureEnabled: Boolean

    /**
     * Call this function when the user performed a purchase
     */
    public fun onPurchasePerformed(accountUuid: String)

    /**
     * Clear all cached Entry Points
     */
    public fun clearCache()

    /**
     * Configuration
     *
     * @param clientCacheDurationFallback used by [CachedEntryPoints.isValid] when no entry point defines a clientCacheDuration
     */
    public data class Config(
        public val debug: Boolean = false,
        public val featureEnabled: Boolean,
        public val clientCacheDurationFallback: Duration,
    )
}
