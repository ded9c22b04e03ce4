package com.meltarix.portal.ui.foldermanagement

import android.content.Intent
import com.meltarix.portal.authentication.network.MailServer
import com.meltarix.portal.authentication.network.MailServer.Companion.folder
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Manage folders: a folder named in the folder management screen is created on the Mail REST server (J10). */
@RunWith(RobolectricTestRunner::class)
class FolderManagementActivityTest {

    @Test
    fun newFolderIsCreatedOnTheServer() {
        MailServer { request ->
            when {
                request.method == "POST" -> MockResponse().setResponseCode(201)
                request.path!!.startsWith("/mail/Folder?") -> MockResponse().setHeader("ETag", "tree-1")
                    .setBody("""{"folders":[${folder("INBOX", "INBOX")}]}""")
                else -> null
            }
        }.use { server ->
            val intent = Intent(RuntimeEnvironment.getApplication(), FolderManagementActivity::class.java)
                .putExtra(FolderManagementActivity.EXTRA_ACCOUNT_ID, server.account.id)
            val activity = Robolectric.buildActivity(FolderManagementActivity::class.java, intent).setup().get()

            activity.createFolder("Projects")

            val create = server.await("POST", "/mail/Folder")!!
            assertEquals("""{"folderName":"Projects","folderType":"USER_DEFINED"}""", create.body.readUtf8())
            assertNotNull("the folder list is fetched again", server.await("GET", "/mail/Folder?"))
        }
    }
}
