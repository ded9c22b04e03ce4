package com.meltarix.portal.android.mail.compose

import android.content.ClipData
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File
import android.net.Uri
import android.os.Looper
import java.time.Duration
import com.meltarix.portal.authentication.network.MailServer
import com.meltarix.portal.commands.DoAdditionalServiceCommand
import com.meltarix.portal.authentication.network.MailServer.Companion.folder
import com.meltarix.portal.authentication.network.MailServer.Companion.mail
import com.meltarix.portal.android.mail.draftsync.DraftSyncModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.fakes.RoboMenuItem

/** Compose and send: a mail written from a mailto link or a shared file goes out through the outbox to the mail submission URI (J09), with a recipient typed by name in To and one in Cc. */
@RunWith(RobolectricTestRunner::class)
class MailComposeActivityTest {

    /** The device has free space for the attachments that the app copies (Robolectric's storage reports none). */
    @Before
    fun freeSpace() = ShadowStatFs.registerStats("/", 100, 100, 100)

    /** The account's server: it takes submissions and knows the user's sender address and the folders. */
    private fun mailServer() = MailServer { request ->
        val path = request.path!!
        when {
            request.method == "POST" && path.startsWith("/mail/MailSubmission") ->
                MockResponse().setHeader("Content-Type", "text/event-stream").setBody("event: success\ndata: Mail/sent1\n\n")
            path.startsWith("/mail/emailaddresses?") -> MailServer.senderAddresses()
            path.startsWith("/mail/Folder?") -> MockResponse().setHeader("ETag", "tree-1")
                .setBody("""{"folders":[${folder("INBOX", "INBOX")},${folder("Sent", "SENT")},${folder("Drafts", "DRAFTS")}]}""")
            else -> null
        }
    }

    /** Waits until the sender identities are in the composer (a mail without a sender is not sent) and [ready] holds. */
    private fun MailComposeActivity.awaitSender(ready: (MailComposeActivity) -> Boolean = { true }) {
        repeat(600) { if (createUiUserInput().fromIdentity == null || !ready(this)) Thread.sleep(50).also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) } }
    }

    /** Composes from [intent] once the sender identities are in and [ready] holds, lets the user [edit] the mail, sends, and hands on the body of the mail submission. */
    private fun send(server: MailServer, intent: Intent, ready: (MailComposeActivity) -> Boolean = { true }, edit: (MailComposeActivity) -> Unit = {}): String {
        // The sender identities come in after the login, as the login's last steps fetch them.
        DoAdditionalServiceCommand(server.account).doCommand()
        val activity = Robolectric.buildActivity(MailComposeActivity::class.java, intent.setClass(RuntimeEnvironment.getApplication(), MailComposeActivity::class.java)).setup().get()
        activity.awaitSender(ready)
        edit(activity)
        activity.onOptionsItemSelected(RoboMenuItem(R.id.menu_send))
        // The send button is debounced.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // The outbox holds a sent mail back for five and a half seconds, so that it can be undone.
        val submission = server.await("POST", "/mail/MailSubmission", seconds = 60)
        assertNotNull(submission)
        return submission!!.body.readUtf8()
    }

    @Test
    fun mailtoMailIsSent() {
        mailServer().use { server ->
            val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:bob@example.com?subject=Lunch&body=See%20you%20at%20noon"))
            val body = send(server, intent) { activity ->
                // The user adds a recipient by name to To and one to Cc; a field checks its recipients as it loses focus.
                activity.toEditText.requestFocus()
                activity.toEditText.text.append(", Mira Kohl <mira@example.org>, ")
                activity.expandCcBccImageButton.performClick()
                shadowOf(Looper.getMainLooper()).idle()
                activity.ccEditText.requestFocus()
                activity.ccEditText.text.append("tom.berger@example.net")
            }
            assertTrue(body, body.contains("Lunch"))
            val to = Regex(""""to":\[[^]]*]""").find(body)?.value.orEmpty()
            assertTrue(body, to.contains("bob@example.com") && to.contains("mira@example.org") && to.contains("Mira Kohl"))
            assertTrue(body, Regex(""""cc":\[[^]]*tom.berger@example.net""").containsMatchIn(body))
        }
    }

    /** A mail left unsent as the composer closes is kept as a draft, which the draft sync uploads to the server's drafts folder. */
    @Test
    fun draftSavedOnLeavingIsUploaded() {
        MailServer { request ->
            val path = request.path!!
            when {
                request.method == "POST" && path.startsWith("/mail/Folder/DRAFTS/Mail") ->
                    MockResponse().setResponseCode(201).setHeader("Location", "Mail/draft1")
                path.startsWith("/mail/Folder/DRAFTS/Mail?") -> MockResponse().setHeader("ETag", "drafts-1")
                    .setBody("""{"mail":[${mail("draft1", "DRAFTS", "Picnic")}],"totalCount":1}""")
                path.startsWith("/mail/emailaddresses?") -> MailServer.senderAddresses()
                else -> null
            }
        }.use { server ->
            DoAdditionalServiceCommand(server.account).doCommand()
            val intent = Intent(RuntimeEnvironment.getApplication(), MailComposeActivity::class.java)
                .putExtra("account_id_key", server.account.id).putExtra("draft_id_key", 0L)
            val controller = Robolectric.buildActivity(MailComposeActivity::class.java, intent).setup()
            val activity = controller.get()
            activity.awaitSender()
            activity.toEditText.text.append("bob@example.com, ")
            activity.subjectEditText.setText("Picnic")
            activity.bodyEditor.setHtml("Bring a blanket")
            activity.onBackPressedDispatcher.onBackPressed()
            controller.pause().stop().destroy()

            val upload = server.await("POST", "/mail/Folder/DRAFTS/Mail", seconds = 40)
            assertNotNull(server.requests.toString(), upload)
            assertTrue(upload!!.body.readUtf8().contains("Picnic"))

            // Once uploaded, the draft is the server's draft1; the drafts folder's sync keeps it, and Drafts lists it.
            val draftRepo = DraftSyncModule.component.getDraftRepo()
            val drafts = runBlocking(Dispatchers.IO) {
                repeat(600) { if (draftRepo.draftDao.getAllDrafts(server.account.id).none { it.uid == "draft1" }) delay(50) }
                draftRepo.downloadDrafts(server.account.id)
                draftRepo.getDraftsFlow(server.account.id).first()
            }
            assertEquals(listOf("draft1" to "Picnic"), drafts.map { it.uid to it.subject })
        }
    }

    /** A reply to a synced mail, as the mail view starts it, quotes the mail and goes to its sender; a forward quotes it too. */
    @Test
    fun replyQuotesTheMailAndIsSentToItsSender() {
        MailServer { request ->
            val path = request.path!!
            when {
                request.method == "POST" && path.startsWith("/mail/MailSubmission") ->
                    MockResponse().setHeader("Content-Type", "text/event-stream").setBody("event: success\ndata: Mail/sent1\n\n")
                path.startsWith("/mail/emailaddresses?") -> MailServer.senderAddresses()
                path.startsWith("/mail/Folder?") -> MockResponse().setHeader("ETag", "tree-1")
                    .setBody("""{"folders":[${folder("INBOX", "INBOX")},${folder("Sent", "SENT")}]}""")
                path.startsWith("/mail/Folder/INBOX/Mail?") && request.getHeader("Accept") == "text/uri-list" -> MockResponse().setBody("Mail/m1\n")
                path.startsWith("/mail/Folder/INBOX/Mail?") -> MockResponse().setHeader("ETag", "inbox-1").setHeader("X-TRINITY-MAILBOX-REVISION", "7")
                    .setBody("""{"mail":[${mail("m1", "INBOX", "Bakery weekly specials")}],"totalCount":1}""")
                path.startsWith("/mail/Mail/m1/Body") -> MockResponse().setHeader("Content-Type", "text/html")
                    .setBody("<html><body><p>Fresh rye loaf on Friday.</p></body></html>")
                else -> null
            }
        }.use { server ->
            DoAdditionalServiceCommand(server.account).doCommand()
            val mailId = server.syncMails().single().id
            fun compose(action: String): MailComposeActivity {
                val intent = Intent(action).setClass(RuntimeEnvironment.getApplication(), MailComposeActivity::class.java)
                    .putExtra("quote_mail_id_key", mailId)
                val activity = Robolectric.buildActivity(MailComposeActivity::class.java, intent).setup().get()
                activity.awaitSender { it.bodyEditor.htmlContent.contains("rye loaf") }
                assertTrue(activity.bodyEditor.htmlContent, activity.bodyEditor.htmlContent.contains("rye loaf"))
                return activity
            }
            compose("forward")
            val reply = compose("reply")
            reply.onOptionsItemSelected(RoboMenuItem(R.id.menu_send))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

            val submission = server.await("POST", "/mail/MailSubmission", seconds = 60)
            assertNotNull(submission)
            val body = submission!!.body.readUtf8()
            assertTrue(body, Regex(""""to":\[[^]]*ann@example.com""").containsMatchIn(body) && body.contains("rye loaf"))
        }
    }

    /** A reply to all leaves out the user's own address, however the mail spells it. */
    @Test
    fun replyToAllLeavesOutTheUsersOwnAddress() {
        MailServer { request ->
            val path = request.path!!
            when {
                path.startsWith("/mail/emailaddresses?") -> MailServer.senderAddresses()
                path.startsWith("/mail/Folder?") -> MockResponse().setHeader("ETag", "tree-1")
                    .setBody("""{"folders":[${folder("INBOX", "INBOX")}]}""")
                path.startsWith("/mail/Folder/INBOX/Mail?") && request.getHeader("Accept") == "text/uri-list" -> MockResponse().setBody("Mail/m1\n")
                path.startsWith("/mail/Folder/INBOX/Mail?") -> MockResponse().setHeader("ETag", "inbox-1").setHeader("X-TRINITY-MAILBOX-REVISION", "7")
                    .setBody("""{"mail":[${mail("m1", "INBOX", "Team lunch").replace("\"to\":[\"user@mail.com\"]", "\"to\":[\"User@Mail.com\",\"bob@example.com\"]")}],"totalCount":1}""")
                path.startsWith("/mail/Mail/m1/Body") -> MockResponse().setHeader("Content-Type", "text/html").setBody("<html><body><p>Noon?</p></body></html>")
                else -> null
            }
        }.use { server ->
            DoAdditionalServiceCommand(server.account).doCommand()
            val intent = Intent("reply_all").setClass(RuntimeEnvironment.getApplication(), MailComposeActivity::class.java)
                .putExtra("quote_mail_id_key", server.syncMails().single().id)
            val activity = Robolectric.buildActivity(MailComposeActivity::class.java, intent).setup().get()
            activity.awaitSender { it.viewModel.toAddressesLiveData.value.orEmpty().contains("ann@example.com") }
            val to = activity.viewModel.toAddressesLiveData.value.orEmpty()
            assertTrue(to, to.contains("bob@example.com") && !to.contains("user@mail.com", ignoreCase = true))
        }
    }

    /** A file that another app shares (ACTION_SEND, its content URI in EXTRA_STREAM and the clip data) goes out attached. */
    @Test
    fun sharedFileIsSentAttached() = mailServer().use { server ->
        val app = RuntimeEnvironment.getApplication()
        val file = File(app.cacheDir, "cabin-map.txt").apply { writeText("Turn left at the lake.") }
        val uri = FileProvider.getUriForFile(app, "${app.packageName}.fileprovider", file)
        val share = Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uri).putExtra(Intent.EXTRA_EMAIL, arrayOf("bob@example.com"))
            .setType("text/plain").apply { clipData = ClipData.newRawUri("", uri) }
        // The user sends once the file shows as attached (copied into the app).
        val body = send(server, share, ready = { it.viewModel.composeAttachments.value.orEmpty().any { attachment -> !attachment.isPlaceHolderAttachment } })
        assertTrue(body, body.contains("cabin-map.txt"))
    }
}
