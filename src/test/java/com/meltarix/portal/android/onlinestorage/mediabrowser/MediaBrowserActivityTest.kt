package com.meltarix.portal.android.onlinestorage.mediabrowser

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.android.onlinestorage.CloudServer
import com.meltarix.portal.android.onlinestorage.activity.ResourceBrowserActivity
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.MediaDetailActivity
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoPreviewFragment
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceType
import com.meltarix.portal.apps.android.core.analytics.model.FileOpenScreen
import java.io.ByteArrayOutputStream
import java.util.concurrent.CountDownLatch
import okhttp3.mockwebserver.MockResponse
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * J19 A photo tapped in the cloud's file list opens in the media browser, which shows it as RestFS scales it (a PDF
 * beside it becomes the next page), and its info shows the photo's details.
 */
@RunWith(RobolectricTestRunner::class)
class MediaBrowserActivityTest {
    @get:Rule
    val cloud = CloudServer()

    @Test
    fun aTappedPhotoOpensInTheMediaBrowser() {
        val photo = """{"ui:fs":{"resourceURI":"${cloud.url("/restfs/resource/1")}","name":"Beach.jpg","resourceType":"file",""" +
            """"size":99,"metaETag":"m1","contentETag":"c1","modificationMillis":1700000000000},""" +
            """"ui:meta":{"thumbnailURI":"${cloud.url("/thumb/1?token=t1")}","downloadURI":"${cloud.url("/download/1")}"},""" +
            """"ui:meta:resource":{"mimetype":"image/jpeg"}}"""
        val pdf = """{"ui:fs":{"resourceURI":"${cloud.url("/restfs/resource/2")}","name":"Manual.pdf","resourceType":"file",""" +
            """"size":99,"metaETag":"m2","contentETag":"c2","modificationMillis":1700000000000},""" +
            """"ui:meta":{"downloadURI":"${cloud.url("/download/2")}"},"ui:meta:resource":{"mimetype":"application/pdf"}}"""
        cloud.answer("GET /restfs/resourceAlias/ROOT") { cloud.json(cloud.resource("resourceAlias/ROOT", "ROOT", "container", "$photo,$pdf")) }
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        cloud.answer("GET /thumb/1") { MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(png.toByteArray())) }
        val intent = Intent(RuntimeEnvironment.getApplication(), ResourceBrowserActivity::class.java)
            .putExtra(ResourceBrowserActivity.KEY_RES_ID, "resourceAlias/ROOT")
            .putExtra(ResourceBrowserActivity.KEY_RES_NAME, "Files")
        val browser = Robolectric.buildActivity(ResourceBrowserActivity::class.java, intent).setup().get()
        val list = browser.findViewById<RecyclerView>(R.id.recycler_view)
        cloud.until { "Beach.jpg" in cloud.texts(list) }

        (0 until list.childCount).map { list.getChildAt(it) }.first { "Beach.jpg" in cloud.texts(it) }.performClick()

        cloud.until { shadowOf(browser).peekNextStartedActivity() != null }
        val started = shadowOf(browser).nextStartedActivity
        assertEquals(MediaBrowserActivity::class.java.name, started.component!!.className)
        val media = Robolectric.buildActivity(MediaBrowserActivity::class.java, started).setup().get()
        val image = media.findViewById<ImageView>(R.id.image_preview)
        cloud.until { image?.drawable != null && cloud.requested("GET /thumb/1?token=t1&cmd=scale&width=1920&height=1920").isNotEmpty() }
        assertEquals("Beach.jpg", media.supportActionBar?.title)
        // Until the full size comes, the browser shows the thumbnail the list loaded.
        val listSize = browser.resources.getDimensionPixelSize(R.dimen.cloud_file_thumb_size)
        val sizes = cloud.requested("GET /thumb/1").map { it.path!!.substringAfter("cmd=scale&").substringBefore("&") }
        assertEquals(setOf("width=$listSize", "width=1920"), sizes.toSet())

        shadowOf(media).clickMenuItem(R.id.menu_info)
        val info = shadowOf(media).nextStartedActivityForResult.intent
        assertEquals(MediaDetailActivity::class.java.name, info.component!!.className)
        val detail = Robolectric.buildActivity(MediaDetailActivity::class.java, info).setup().get()
        cloud.until { "Beach.jpg" in cloud.texts(detail.window.decorView) }
    }

    /** A video whose address was still being fetched when the app was paused gets its player once the app resumes. */
    @Test
    fun videoFetchCutShortByAPauseGoesOnAtResume() {
        val clip = Resource(
            resourceId = "resource/3", name = "Clip.mp4", normalizedName = "clip.mp4", _mimeType = "video/mp4",
            resourceType = ResourceType.FILE, eTag = "c3", size = 99, thumbnailUri = null, downloadUri = null, creationMillis = 0,
            parentResourceId = "resourceAlias/ROOT", isShared = false, shareExpirationDateMillis = 0,
            hasSharePin = false, description = null, modificationMillis = 0, malware = null, isMomentsFolder = false
        )
        // The video's address comes with its resource, which the server holds back until the app is paused.
        val held = CountDownLatch(1)
        cloud.answer("GET /restfs/resource/3") {
            held.await()
            cloud.json(cloud.resource("resource/3", "Clip.mp4", "file", size = 99))
        }
        val list = Robolectric.buildActivity(Activity::class.java).setup().get()
        MediaBrowserActivity.showBrowserActivity(list, 1920, listOf(clip), clip, MediaBrowserActivity.MediaLaunchSource.RESOURCES, FileOpenScreen.LIST)
        val media = Robolectric.buildActivity(MediaBrowserActivity::class.java, shadowOf(list).nextStartedActivity).setup()
        val page = media.get().supportFragmentManager.fragments.filterIsInstance<VideoPreviewFragment>().single()
        // The selected page shows its spinner while it fetches the address.
        cloud.until { page.progressBar.visibility == View.VISIBLE }

        media.pause()
        held.countDown()
        media.resume()

        cloud.until { page.childFragmentManager.findFragmentByTag("VideoPlayerFragment") != null }
    }
}
