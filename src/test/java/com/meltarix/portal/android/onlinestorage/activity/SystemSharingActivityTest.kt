/*
 * Checks that a file shared from another app is uploaded into the folder chosen on the sharing
 * screen. The sharing app's provider is faked with a cursor for the file's name and size and a
 * stream for its bytes, and an ACTION_SEND intent opens the screen. Once the root listing has
 * arrived, the test presses insert and keeps reporting a validated network until the upload
 * reaches the server. It then checks the create request and the uploaded bytes.
 */
package com.meltarix.portal.android.onlinestorage.activity

import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import android.view.View
import com.meltarix.portal.android.onlinestorage.CloudServer
import com.meltarix.portal.android.onlinestorage.module.R
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboCursor

/** Sharing a file from another app into the cloud: the chosen folder gets it uploaded by the upload worker (J20). */
@RunWith(RobolectricTestRunner::class)
class SystemSharingActivityTest {
    @get:Rule
    val cloud = CloudServer()

    @Test
    fun sharedFileIsUploadedIntoTheChosenFolder() {
        cloud.answer("GET /restfs/resourceAlias/ROOT") {
            cloud.json(cloud.resource("resourceAlias/ROOT", "ROOT", "container"))
        }
        // The create answer is keyed by file name, and its entity's uploadURI is where the bytes
        // are sent, hence the POST /upload/7 answer below.
        cloud.answer("POST /restfs/resourceAlias/ROOT/children") {
            cloud.json(
                """{"photo.jpg":{"statusCode":201,"headers":{"Location":"${cloud.url("/restfs/resource/7")}"},""" +
                    """"entity":{"uploadURI":"${cloud.url("/upload/7?token=t7")}"}}}"""
            )
        }
        cloud.answer("POST /upload/7") { MockResponse().setResponseCode(201) }
        val app = RuntimeEnvironment.getApplication()
        val photo = Uri.parse("content://com.example.photos/photo.jpg")
        // The sharing app's provider: the photo's name, size and bytes.
        shadowOf(app.contentResolver).setCursor(
            photo,
            RoboCursor().apply {
                setColumnNames(listOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE))
                // Size 10 matches the ten bytes of jpeg-bytes registered below.
                setResults(arrayOf(arrayOf<Any>("photo.jpg", 10L)))
            }
        )
        shadowOf(app.contentResolver).registerInputStream(photo, "jpeg-bytes".byteInputStream())
        val share = Intent(Intent.ACTION_SEND).setClass(app, SystemSharingActivity::class.java)
            .setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, photo)

        val activity = Robolectric.buildActivity(SystemSharingActivity::class.java, share).setup().get()
        // Waits until the root folder has been requested, so insert is pressed with that folder
        // shown.
        cloud.until { cloud.requested("GET /restfs/resourceAlias/ROOT").isNotEmpty() }
        activity.findViewById<View>(R.id.insertButton).performClick()
        // The upload worker waits for a validated network, as the system reports it to WorkManager.
        cloud.until {
            // Reported on every pass, because reportValidatedNetwork only reaches the callbacks
            // registered so far, and later ones need their own report.
            cloud.reportValidatedNetwork()
            cloud.requests.any { it.path!!.startsWith("/upload/7") }
        }
        val created = cloud.requested("POST /restfs/resourceAlias/ROOT/children").single().body.readUtf8()
        assertTrue(created, created.contains("\"photo.jpg\""))
        assertEquals("jpeg-bytes", cloud.requested("POST /upload/7?token=t7").single().body.readUtf8())
    }
}
