/*
 * Drives downloads end to end under Robolectric against a CloudServer rule that answers the app's
 * HTTP calls. The first test picks Download from a browser row menu, waits for a progress
 * notification, then checks the bytes and display name the worker wrote to the Downloads
 * collection. The second queues two downloads without a validated network and cancels one from
 * DownloadQueueActivity. The third runs two ExternalDownloadWorker instances at once on their own
 * threads and checks that the later one still succeeds after the earlier one ends.
 */
package com.meltarix.portal.android.onlinestorage.transfer.service

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.work.ListenableWorker
import com.meltarix.portal.android.lib.workmanager.runWorker
import com.meltarix.portal.android.onlinestorage.CloudServer
import com.meltarix.portal.android.onlinestorage.activity.ResourceBrowserActivity
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceType
import com.meltarix.portal.android.onlinestorage.transfer.ui.DownloadQueueActivity
import com.meltarix.portal.android.onlinestorage.workers.ExternalDownloadWorker
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Downloading a cloud file from the browser's row menu: the download worker stores the server's bytes in Downloads,
 * and downloads that wait are listed in the download queue, where each can be cancelled (J20).
 */
@RunWith(RobolectricTestRunner::class)
class DownloadWorkerTest {
    /**
     * The rule's helpers (answer, until, texts, chooseInRowMenu) are used by every test in this
     * class.
     */
    @get:Rule
    val cloud = CloudServer()

    @Test
    fun rowMenuDownloadStoresTheFileInDownloads() {
        // size = 9 matches the nine bytes of "pdf-bytes", which the answer below sends three bytes
        // per second, so the transfer lasts about three seconds.
        val report = cloud.resource("resource/1", "Report.pdf", "file", size = 9)
        // The root container's answer lists the report as its only child, which is what the
        // browser shows.
        cloud.answer("GET /restfs/resourceAlias/ROOT") { cloud.json(cloud.resource("resourceAlias/ROOT", "ROOT", "container", report)) }
        cloud.answer("GET /restfs/resource/1") { cloud.json(report) }
        // A slow body, so the notification can be seen while the transfer runs.
        cloud.answer("GET /download/resource/1") { MockResponse().setBody("pdf-bytes").throttleBody(3, 1, TimeUnit.SECONDS) }
        val app = RuntimeEnvironment.getApplication()
        // The device's MediaStore downloads collection: Robolectric has none, so its first entry's stream is caught here.
        val stored = ByteArrayOutputStream()
        shadowOf(app.contentResolver).registerOutputStream(Uri.parse("${MediaStore.Downloads.EXTERNAL_CONTENT_URI}/1"), stored)
        val intent = Intent(app, ResourceBrowserActivity::class.java)
            .putExtra(ResourceBrowserActivity.KEY_RES_ID, "resourceAlias/ROOT")
            .putExtra(ResourceBrowserActivity.KEY_RES_NAME, "Files")
        val activity = Robolectric.buildActivity(ResourceBrowserActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // Waits for the list to load before the row menu is used.
        cloud.until { "Report.pdf" in cloud.texts(list) }

        cloud.chooseInRowMenu(list, "Report.pdf", R.id.action_download)

        // A single download shows its file and percentage in the notification.
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        cloud.until {
            // Reporting a validated network is repeated on every check; without one the download
            // stays queued, as the second test relies on.
            cloud.reportValidatedNetwork()
            notifications.allNotifications.any {
                it.extras.getCharSequence(Notification.EXTRA_TEXT) == "Report.pdf" && it.extras.getInt(Notification.EXTRA_PROGRESS) > 0
            }
        }
        // The worker's write reaches stored through the output stream registered above.
        cloud.until { stored.toString() == "pdf-bytes" }
        // single() also asserts that exactly one entry was inserted into the Downloads collection.
        val entry = shadowOf(app.contentResolver).insertStatements.single { it.uri == MediaStore.Downloads.EXTERNAL_CONTENT_URI }
        assertEquals("Report.pdf", entry.contentValues.getAsString(MediaStore.Downloads.DISPLAY_NAME))
    }

    @Test
    fun waitingDownloadsAreListedInTheQueueAndOneIsCancelled() {
        val report = cloud.resource("resource/1", "Report.pdf", "file", size = 9)
        val notes = cloud.resource("resource/2", "Notes.txt", "file", size = 5)
        // The two resources are joined with a comma, so the root lists both files.
        cloud.answer("GET /restfs/resourceAlias/ROOT") { cloud.json(cloud.resource("resourceAlias/ROOT", "ROOT", "container", "$report,$notes")) }
        val intent = Intent(RuntimeEnvironment.getApplication(), ResourceBrowserActivity::class.java)
            .putExtra(ResourceBrowserActivity.KEY_RES_ID, "resourceAlias/ROOT")
            .putExtra(ResourceBrowserActivity.KEY_RES_NAME, "Files")
        val browser = Robolectric.buildActivity(ResourceBrowserActivity::class.java, intent).setup().get()
        val list = browser.findViewById<RecyclerView>(R.id.recycler_view)
        cloud.until { "Notes.txt" in cloud.texts(list) }
        // With no validated network the downloads wait in the queue.
        cloud.chooseInRowMenu(list, "Report.pdf", R.id.action_download)
        // Runs the main looper's pending work, so the first menu choice is handled before the
        // second row menu opens.
        shadowOf(Looper.getMainLooper()).idle()
        cloud.chooseInRowMenu(list, "Notes.txt", R.id.action_download)

        val queue = Robolectric.buildActivity(DownloadQueueActivity::class.java).setup().get()
        val transfers = queue.findViewById<RecyclerView>(R.id.transfer_list)
        cloud.until { cloud.texts(transfers).containsAll(listOf("Report.pdf", "Notes.txt")) }
        // Only rows laid out as children are searched; the row whose texts include Report.pdf
        // holds the cancel button pressed next.
        val row = (0 until transfers.childCount).map { transfers.getChildAt(it) }.first { "Report.pdf" in cloud.texts(it) }
        row.findViewById<View>(R.id.button_cancel).performClick()

        // Cancelling removes only the chosen row: Notes.txt must stay listed.
        cloud.until { "Report.pdf" !in cloud.texts(transfers) && "Notes.txt" in cloud.texts(transfers) }
    }

    @Test
    fun anExternalDownloadIsNotCancelledByAnotherFinishing() {
        val app = RuntimeEnvironment.getApplication()
        // Opening a file in another app downloads it first, as its own worker.
        fun download(id: Int, body: String): Future<ListenableWorker.Result> {
            // The served size is the body's length, e.g. 2 for "ab" and 5 for "abcde".
            cloud.answer("GET /restfs/resource/$id") { cloud.json(cloud.resource("resource/$id", "f$id.bin", "file", size = body.length.toLong())) }
            cloud.answer("GET /download/resource/$id") { MockResponse().setBody(body).throttleBody(1, 1, TimeUnit.SECONDS) }
            // Hand-built metadata matching the answer above, with the parent set to the root
            // alias.
            val file = Resource(
                resourceId = "resource/$id", name = "f$id.bin", normalizedName = "f$id.bin", _mimeType = "application/octet-stream",
                resourceType = ResourceType.FILE, eTag = "c-resource/$id", size = body.length.toLong(), thumbnailUri = null, downloadUri = null,
                creationMillis = 0, parentResourceId = "resourceAlias/ROOT", isShared = false, shareExpirationDateMillis = 0, hasSharePin = false,
                description = null, modificationMillis = 0, malware = null, isMomentsFolder = false
            )
            // startWork only builds the request here; its input data is taken and the worker is
            // run directly by runWorker.
            val input = ExternalDownloadWorker.startWork(UUID.randomUUID(), cloud.account.accountId, File(app.cacheDir, "f$id.bin"),
                "resourceAlias/ROOT", file, false).workSpec.input
            // A fresh single-thread executor per call lets both workers run at once, and the
            // Future lets the test wait for each result.
            return Executors.newSingleThreadExecutor().submit<ListenableWorker.Result> { runWorker(ExternalDownloadWorker::class.java, input) }
        }
        // A second file is opened while the first still downloads; the first finishes sooner.
        val first = download(1, "ab")
        // Waits for the first body request, so the second download starts while the first is still
        // transferring; at one byte per second "ab" takes about two seconds and "abcde" about
        // five.
        cloud.until { cloud.requested("GET /download/resource/1").isNotEmpty() }
        val second = download(2, "abcde")

        cloud.until { first.isDone && second.isDone }
        // The second worker must succeed and write its full body, even though the first finished
        // while it was still running.
        assertEquals(ListenableWorker.Result.success(), second.get())
        assertEquals("abcde", File(app.cacheDir, "f2.bin").readText())
    }
}
