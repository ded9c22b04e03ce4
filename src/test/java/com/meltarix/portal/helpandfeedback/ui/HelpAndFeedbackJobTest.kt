package com.meltarix.portal.helpandfeedback.ui

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.android.mail.compose.MailComposeActivity
import com.meltarix.portal.authentication.network.MailServer
import com.meltarix.portal.authentication.network.MailServer.Companion.folder
import com.meltarix.portal.commands.DoAdditionalServiceCommand
import com.meltarix.portal.helpandfeedback.db.FeedBackAction
import com.meltarix.portal.mail.R
import java.time.Duration
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowStatFs

/**
 * Help & feedback (J32): the screen shows its help entries, a FAQ entry opens its page, and its
 * feedback entry, once asked whether to attach logs, opens the app's composer with a feedback mail
 * to the feedback address, which goes out with the logs attached.
 */
@RunWith(RobolectricTestRunner::class)
class HelpAndFeedbackJobTest {

    @Test
    fun feedbackEntryOpensTheComposer() {
        MailServer { request ->
            val path = request.path!!
            when {
                request.method == "POST" && path.startsWith("/mail/MailSubmission") ->
                    MockResponse().setHeader("Content-Type", "text/event-stream").setBody("event: success\ndata: Mail/sent1\n\n")
                path.startsWith("/mail/emailaddresses?") -> MailServer.senderAddresses()
                path.startsWith("/mail/Folder?") -> MockResponse().setHeader("ETag", "tree-1")
                    .setBody("""{"folders":[${folder("INBOX", "INBOX")},${folder("Sent", "SENT")},${folder("Drafts", "DRAFTS")}]}""")
                else -> null
            }
        }.use { server ->
            DoAdditionalServiceCommand(server.account).doCommand()
            val app = RuntimeEnvironment.getApplication()
            ShadowChoreographer.setPaused(true)
            val screen = Robolectric.buildActivity(HelpAndFeedbackActivity::class.java).setup().get()
            val items = waitFor { screen.viewModel.feedbackItemsLiveData.value }
            val feedback = items.filterIsInstance<FeedbackItem.WithAction>().map { it.feedbackAction }
            assertTrue(feedback.contains(FeedBackAction.OpenFeedBackEmail))
            val list = screen.findViewById<RecyclerView>(R.id.helpAndFeedbackRecyclerView)
            assertEquals(items.size, list.adapter!!.itemCount)

            // A frame lays out the rows and runs the screen's effects, which wait for the question to ask.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val faq = items.indexOfFirst { it is FeedbackItem.ClickableText }
            list.findViewHolderForAdapterPosition(faq)!!.itemView.performClick()
            assertEquals((items[faq] as FeedbackItem.ClickableText).feedbackAction.url, shadowOf(app).nextStartedActivity.dataString)

            screen.onClickFeedbackItem(FeedBackAction.OpenFeedBackEmail)
            // Logs may be attached: the screen asks first, and the answer is handed to the view model.
            assertTrue(waitFor { ShadowDialog.getLatestDialog() }.isShowing)
            screen.viewModel.onAttachLogsConfirmed(attachLogs = true)
            val compose = waitFor { shadowOf(app).nextStartedActivity }

            assertEquals(MailComposeActivity::class.java.name, compose.component!!.className)
            assertEquals(Intent.ACTION_SEND, compose.action)
            assertArrayEquals(arrayOf(app.getString(R.string.feedback_email_address)), compose.getStringArrayExtra(Intent.EXTRA_EMAIL))
            assertTrue(compose.getStringExtra(Intent.EXTRA_TEXT)!!.contains("urn:fcm:"))
            val logs = compose.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri::class.java)!!.single().lastPathSegment!!

            // The composer attaches the logs beside the feedback text, and the mail goes out with both.
            // A device's storage has room for the copy; Robolectric's reports none unless told.
            ShadowStatFs.registerStats(app.getDir("attachments", 0), 100_000, 100_000, 100_000)
            val composer = Robolectric.buildActivity(MailComposeActivity::class.java, compose).setup().get()
            waitFor { composer.viewModel.composeAttachments.value?.singleOrNull { !it.isPlaceHolderAttachment } }
            waitFor { composer.createUiUserInput().fromIdentity }
            composer.onOptionsItemSelected(RoboMenuItem(R.id.menu_send))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            val body = server.await("POST", "/mail/MailSubmission", seconds = 60)!!.body.readUtf8()
            assertTrue(body, body.contains("urn:fcm:") && body.contains(logs))
        }
    }

    /** Runs the main looper until the background work has handed its answer on. */
    private fun <T : Any> waitFor(read: () -> T?): T {
        val deadline = System.currentTimeMillis() + 60_000
        var value = read()
        while (value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            value = read()
        }
        return value!!
    }
}
