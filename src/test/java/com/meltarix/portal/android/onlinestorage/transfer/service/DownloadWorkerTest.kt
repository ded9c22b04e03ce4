package com.meltarix.portal.android.onlinestorage.transfer.service

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.android.onlinestorage.CloudServer
import com.meltarix.portal.android.onlinestorage.activity.ResourceBrowserActivity
import com.meltarix.portal.android.onlinestorage.module.R
import java.io.ByteArrayOutputStream
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Downloading a cloud file from the browser's row menu: the download worker stores the server's bytes in Downloads (J20). */
@RunWith(RobolectricTestRunner::class)
class DownloadWorkerTest {
    @get:Rule
    val cloud = CloudServer()

    @Test
    fun rowMenuDownloadStoresTheFileInDownloads() {
        val report = cloud.resource("resource/1", "Report.pdf", "file", size = 9)
        cloud.answer("GET /restfs/resourceAlias/ROOT") { cloud.json(cloud.resource("resourceAlias/ROOT", "ROOT", "container", report)) }
        cloud.answer("GET /restfs/resource/1") { cloud.json(report) }
        cloud.answer("GET /download/resource/1") { MockResponse().setBody("pdf-bytes") }
        val app = RuntimeEnvironment.getApplication()
        // The device's MediaStore downloads collection: Robolectric has none, so its first entry's stream is caught here.
        val stored = ByteArrayOutputStream()
        shadowOf(app.contentResolver).registerOutputStream(Uri.parse("${MediaStore.Downloads.EXTERNAL_CONTENT_URI}/1"), stored)
        val intent = Intent(app, ResourceBrowserActivity::class.java)
            .putExtra(ResourceBrowserActivity.KEY_RES_ID, "resourceAlias/ROOT")
            .putExtra(ResourceBrowserActivity.KEY_RES_NAME, "Files")
        val activity = Robolectric.buildActivity(ResourceBrowserActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        cloud.until { "Report.pdf" in cloud.texts(list) }

        cloud.chooseInRowMenu(list, "Report.pdf", R.id.action_download)

        cloud.until {
            cloud.reportValidatedNetwork()
            stored.toString() == "pdf-bytes"
        }
        val entry = shadowOf(app.contentResolver).insertStatements.single { it.uri == MediaStore.Downloads.EXTERNAL_CONTENT_URI }
        assertEquals("Report.pdf", entry.contentValues.getAsString(MediaStore.Downloads.DISPLAY_NAME))
    }
}
