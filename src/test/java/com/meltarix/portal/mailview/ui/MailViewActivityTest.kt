package com.meltarix.portal.mailview.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.meltarix.portal.android.mail.commons.util.OpenedFrom
import com.meltarix.portal.authentication.network.MailServer
import com.meltarix.portal.authentication.network.MailServer.Companion.folder
import com.meltarix.portal.authentication.network.MailServer.Companion.mail
import com.meltarix.portal.model.Folder
import com.meltarix.portal.ui.HostActivity
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URI
import java.time.Duration
import java.util.concurrent.TimeUnit

/** Read a mail: a synced mail opened in MailViewActivity (here from its notification) downloads and shows its body from the Mail REST API (J08). */
@RunWith(RobolectricTestRunner::class)
class MailViewActivityTest {

    /** What the mail views show: the text they were given, or the stored body file they were pointed at. */
    private fun shownBodies(view: View): List<String> = when (view) {
        is WebView -> listOfNotNull(shadowOf(view).lastLoadDataWithBaseURL?.data, shadowOf(view).lastLoadedUrl?.let { File(URI(it)).readText() })
        is ViewGroup -> (0 until view.childCount).flatMap { shownBodies(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun openedMailShowsTheBodyFromTheServer() {
        MailServer { request ->
            val path = request.path!!
            when {
                path.startsWith("/mail/Folder?") -> MockResponse().setHeader("ETag", "tree-1")
                    .setBody("""{"folders":[${folder("INBOX", "INBOX")}]}""")
                path.startsWith("/mail/Folder/INBOX/Mail?") && request.getHeader("Accept") == "text/uri-list" ->
                    MockResponse().setBody("Mail/m1\n")
                path.startsWith("/mail/Folder/INBOX/Mail?") -> MockResponse().setHeader("ETag", "inbox-1")
                    .setHeader("X-TRINITY-MAILBOX-REVISION", "7")
                    .setBody("""{"mail":[${mail("m1", "INBOX", "Hello")}],"totalCount":1}""")
                // The full body only: the sync's plain-text preview of it is not served.
                path.startsWith("/mail/Mail/m1/Body") && request.getHeader("Accept") != "text/plain" ->
                    MockResponse().setHeader("Content-Type", "text/html")
                    .setBody("<html><body><p>Dear user, see you at nine.</p></body></html>")
                else -> null
            }
        }.use { server ->
            val mail = server.syncMails().single()
            val intent = MailViewActivity.createIntent(
                RuntimeEnvironment.getApplication(), server.account.id, mail.id, Folder.ImapFolder(mail.folderId),
                null, null, null, OpenedFrom.NOTIFICATION
            )
            val activity = Robolectric.buildActivity(MailViewActivity::class.java, intent).setup().get()

            // The mail's page and body load on background threads and show on the next frames.
            var bodies = shownBodies(activity.window.decorView)
            repeat(600) {
                if (bodies.none { "see you at nine" in it }) {
                    server.received.poll(50, TimeUnit.MILLISECONDS)
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                    bodies = shownBodies(activity.window.decorView)
                }
            }
            assertTrue(bodies.toString(), bodies.any { "see you at nine" in it })
            assertTrue("the header shows the subject", texts(activity.window.decorView).contains("Hello"))

            // Opened from its notification alone, back rebuilds the stack of the declared parent, the main screen.
            activity.onBackPressedDispatcher.onBackPressed()
            assertEquals(HostActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        }
    }
}
