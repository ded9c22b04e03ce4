/*
 * Serves a folder list from a local MailServer, refreshes the folder tree three times through the
 * live dependency graph, and reads the stored folder names back after each refresh. The handler
 * answers 304 when a request's If-None-Match equals the current etag, and otherwise sends the JSON
 * list built from tree, with that etag as its ETag. Between the second and third refresh the test
 * drops a folder and changes the etag, so the tag the app holds no longer matches.
 */
package com.meltarix.portal.android.mail.mailsync.commands

import com.meltarix.portal.authentication.network.MailServer
import com.meltarix.portal.authentication.network.MailServer.Companion.folder
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.injection.DaggerLiveApplicationComponent.LiveApplicationComponentImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The folder tree's sync rules (J07): a refresh asks with the stored ETag, an unchanged tree (304)
 * keeps the stored folders, and a changed one replaces them, dropping the folders the server no
 * longer lists.
 */
@RunWith(RobolectricTestRunner::class)
class MailFolderTreeRefresherTest {

    @Test
    fun treeFollowsTheServer() {
        var tree = listOf("INBOX" to "INBOX", "Projects" to "USER_DEFINED")
        var etag = "tree-1"
        // Holds the If-None-Match value of each folder request, in order; the final assertion
        // checks all but the first.
        val asked = mutableListOf<String?>()
        MailServer { request ->
            if (request.path!!.startsWith("/mail/Folder?")) {
                asked.add(request.getHeader("If-None-Match"))
                // The handler reads tree and etag when each request arrives, so the changes made
                // before the third refresh take effect on the same server.
                if (request.getHeader("If-None-Match") == etag) MockResponse().setResponseCode(304)
                else MockResponse().setHeader("ETag", etag)
                    .setBody(tree.joinToString(",", """{"folders":[""", "]}") { (name, type) -> folder(name, type) })
            } else null
        }.use { server ->
            val graph = ComponentProvider.getApplicationComponent() as LiveApplicationComponentImpl
            fun refresh(): List<String> = runBlocking(Dispatchers.IO) {
                graph.mailFolderTreeRefresherProvider.get().refreshFolders(server.account.uuid)
                graph.provideRoomMailDatabaseProvider.get().folderDao().getAllByAccountSorted(server.account.uuid).map { it.name }
            }

            assertEquals(listOf("Inbox", "Projects"), refresh())
            assertEquals(listOf("Inbox", "Projects"), refresh())
            tree = listOf("INBOX" to "INBOX")
            etag = "tree-2"
            // The stored tree-1 now misses, so the full list comes back and Projects is removed.
            assertEquals(listOf("Inbox"), refresh())
            assertEquals(listOf("tree-1", "tree-1"), asked.drop(1))
        }
    }
}
