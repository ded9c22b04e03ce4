/*
 * Two Robolectric tests drive MailFirebaseMessagingService against a MailServer whose handler
 * answers the folder and mail paths and returns null for every other request. Each test first
 * refreshes the folder tree so that the account's INBOX exists in the Room database, and then
 * turns on isUsingPush for the account. The first test sends a MAIL push and waits on the mail
 * DAO's flow until the folder holds the new mail. The second gives the service a new token, runs
 * RestartPushWorker with forced registration, and inspects the body of the subscription POST.
 */
package com.meltarix.portal.push

import com.google.firebase.messaging.RemoteMessage
import com.meltarix.portal.authentication.network.MailServer
import com.meltarix.portal.authentication.network.MailServer.Companion.folder
import com.meltarix.portal.authentication.network.MailServer.Companion.mail
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.injection.DaggerLiveApplicationComponent.LiveApplicationComponentImpl
import com.meltarix.portal.worker.workerParams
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

/** J07 new-mail push: a mail push for a stored account's folder makes the folder's new mail appear; a new FCM token registers the synced folders for push. */
@RunWith(RobolectricTestRunner::class)
class MailFirebaseMessagingServiceTest {

    @Test
    fun mailPushSyncsTheFolder() {
        // The handler reads inbox at request time, so reassigning it later changes the server's
        // answer without restarting the server. The ETag is built from the body's length, so the
        // empty body gives "inbox-26" and the one-mail body gives a different tag.
        var inbox = """{"mail":[],"totalCount":0}"""
        MailServer { request ->
            val path = request.path!!
            when {
                path.startsWith("/mail/Folder?") -> MockResponse().setHeader("ETag", "tree-1")
                    .setBody("""{"folders":[${folder("INBOX", "INBOX")}]}""")
                path.startsWith("/mail/Folder/INBOX/Mail?") -> MockResponse().setHeader("ETag", "inbox-${inbox.length}")
                    .setHeader("X-TRINITY-MAILBOX-REVISION", "7").setBody(inbox)
                else -> null
            }
        }.use { server ->
            val graph = ComponentProvider.getApplicationComponent() as LiveApplicationComponentImpl
            // The Room database is taken from the application graph, so the test reads the same
            // store that the sync writes to.
            val database = graph.provideRoomMailDatabaseProvider.get()
            // The refresh must finish before the push so that the folder row exists. single()
            // fails the test if the refresh stored no folder or more than one folder.
            val folderId = runBlocking(Dispatchers.IO) {
                graph.mailFolderTreeRefresherProvider.get().refreshFolders(server.account.uuid)
                database.folderDao().getAllByAccountSorted(server.account.uuid).single().id
            }
            // Push is turned on only after the first refresh, and the inbox is swapped to hold one
            // mail, so only a sync triggered by the push can bring "Hello".
            server.account.isUsingPush = true
            inbox = """{"mail":[${mail("m1", "INBOX", "Hello")}],"totalCount":1}"""

            val service = Robolectric.buildService(MailFirebaseMessagingService::class.java).create().get()
            // FCM hands messages over on a background thread.
            val push = RemoteMessage.Builder("push").setData(mapOf("type" to "MAIL", "clientId" to server.account.uuid, "folderId" to "INBOX")).build()
            // The push addresses the account by its uuid and the folder by its server name INBOX,
            // not by the Room id found above.
            runBlocking(Dispatchers.IO) { service.onMessageReceived(push) }
            val mails = runBlocking(Dispatchers.IO) {
                // The sync may finish after onMessageReceived returns, so the flow is awaited
                // until it emits a non-empty list. The 30-second timeout makes a push that never
                // syncs fail instead of hang.
                withTimeout(30_000) { database.mailDao().getMailsByFolderIdFlow(folderId).first { it.isNotEmpty() } }
            }
            assertEquals(listOf("Hello"), mails.map { it.subject })
        }
    }

    @Test
    fun newTokenRegistersTheSyncedFoldersForPush() {
        // This server answers only the folder tree and the subscription path; the 204 carries no
        // body.
        MailServer { request ->
            when {
                request.path!!.startsWith("/mail/Folder?") -> MockResponse().setHeader("ETag", "tree-1")
                    .setBody("""{"folders":[${folder("INBOX", "INBOX")}]}""")
                request.path == "/mail/push/subscriptions" -> MockResponse().setResponseCode(204)
                else -> null
            }
        }.use { server ->
            val graph = ComponentProvider.getApplicationComponent() as LiveApplicationComponentImpl
            // The refresh stores INBOX as a synced folder, which the registration is expected to
            // list.
            runBlocking(Dispatchers.IO) { graph.mailFolderTreeRefresherProvider.get().refreshFolders(server.account.uuid) }
            server.account.isUsingPush = true
            val service = Robolectric.buildService(MailFirebaseMessagingService::class.java).create().get()
            // onNewToken runs on the IO dispatcher, off the main thread.
            runBlocking(Dispatchers.IO) { service.onNewToken("token-1") }
            // The restart that the token's registration enqueues (with Play services, which are missing here).
            val restart = RestartPushWorker(RuntimeEnvironment.getApplication(), workerParams("force.registration" to true))
            // doWork is called directly rather than through WorkManager.
            runBlocking(Dispatchers.IO) { restart.doWork() }
            // If await yields null, the safe calls give null and toString() turns it into "null".
            // The assertion below then fails with "null" as its message instead of throwing here.
            val body = server.await("POST", "/mail/push/subscriptions")?.body?.readUtf8().toString()
            // The token is expected with a urn:fcm: prefix, and folderIds as the plain string
            // "INBOX" for the single synced folder.
            assertTrue(body, "\"pushReceiverURN\":\"urn:fcm:token-1\"" in body && "\"folderIds\":\"INBOX\"" in body)
        }
    }
}
