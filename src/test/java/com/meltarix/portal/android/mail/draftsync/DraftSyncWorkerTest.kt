package com.meltarix.portal.android.mail.draftsync

import android.content.Intent
import android.net.Uri
import android.os.Looper
import java.time.Duration
import com.meltarix.portal.android.mail.compose.MailComposeActivity
import com.meltarix.portal.authentication.network.MailServer
import com.meltarix.portal.commands.DoAdditionalServiceCommand
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J09 drafts: a draft saved in the compose screen is uploaded to the server's drafts folder by the draft sync worker. */
@RunWith(RobolectricTestRunner::class)
class DraftSyncWorkerTest {

    @Test
    fun savedDraftIsUploaded() {
        MailServer { request ->
            val path = request.path!!
            when {
                request.method == "POST" && path.startsWith("/mail/Folder/DRAFTS/Mail?") ->
                    MockResponse().setResponseCode(201).setHeader("Location", "Mail/draft1")
                path.startsWith("/mail/emailaddresses?") -> MockResponse().setBody(
                    """{"mailaddresslist":[{"displayName":"User","type":"SENDER","entryDate":"2024-01-01","address":"user@mail.com",
                    "defaultSenderAddress":true,"state":"ACTIVE","_links":{"self":{"href":"emailaddresses/1"}}}]}"""
                )
                else -> null
            }
        }.use { server ->
            val app = RuntimeEnvironment.getApplication()
            DoAdditionalServiceCommand(server.account).doCommand()
            val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:bob@example.com?subject=Lunch&body=See%20you%20at%20noon"))
                .setClass(app, MailComposeActivity::class.java)
            val activity = Robolectric.buildActivity(MailComposeActivity::class.java, intent).setup().get()
            // The sender identities come in on their own.
            repeat(600) { if (activity.createUiUserInput().fromIdentity == null) Thread.sleep(50).also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) } }
            activity.saveDraft()
            // The save queues the upload and enqueues the draft sync worker, which WorkManager runs.
            val upload = server.await("POST", "/mail/Folder/DRAFTS/Mail?")
            assertNotNull(upload)
            val body = upload!!.body.readUtf8()
            assertTrue(body, body.contains("bob@example.com") && body.contains("Lunch"))
        }
    }
}
