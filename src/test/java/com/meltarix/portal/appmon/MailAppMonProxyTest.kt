/*
 * Makes RemoteConfigurationsSyncWorker fail by answering every non-AppMon request with an empty
 * 204, then waits for the error report posted to the AppMon path.
 */
package com.meltarix.portal.appmon

import androidx.work.ListenableWorker
import com.meltarix.portal.ServerResources
import com.meltarix.portal.android.lib.workmanager.runWorker
import com.meltarix.portal.android.remoteconfig.internal.periodicsync.RemoteConfigurationsSyncWorker
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** App monitoring (J36): a remote-configuration download that fails is reported to the AppMon collector as an error event. */
@RunWith(RobolectricTestRunner::class)
class MailAppMonProxyTest {

    @Test
    fun failedConfigDownloadIsReported() {
        val appMonRequests = LinkedBlockingQueue<RecordedRequest>()
        ServerResources.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when {
                // AppMon requests are queued for the test and get an empty 200.
                request.path!!.startsWith("/appmon/") -> MockResponse().also { appMonRequests += request }
                else -> MockResponse().setResponseCode(204)
            }
        }

        // The failed download makes the worker ask to be retried.
        assertEquals(ListenableWorker.Result.retry(), runWorker(RemoteConfigurationsSyncWorker::class.java))

        // Each poll waits up to 30 seconds; a timeout yields null, which ends the sequence and
        // makes first throw, so the test fails rather than hangs. Other AppMon requests are
        // skipped until the config_download_failure one arrives.
        val report = generateSequence { appMonRequests.poll(30, TimeUnit.SECONDS) }.first { it.requestUrl!!.queryParameter("error") == "config_download_failure" }
        assertEquals("POST", report.method)
        assertEquals("/appmon/app-errors", report.requestUrl!!.encodedPath)
        assertEquals("mail", report.requestUrl!!.queryParameter("app"))
    }
}
