package com.meltarix.portal.push

import com.google.firebase.messaging.RemoteMessage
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** J07 new-mail push: a mail push for a stored account's folder makes the folder's new mail appear. */
@RunWith(RobolectricTestRunner::class)
class MailFirebaseMessagingServiceTest {

    @Test
    fun mailPushSyncsTheFolder() {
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
            val database = graph.provideRoomMailDatabaseProvider.get()
            val folderId = runBlocking(Dispatchers.IO) {
                graph.mailFolderTreeRefresherProvider.get().refreshFolders(server.account.uuid)
                database.folderDao().getAllByAccountSorted(server.account.uuid).single().id
            }
            server.account.isUsingPush = true
            inbox = """{"mail":[${mail("m1", "INBOX", "Hello")}],"totalCount":1}"""

            val service = Robolectric.buildService(MailFirebaseMessagingService::class.java).create().get()
            // FCM hands messages over on a background thread.
            val push = RemoteMessage.Builder("push").setData(mapOf("type" to "MAIL", "clientId" to server.account.uuid, "folderId" to "INBOX")).build()
            runBlocking(Dispatchers.IO) { service.onMessageReceived(push) }
            val mails = runBlocking(Dispatchers.IO) {
                withTimeout(30_000) { database.mailDao().getMailsByFolderIdFlow(folderId).first { it.isNotEmpty() } }
            }
            assertEquals(listOf("Hello"), mails.map { it.subject })
        }
    }
}
