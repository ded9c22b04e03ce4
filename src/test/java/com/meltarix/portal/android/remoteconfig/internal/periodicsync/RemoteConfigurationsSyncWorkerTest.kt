/*
 * Runs RemoteConfigurationsSyncWorker against a mock dispatcher that only answers the anonymous
 * app-config endpoint, then reads the stored value back through the debug repository and checks
 * the Accept header the sync sent.
 */
package com.meltarix.portal.android.remoteconfig.internal.periodicsync

import androidx.work.ListenableWorker
import com.meltarix.portal.ServerResources
import com.meltarix.portal.android.lib.workmanager.runWorker
import com.meltarix.portal.android.remoteconfig.RemoteConfigModule
import com.meltarix.portal.android.remoteconfig.models.Tracking2Config
import com.meltarix.portal.injection.ComponentProvider
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Remote configuration (J29): the periodic sync worker fetches the app configuration from Confix and the app reads its values. */
@RunWith(RobolectricTestRunner::class)
class RemoteConfigurationsSyncWorkerTest {

    @Test
    fun appConfigurationFromConfixIsStored() {
        // no account is signed in: only the app configuration is synced
        val preferences = ComponentProvider.getApplicationComponent().getPreferences()
        // Deleting every account leaves only the anonymous app configuration to fetch.
        preferences.accounts.forEach { preferences.deleteAccount(it) }
        val requests = mutableListOf<RecordedRequest>()
        ServerResources.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // The dispatcher runs on the server's thread, so the shared list is guarded while
                // the test thread later reads it.
                synchronized(requests) { requests += request }
                // Any other path gets 404, so only the anonymous app-config request can succeed.
                if (!request.path!!.startsWith("/confix/anonymous/appconfig2?")) return MockResponse().setResponseCode(404)
                // One config set, Tracking2, whose batchSize attribute is 7; the assertion below
                // reads that 7 back.
                return MockResponse().setHeader("Content-Type", "application/json").setBody(
                    """{"configCollection":[{"definitionName":"app","configSets":[{"name":"Tracking2","configAttributes":[{"name":"batchSize","value":7}]}]}]}"""
                )
            }
        }

        assertEquals(ListenableWorker.Result.success(), runWorker(RemoteConfigurationsSyncWorker::class.java))

        val repository = RemoteConfigModule.getComponent().debugRemoteConfigsRepositoryProvider.get()
        assertEquals(7, runBlocking { repository.getAppConfig(Tracking2Config::class) }.batchSize)
        // The first request whose path starts with /confix/ must name the config collection media
        // type in its Accept header.
        assertEquals("application/vnd.mam.confix.config-collection-v1+json", requests.first { it.path!!.startsWith("/confix/") }.getHeader("Accept"))
    }
}
