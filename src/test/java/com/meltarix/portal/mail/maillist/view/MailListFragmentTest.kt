package com.meltarix.portal.mail.maillist.view

import android.os.Looper
import java.time.Duration
import java.util.concurrent.TimeUnit
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.meltarix.portal.authentication.network.MailServer
import com.meltarix.portal.authentication.network.MailServer.Companion.folder
import com.meltarix.portal.authentication.network.MailServer.Companion.mail
import com.meltarix.portal.model.Folder
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Read the mail list: the inbox's list shows the mails synced from the Mail REST API, and a pull fetches new ones (J06). */
@RunWith(RobolectricTestRunner::class)
class MailListFragmentTest {

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun inboxListsTheSyncedMailsAndPullsNewOnes() {
        var inboxMails = listOf(mail("m1", "INBOX", "Quarterly report"))
        MailServer { request ->
            val path = request.path!!
            when {
                path.startsWith("/mail/Folder?") -> MockResponse().setHeader("ETag", "tree-1")
                    .setBody("""{"folders":[${folder("INBOX", "INBOX")}]}""")
                path.startsWith("/mail/Folder/INBOX/Mail?") && request.getHeader("Accept") == "text/uri-list" ->
                    MockResponse().setBody(inboxMails.indices.joinToString("") { "Mail/m${it + 1}\n" })
                path.startsWith("/mail/Folder/INBOX/Mail?") -> MockResponse().setHeader("ETag", "inbox-1")
                    .setHeader("X-TRINITY-MAILBOX-REVISION", "7")
                    .setBody("""{"mail":[${inboxMails.reversed().joinToString(",")}],"totalCount":${inboxMails.size}}""")
                else -> null
            }
        }.use { server ->
            val inbox = server.syncMails().single().folderId
            val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            val fragment = MailListFragment().apply {
                arguments = bundleOf("MailListFragment.AccountId" to server.account.id, "MailListFragment.Folder" to Folder.ImapFolder(inbox))
            }
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            fun shown(subject: String): List<String> {
                // The list loads on background threads and is laid out on the next frames.
                var shown = texts(fragment.requireView())
                repeat(600) {
                    if (subject !in shown) {
                        server.received.poll(50, TimeUnit.MILLISECONDS)
                        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                        shown = texts(fragment.requireView())
                    }
                }
                return shown
            }
            val before = shown("Quarterly report")
            assertTrue(before.toString(), "Quarterly report" in before)

            inboxMails = inboxMails + mail("m2", "INBOX", "Budget")
            // Pulling the list down refreshes it from the server.
            MailListRefreshListener(fragment).onRefresh()
            val after = shown("Budget")
            assertTrue(after.toString(), after.containsAll(listOf("Budget", "Quarterly report")))
        }
    }
}
