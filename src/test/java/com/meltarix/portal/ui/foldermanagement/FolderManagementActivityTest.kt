package com.meltarix.portal.ui.foldermanagement

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.authentication.network.MailServer
import com.meltarix.portal.authentication.network.MailServer.Companion.folder
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.injection.DaggerLiveApplicationComponent.LiveApplicationComponentImpl
import com.meltarix.portal.mail.R
import com.meltarix.portal.ui.foldermanagement.data.FolderManagementFolderItem
import com.meltarix.portal.ui.foldermanagement.view.FolderManagementListAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Manage folders: folders created, renamed and deleted in the folder management screen change on the Mail REST server (J10). */
@RunWith(RobolectricTestRunner::class)
class FolderManagementActivityTest {

    private fun server(create: MockResponse) = MailServer { request ->
        when {
            request.method == "POST" && request.path!!.startsWith("/mail/Folder?") -> create
            request.method != "GET" -> MockResponse()
            request.path!!.startsWith("/mail/Folder?") -> MockResponse().setHeader("ETag", "tree-1")
                .setBody("""{"folders":[${folder("INBOX", "INBOX")},${folder("Trash", "TRASH")},${folder("Projects", "USER_DEFINED")}]}""")
            else -> null
        }
    }

    /** The screens opened; [close] leaves them, as the user does. */
    private val screens = mutableListOf<ActivityController<FolderManagementActivity>>()

    private fun open(server: MailServer): FolderManagementActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), FolderManagementActivity::class.java)
            .putExtra(FolderManagementActivity.EXTRA_ACCOUNT_ID, server.account.id)
        return Robolectric.buildActivity(FolderManagementActivity::class.java, intent).setup().also { screens += it }.get()
    }

    /**
     * Destroys the opened screens, whose snackbars then leave the process-wide snackbar queue. A
     * snackbar of a screen left open stays first in that queue, and the next screen's snackbar,
     * which the queue holds only weakly while the first one slides out, is lost to a garbage
     * collection in that time.
     */
    @After
    fun close() {
        screens.forEach { it.pause().stop().destroy() }
        screens.clear()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun newFolderIsCreatedOnTheServer() {
        server(MockResponse().setResponseCode(201)).use { server ->
            open(server).createFolder("Projects")

            val create = server.await("POST", "/mail/Folder")!!
            assertEquals("""{"folderName":"Projects","folderType":"USER_DEFINED"}""", create.body.readUtf8())
            assertNotNull("the folder list is fetched again", server.await("GET", "/mail/Folder?"))
        }
    }

    private fun projectsFolder(server: MailServer): Long = runBlocking(Dispatchers.IO) {
        val graph = ComponentProvider.getApplicationComponent() as LiveApplicationComponentImpl
        graph.mailFolderTreeRefresherProvider.get().refreshFolders(server.account.uuid)
        graph.provideRoomMailDatabaseProvider.get().folderDao().getAllByAccountSorted(server.account.uuid).single { it.name == "Projects" }.id
    }

    // Rename and delete each start from the server's tree: after a rename the tree is fetched
    // again, and the renamed folder's row may be replaced by then.
    @Test
    fun renamedFolderChangesOnTheServer() {
        server(MockResponse().setResponseCode(201)).use { server ->
            val activity = open(server)
            activity.renameFolder(projectsFolder(server), "Plans")
            val rename = server.await("POST", "/mail/Folder/Projects?")!!
            assertTrue(rename.body.readUtf8().contains("Plans"))
        }
    }

    @Test
    fun deletedFolderMovesToTheTrash() {
        server(MockResponse().setResponseCode(201)).use { server ->
            val activity = open(server)
            // A mail.com folder outside the trash is deleted by moving it there.
            activity.deleteFolder(projectsFolder(server))
            val delete = server.await("POST", "/mail/Folder/Projects?")!!
            assertEquals("""{"parentFolderURI":"/Folder/Trash"}""", delete.body.readUtf8())
        }
    }

    /** A folder entered from the list is named in the subtitle, also when it holds no subfolders. */
    @Test
    fun enteredFolderIsNamedInTheSubtitle() {
        server(MockResponse().setResponseCode(201)).use { server ->
            val activity = open(server)
            projectsFolder(server)
            val adapter = activity.findViewById<RecyclerView>(R.id.folder_management_list).adapter as FolderManagementListAdapter
            fun projects() = adapter.folderList.filterIsInstance<FolderManagementFolderItem>().firstOrNull { it.name == "Projects" }
            repeat(600) { if (projects() == null) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(50) } }
            activity.itemClicked(projects()!!)
            repeat(600) { if (activity.supportActionBar!!.subtitle?.toString() != "Projects") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(50) } }
            assertEquals("Projects", activity.supportActionBar!!.subtitle?.toString())
        }
    }

    /** The server's refusals are told apart: a full folder quota offers an upgrade, any other only says so. */
    @Test
    fun refusedFolderIsReported() {
        val cases = mapOf(
            MockResponse().setResponseCode(409).setHeader("X-UI-Enhanced-Status", "QUOTA_EXCEEDED") to
                listOf("You have reached the maximum number of folders", "Upgrade"),
            MockResponse().setResponseCode(500) to listOf("The folder could not be created"),
        )
        for ((response, expected) in cases) {
            server(response).use { server ->
                val activity = open(server)
                activity.createFolder("Projects")
                assertNotNull(server.await("POST", "/mail/Folder"))
                var shown = texts(activity.window.decorView)
                repeat(600) {
                    if (!shown.containsAll(expected)) {
                        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                        server.received.poll(50, java.util.concurrent.TimeUnit.MILLISECONDS)
                        shown = texts(activity.window.decorView)
                    }
                }
                assertTrue(shown.toString(), shown.containsAll(expected))
                assertTrue(shown.toString(), "Upgrade" in expected || "Upgrade" !in shown)
                close()
            }
        }
    }
}
