package com.meltarix.portal.android.mail.compose

import android.content.Intent
import android.net.Uri
import android.os.Looper
import java.time.Duration
import com.meltarix.portal.authentication.network.MailServer
import com.meltarix.portal.commands.DoAdditionalServiceCommand
import com.meltarix.portal.authentication.network.MailServer.Companion.folder
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem

/** Compose and send: a mail written from a mailto link goes out through the outbox to the mail submission URI (J09). */
@RunWith(RobolectricTestRunner::class)
class MailComposeActivityTest {

    @Test
    fun mailtoMailIsSent() {
        MailServer { request ->
            val path = request.path!!
            when {
                request.method == "POST" && path.startsWith("/mail/MailSubmission") ->
                    MockResponse().setHeader("Content-Type", "text/event-stream").setBody("event: success\ndata: Mail/sent1\n\n")
                path.startsWith("/mail/emailaddresses?") -> MockResponse().setBody(
                    """{"mailaddresslist":[{"displayName":"User","type":"SENDER","entryDate":"2024-01-01","address":"user@mail.com",
                    "defaultSenderAddress":true,"state":"ACTIVE","_links":{"self":{"href":"emailaddresses/1"}}}]}"""
                )
                path.startsWith("/mail/Folder?") -> MockResponse().setHeader("ETag", "tree-1")
                    .setBody("""{"folders":[${folder("INBOX", "INBOX")},${folder("Sent", "SENT")},${folder("Drafts", "DRAFTS")}]}""")
                else -> null
            }
        }.use { server ->
            // The sender identities come in after the login, as the login's last steps fetch them.
            DoAdditionalServiceCommand(server.account).doCommand()
            val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:bob@example.com?subject=Lunch&body=See%20you%20at%20noon"))
                .setClass(RuntimeEnvironment.getApplication(), MailComposeActivity::class.java)
            val activity = Robolectric.buildActivity(MailComposeActivity::class.java, intent).setup().get()
            // The sender identities come in on their own; a mail without a sender is not sent.
            repeat(600) { if (activity.createUiUserInput().fromIdentity == null) Thread.sleep(50).also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) } }
            activity.onOptionsItemSelected(RoboMenuItem(R.id.menu_send))
            // The send button is debounced.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

            // The outbox holds a sent mail back for five and a half seconds, so that it can be undone.
            val submission = server.await("POST", "/mail/MailSubmission", seconds = 60)
            assertNotNull(submission)
            val body = submission!!.body.readUtf8()
            assertTrue(body, body.contains("bob@example.com") && body.contains("Lunch"))
        }
    }
}
