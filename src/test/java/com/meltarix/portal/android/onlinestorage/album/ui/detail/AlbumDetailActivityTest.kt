package com.meltarix.portal.android.onlinestorage.album.ui.detail

import android.content.Intent
import com.meltarix.portal.android.onlinestorage.CloudServer
import com.meltarix.portal.android.onlinestorage.module.R
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer

/** J23 An album opened from the timeline shows its name and the photos that RestFS holds in it. */
@RunWith(RobolectricTestRunner::class)
class AlbumDetailActivityTest {
    @get:Rule
    val cloud = CloudServer()

    @Test
    fun showsTheAlbumWithItsItemsFromRestFs() {
        val album = """"ui:fs":{"resourceURI":"${cloud.url("/restfs/resource/10")}","name":"Summer","resourceType":"virtualcontainer",""" +
            """"metaETag":"m10","contentETag":"c10","creationMillis":1700000000000,"modificationMillis":1700000000000"""
        val photo = """{"ui:fs":{"resourceURI":"${cloud.url("/restfs/resource/1")}","name":"Beach.jpg","resourceType":"file",""" +
            """"size":99,"metaETag":"m1","contentETag":"c1","creationMillis":1700000000000,"modificationMillis":1700000000000},""" +
            """"ui:meta":{"thumbnailURI":"${cloud.url("/thumb/1")}"},"ui:meta:resource":{"mimetype":"image/jpeg"}}"""
        // The album list (a search for photo albums), then the album's contents.
        cloud.answer("POST /restfs/search") { cloud.json("""[{$album},"ui:photoalbum":{"creationMode":"manual"}}]""") }
        cloud.answer("GET /restfs/resource/10") { cloud.json("""{$album,"children":[$photo]}}""") }
        // Frames run as the clock goes on (the screen's tooltips poll every frame).
        ShadowChoreographer.setPaused(true)
        // The timeline opens an album with its resource id as the extra.
        val intent = Intent(RuntimeEnvironment.getApplication(), AlbumDetailActivity::class.java)
            .putExtra("com.meltarix.portal.android.onlinestorage.extra.ALBUM_ID", "resource/10")
        val activity = Robolectric.buildActivity(AlbumDetailActivity::class.java, intent).setup().get()

        val itemCount = activity.resources.getQuantityString(R.plurals.cloud_album_files_count, 1, 1)
        cloud.until { cloud.texts(activity.window.decorView).containsAll(listOf("Summer", itemCount)) }
    }
}
