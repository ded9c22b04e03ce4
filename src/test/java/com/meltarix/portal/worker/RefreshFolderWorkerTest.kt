/*
 * Runs the mail workers directly against a MailServer mock. RefreshFolderWorker stores the folder
 * list, and the test reads it back from the Room database. PollWorker then starts folder syncs
 * that run on their own. The test awaits the stored mail through a database flow, then waits for
 * the new-mail notification on the shadow NotificationManager. It delivers that notification's
 * mark-read intent to the notification service and checks the batch update posted to the server. A
 * second test checks which folders' mail lists the server was asked for after syncMails. All waits
 * are bounded polling loops.
 */
package com.meltarix.portal.worker

import android.app.Notification
import android.app.NotificationManager
import androidx.work.ListenableWorker
import com.meltarix.portal.authentication.network.MailServer
import com.meltarix.portal.authentication.network.MailServer.Companion.folder
import com.meltarix.portal.authentication.network.MailServer.Companion.mail
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.injection.DaggerLiveApplicationComponent.LiveApplicationComponentImpl
import com.meltarix.portal.poll.PollWorker
import com.meltarix.portal.service.MessageNotificationIntentHandlingService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** Mail sync in the background: a folder refresh stores the account's folder tree, a poll its new mails, which are announced, and the announcement marks them read (J07). */
@RunWith(RobolectricTestRunner::class)
class RefreshFolderWorkerTest {

    @Test
    fun refreshStoresTheFolderTreeAndAPollTheInboxMailsWhoseNotificationMarksThemRead() {
        MailServer { request ->
            val path = request.path!!
            when {
                // The folder list holds two folders: the inbox and a sent folder.
                path.startsWith("/mail/Folder?") -> MockResponse().setHeader("ETag", "tree-1")
                    .setBody("""{"folders":[${folder("INBOX", "INBOX")},${folder("Sent", "SENT")}]}""")
                path.startsWith("/mail/Folder/INBOX/Mail?") -> MockResponse().setHeader("ETag", "inbox-1").setHeader("X-TRINITY-MAILBOX-REVISION", "7")
                    .setBody("""{"mail":[${mail("m1", "INBOX", "Hello")}],"totalCount":1}""")
                // The batch update is answered with a per-request status of 200, so the mark-read
                // call below counts as done.
                path.startsWith("/mail/MailBatchUpdate") -> MockResponse().setBody("""{"r1":{"status":200,"detail":"OK"}}""")
                path.startsWith("/mail/Folder/Sent/Mail?") -> MockResponse().setHeader("ETag", "sent-1").setHeader("X-TRINITY-MAILBOX-REVISION", "7").setBody("""{"mail":[],"totalCount":0}""")
                else -> null
            }
        }.use { server ->
            val app = RuntimeEnvironment.getApplication()
            val graph = ComponentProvider.getApplicationComponent() as LiveApplicationComponentImpl
            // Worker input names folder 1 and the mock server's account.
            val refresh = RefreshFolderWorker(app, workerParams("folder.id" to 1L, "account.id" to server.account.id))
            assertEquals(ListenableWorker.Result.success(), runBlocking(Dispatchers.IO) { refresh.doWork() })
            val database = graph.provideRoomMailDatabaseProvider.get()
            val folders = runBlocking(Dispatchers.IO) { database.folderDao().getAllByAccountSorted(server.account.uuid) }
            // The stored names are "Inbox" and "Sent", in the order the DAO's sorted query returns
            // them.
            assertEquals(listOf("Inbox", "Sent"), folders.map { it.name })

            server.account.mLastAutomaticCheckTime = 0
            // Polling runs on the IO dispatcher and only starts the folder syncs. Their results
            // are awaited below.
            runBlocking(Dispatchers.IO) { PollWorker(app, workerParams()).doWork() }
            // The folder syncs that the poll starts run on their own: wait for the stored mails.
            val mails = runBlocking(Dispatchers.IO) {
                // first suspends until the flow emits a non-empty list. withTimeout throws after
                // 30 s, which fails the test.
                withTimeout(30_000) { database.mailDao().getMailsByFolderIdFlow(folders[0].id).first { it.isNotEmpty() } }
            }
            assertEquals(listOf("Hello"), mails.map { it.subject })
            // The new mail is announced once its sync has stored it.
            val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
            // Each notification becomes a pair of its title and its text, so a new-mail notice can
            // be matched by sender and subject.
            fun announced() = notifications.allNotifications.map { it.extras.getCharSequence(Notification.EXTRA_TITLE).toString() to it.extras.getCharSequence(Notification.EXTRA_TEXT).toString() }
            // Up to 600 rounds of at most 50 ms each, about 30 s. poll on the received queue only
            // serves as a pause that ends early when a request arrives.
            repeat(600) { if (("Ann" to "Hello") !in announced()) server.received.poll(50, TimeUnit.MILLISECONDS) }
            assertTrue(announced().toString(), ("Ann" to "Hello") in announced())
            // The notification's mark-as-read action marks the mail read on the server.
            val markRead = notifications.allNotifications.flatMap { it.actions.orEmpty().map { action -> shadowOf(action.actionIntent).savedIntent } }
                .single { it.action!!.endsWith(".PENDING_INTENT_ACTION_MARK_MAIL_READ") }
            // Delivers the intent to the service with flags 0 and start id 1, as a started service
            // would receive it.
            Robolectric.buildService(MessageNotificationIntentHandlingService::class.java, markRead).create().startCommand(0, 1)
            // The slash in the mail URI is expected escaped as "\/" in the JSON. await returns
            // null if no such POST arrives, which fails the comparison.
            assertEquals("""{"read":true,"mailURIs":["Mail\/m1"]}""", server.await("POST", "/mail/MailBatchUpdate")?.body?.readUtf8())
        }
    }

    /** A poll syncs every synced folder of the account (Inbox and Unknown types), not only the first one. */
    @Test
    fun pollSyncsEverySyncedFolder() {
        MailServer { request ->
            val path = request.path!!
            when {
                path.startsWith("/mail/Folder?") -> MockResponse().setHeader("ETag", "tree-1")
                    .setBody("""{"folders":[${folder("INBOX", "INBOX")},${folder("Unbekannt", "SPAM_UNKNOWN")}]}""")
                path.startsWith("/mail/Folder/INBOX/Mail?") -> MockResponse().setHeader("ETag", "inbox-1").setHeader("X-TRINITY-MAILBOX-REVISION", "7")
                    .setBody("""{"mail":[${mail("m1", "INBOX", "Hello")}],"totalCount":1}""")
                path.startsWith("/mail/Folder/Unbekannt/Mail?") -> MockResponse().setHeader("ETag", "unknown-1").setHeader("X-TRINITY-MAILBOX-REVISION", "7")
                    .setBody("""{"mail":[],"totalCount":0}""")
                else -> null
            }
        }.use { server ->
            server.syncMails()
            // Request lines look like "GET /mail/Folder/INBOX/Mail?…". Splitting on "/" gives "GET
            // ", "mail", "Folder", "INBOX", so index 3 is the folder name. The list is read under
            // its own lock because the server thread appends to it.
            fun asked() = synchronized(server.requests) { server.requests.filter { it.startsWith("GET /mail/Folder/") }.map { it.split("/")[3] }.toSet() }
            // Up to 200 checks, 50 ms apart, about 10 s, until both folders have been asked for.
            repeat(200) { if (asked().size < 2) Thread.sleep(50) }
            assertEquals(setOf("INBOX", "Unbekannt"), asked())
        }
    }
}
