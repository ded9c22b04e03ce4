// J36 Telemetry: a handled crash that the program reports through its CrashManager reaches Sentry, at the DSN that the remote configuration gives.
package com.meltarix.portal.trackingcrashes

import com.meltarix.portal.ServerResources
import com.meltarix.portal.android.lib.workmanager.runWorker
import com.meltarix.portal.android.remoteconfig.internal.periodicsync.RemoteConfigurationsSyncWorker
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.injection.DaggerLiveApplicationComponent.LiveApplicationComponentImpl
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okio.GzipSource
import okio.buffer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CrashManagerTest {

    @Test
    fun handledCrashReachesSentry() {
        // The DSN points at the shared mock server with project 1, so Sentry's envelope posts land
        // under /api/1/envelope on the same server.
        val dsn = "http://key@${ServerResources.server.hostName}:${ServerResources.server.port}/1"
        // The server thread fills the queue and the test thread polls it.
        val envelopes = LinkedBlockingQueue<RecordedRequest>()
        ServerResources.server.dispatcher = object : Dispatcher() {
            // The remote configuration path returns a CrashTracking set with this DSN and a sample
            // rate of 1.0. Every other path gets an empty 200, and envelope posts are recorded.
            override fun dispatch(request: RecordedRequest): MockResponse = when {
                request.path!!.startsWith("/confix/anonymous/appconfig2?") -> MockResponse().setHeader("Content-Type", "application/json").setBody(
                    """{"configCollection":[{"definitionName":"app","configSets":[{"name":"CrashTracking","configAttributes":[{"name":"sentryDsn","value":"$dsn"},{"name":"sampleRate","value":1.0}]}]}]}"""
                )
                else -> MockResponse().also { if (request.path!!.startsWith("/api/1/envelope")) envelopes += request }
            }
        }
        // The app stores the downloaded crash-tracking settings; its next start registers the crash manager with them.
        runWorker(RemoteConfigurationsSyncWorker::class.java)
        // The store is read from the Sentry initializer in the application graph.
        val configStore = (ComponentProvider.getApplicationComponent() as LiveApplicationComponentImpl).mailSentryInitializerProvider.get().sentryConfigStore
        // Waits until the stored settings carry this DSN before registering, for up to 30 seconds.
        runBlocking { withTimeout(30_000) { configStore.configFlow().first { it.sentryDsn == dsn } } }
        val crashManager = ComponentProvider.getApplicationComponent().getCrashManager()
        // Registration happens after the configuration is stored; the comment above names this
        // order.
        crashManager.register()

        // The handled crash carries the description "draft upload" and the argument 1f.
        crashManager.submitHandledCrash(IllegalStateException("lost draft"), "draft upload", 1f)

        // poll returns null after 30 seconds without a request, which ends the sequence. If no
        // envelope mentions the message, first then throws. Gzip-encoded bodies are unpacked
        // before they are read.
        val bodies = generateSequence { envelopes.poll(30, TimeUnit.SECONDS) }
            .map { if (it.getHeader("Content-Encoding") == "gzip") GzipSource(it.body).buffer().readUtf8() else it.body.readUtf8() }
        val body = bodies.first { it.contains("lost draft") }
        // The description is expected in the envelope as the JSON key HandledCrashDescription.
        assertTrue(body, body.contains("\"HandledCrashDescription\":\"draft upload\""))
    }
}
