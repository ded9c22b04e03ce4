// J36 Telemetry: the compose screen's send is stored as a user action and SendTrackingEventsWorker sends it to the Tracking2 collector.
package com.meltarix.portal.android.mail.tracking

import android.content.Intent
import android.os.Looper
import com.meltarix.portal.android.lib.workmanager.runWorker
import com.meltarix.portal.android.mail.compose.MailComposeActivity
import com.meltarix.portal.android.mail.tracking.worker.SendTrackingEventsWorker
import com.meltarix.portal.authentication.network.ContextServer
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okio.GzipSource
import okio.buffer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SendTrackingEventsWorkerTest {

    @Test
    fun composeSendReachesTheCollector() {
        val body = collectorBodyAfter("mail-compose.send") { it.viewModel.sendMail(it.createUiUserInput()) }
        assertTrue(body, body.contains("AppUserEvent") || body.contains("useraction"))
    }

    // An expose that its caller sends with no extras takes its component path from its section.
    @Test
    fun composeCloudAttachmentExposeReachesTheCollector() {
        val body = collectorBodyAfter("mail-compose.attachment-add.cloud") { it.viewModel.addSmartDriveAttachment("a.pdf", "key", 1L, "") }
        assertTrue(body, body.contains("expose"))
    }

    private fun collectorBodyAfter(componentPath: String, action: (MailComposeActivity) -> Unit): String {
        val batches = LinkedBlockingQueue<RecordedRequest>()
        ContextServer({ url -> """"Tracking":{"baseURI":"${url}tracking/","at-hint":"svc"}""" }) { request ->
            if (request.path == "/events") MockResponse().setResponseCode(204).also { batches += request } else null
        }.use {
            val intent = Intent(RuntimeEnvironment.getApplication(), MailComposeActivity::class.java)
            action(Robolectric.buildActivity(MailComposeActivity::class.java, intent).setup().get())
            shadowOf(Looper.getMainLooper()).idle()

            // Each run of the worker sends what the collector holds by then; the action's event comes after the screen view.
            val bodies = generateSequence {
                shadowOf(Looper.getMainLooper()).idle()
                runWorker(SendTrackingEventsWorker::class.java)
                batches.poll(1, TimeUnit.SECONDS)?.let { if (it.getHeader("Content-Encoding") == "gzip") GzipSource(it.body).buffer().readUtf8() else it.body.readUtf8() } ?: ""
            }.take(30)
            return bodies.firstOrNull { it.contains(componentPath) }.orEmpty()
        }
    }
}
