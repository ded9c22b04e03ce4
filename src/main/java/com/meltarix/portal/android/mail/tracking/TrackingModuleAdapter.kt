package com.meltarix.portal.android.mail.tracking

import com.meltarix.portal.android.mail.tracking.data.TrackingAccountInfo
import com.meltarix.portal.android.mail.tracking.data.TrackingAppInfo
import com.meltarix.portal.android.mail.tracking2.Collector

/**
 * Account lookups are suspend functions, so they can only be called from a coroutine; each may
 * return null when no account is found.
 */
interface TrackingModuleAdapter {

    /**
     * Not suspend, unlike the account lookups; callers must handle a null result.
     */
    fun getAppInfo(): TrackingAppInfo?

    fun isInstrumentationTest(): Boolean

    /**
     * send an account info of last mail account to tracking, which the user used
     * @return AccountInfo or null
     */
    suspend fun getLastUsedAccountInfo(): TrackingAccountInfo?

    @Deprecated("Deprecated")
    suspend fun getTrackingAccountInfo(id: Long): TrackingAccountInfo?

    /**
     * fire an account
     * @return AccountInfo or null
     */
    suspend fun getTrackingAccountInfo(mailAddress: String): TrackingAccountInfo?

    /**
     * fire the default account of an app
     * @return AccountInfo or null
     */
    suspend fun getDefaultTrackingAccountInfo(): TrackingAccountInfo?

    /**
     * return a tracking2 Collector
     * @return Collector
     */
    fun getTracking2Collector(): Collector

    /**
     * Define if the tracking2 validation is enabled.
     * @return boolean
     */
    suspend fun getTracking2ValidationEnabled(): Boolean

}
