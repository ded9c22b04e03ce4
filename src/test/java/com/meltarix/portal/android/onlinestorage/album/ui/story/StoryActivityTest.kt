package com.meltarix.portal.android.onlinestorage.album.ui.story

import com.meltarix.portal.android.onlinestorage.CloudServer
import com.meltarix.portal.android.onlinestorage.module.R
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer

/** J23 A moment's story, opened from the timeline, shows the album's title and steps through its photos from RestFS. */
@RunWith(RobolectricTestRunner::class)
class StoryActivityTest {
    @get:Rule
    val cloud = CloudServer()

    @Test
    fun opensTheMomentsPhotos() {
        val album = """"ui:fs":{"resourceURI":"${cloud.url("/restfs/resource/10")}","name":"Summer","resourceType":"virtualcontainer",""" +
            """"metaETag":"m10","contentETag":"c10","creationMillis":1700000000000,"modificationMillis":1700000000000"""
        val photo = """{"ui:fs":{"resourceURI":"${cloud.url("/restfs/resource/1")}","name":"Beach.jpg","resourceType":"file",""" +
            """"size":99,"metaETag":"m1","contentETag":"c1","creationMillis":1700000000000,"modificationMillis":1700000000000},""" +
            """"ui:meta":{"thumbnailURI":"${cloud.url("/thumb/1?id=1")}"},"ui:meta:resource":{"mimetype":"image/jpeg"}}"""
        cloud.answer("POST /restfs/search") { cloud.json("""[{$album},"ui:photoalbum":{"creationMode":"auto"}}]""") }
        cloud.answer("GET /restfs/resource/10") { cloud.json("""{$album,"children":[$photo]}}""") }
        // Frames run as the clock goes on (the story's progress animates every frame).
        ShadowChoreographer.setPaused(true)
        val intent = StoryActivity.getIntent(RuntimeEnvironment.getApplication(), "resource/10")
        val activity = Robolectric.buildActivity(StoryActivity::class.java, intent).setup().get()

        // The first of the album's one photo.
        val progress = activity.getString(R.string.cloud_story_progress, 1, 1)
        cloud.until {
            cloud.texts(activity.window.decorView).containsAll(listOf("Summer", progress))
        }
    }
}
