package com.meltarix.portal.ui.search

import com.meltarix.portal.authentication.network.MailServer
import com.meltarix.portal.authentication.network.MailServer.Companion.folder
import com.meltarix.portal.authentication.network.MailServer.Companion.mail
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.injection.DaggerLiveApplicationComponent.LiveApplicationComponentImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Search mail: a query is sent to the Mail REST API and the mails found are stored in their folder (J11). */
@RunWith(RobolectricTestRunner::class)
class SearchRepoTest {

    @Test
    fun queryFindsMailsOnTheServer() {
        var query = ""
        MailServer { request ->
            val path = request.path!!
            when {
                path.startsWith("/mail/Folder?") -> MockResponse().setHeader("ETag", "tree-1")
                    .setBody("""{"folders":[${folder("INBOX", "INBOX")}]}""")
                path.startsWith("/mail/Mail/Query") -> {
                    query = request.body.readUtf8()
                    MockResponse().setBody("""{"mail":[${mail("m9", "INBOX", "Invoice March")}],"totalCount":1}""")
                }
                else -> null
            }
        }.use { server ->
            val graph = ComponentProvider.getApplicationComponent() as LiveApplicationComponentImpl
            runBlocking(Dispatchers.IO) {
                graph.mailFolderTreeRefresherProvider.get().refreshFolders(server.account.uuid)
                graph.searchRepo().search(server.account.id, "Invoice", null)
            }

            assertTrue(query, query.contains("subject:Invoice"))
            val mails = runBlocking(Dispatchers.IO) { graph.provideRoomMailDatabaseProvider.get().mailDao().getMailsFlow().first() }
            assertEquals(listOf("Invoice March"), mails.map { it.subject })
        }
    }
}
