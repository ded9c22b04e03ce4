/*
 * Checks that a folder refresh started with no active network fetches nothing yet still reports
 * success, and that the retry worker, run once the network is back, fetches the inbox and stores
 * its mail. A mock mail server answers the folder tree and the inbox listing. The test refreshes
 * the tree directly to learn the inbox's database id. It then clears the active network through
 * Robolectric's connectivity shadow and runs RefreshFolderWorker. Last, it puts the saved network
 * back and only then runs RetryOperationsWorker.
 */
package com.meltarix.portal.worker

import android.net.ConnectivityManager
import androidx.work.ListenableWorker
import com.meltarix.portal.authentication.network.MailServer
import com.meltarix.portal.authentication.network.MailServer.Companion.folder
import com.meltarix.portal.authentication.network.MailServer.Companion.mail
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.injection.DaggerLiveApplicationComponent.LiveApplicationComponentImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Offline operations (J07): a folder refresh pushed while offline is kept and runs once the retry worker finds a network. */
@RunWith(RobolectricTestRunner::class)
class RetryOperationsWorkerTest {

    @Test
    fun refreshQueuedOfflineRunsWhenOnline() {
        MailServer { request ->
            val path = request.path!!
            when {
                path.startsWith("/mail/Folder?") -> MockResponse().setHeader("ETag", "tree-1")
                    .setBody("""{"folders":[${folder("INBOX", "INBOX")}]}""")
                path.startsWith("/mail/Folder/INBOX/Mail?") -> MockResponse().setHeader("ETag", "inbox-1")
                    .setHeader("X-TRINITY-MAILBOX-REVISION", "7")
                    .setBody("""{"mail":[${mail("m1", "INBOX", "Hello")}],"totalCount":1}""")
                else -> null
            }
        }.use { server ->
            val app = RuntimeEnvironment.getApplication()
            val graph = ComponentProvider.getApplicationComponent() as LiveApplicationComponentImpl
            val database = graph.provideRoomMailDatabaseProvider.get()
            val inbox = runBlocking(Dispatchers.IO) {
                graph.mailFolderTreeRefresherProvider.get().refreshFolders(server.account.uuid)
                // single() throws unless exactly one folder is stored for the account, so this
                // also checks that the tree from the folder response held only INBOX.
                database.folderDao().getAllByAccountSorted(server.account.uuid).single().id
            }
            val connectivity = app.getSystemService(ConnectivityManager::class.java)
            val network = shadowOf(connectivity)
            // The network info is kept before it is cleared so that the same object can be put
            // back before the retry worker runs.
            val online = connectivity.activeNetworkInfo
            network.setActiveNetworkInfo(null)

            val refresh = RefreshFolderWorker(app, workerParams("folder.id" to inbox, "account.id" to server.account.id))
            assertEquals(ListenableWorker.Result.success(), runBlocking(Dispatchers.IO) { refresh.doWork() })
            // The test takes a one-second wait that returns null to mean the inbox listing was
            // never requested while offline.
            assertNull("nothing is fetched offline", server.await("GET", "/mail/Folder/INBOX/Mail?", seconds = 1))

            network.setActiveNetworkInfo(online)
            val retry = RetryOperationsWorker(app, workerParams())
            assertEquals(ListenableWorker.Result.success(), runBlocking(Dispatchers.IO) { retry.doWork() })
            val mails = runBlocking(Dispatchers.IO) {
                // first waits for a non-empty emission, so the test holds until the retried fetch
                // has stored the mail; withTimeout throws after 30 seconds if that never happens.
                withTimeout(30_000) { database.mailDao().getMailsByFolderIdFlow(inbox).first { it.isNotEmpty() } }
            }
            assertEquals(listOf("Hello"), mails.map { it.subject })
        }
    }
}
