package com.meltarix.portal.android.onlinestorage.search.timeline

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.meltarix.portal.android.onlinestorage.CloudServer
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineItem
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** J23 The cloud's photo timeline lists the media that RestFS's search returns, under their day. */
@RunWith(RobolectricTestRunner::class)
class TimelineFragmentTest {
    @get:Rule
    val cloud = CloudServer()

    @Test
    fun listsTheMediaFromRestFs() {
        // A photo of 14 Nov 2023 in folder resource/2, as the timeline's search returns it.
        val photo = """{"ui:fs":{"resourceURI":"${cloud.url("/restfs/resource/1")}","name":"Beach.jpg","resourceType":"file",""" +
            """"size":99,"metaETag":"m1","contentETag":"c1","creationMillis":1700000000000,"modificationMillis":1700000000000,""" +
            """"parents":[{"ui:fs":{"resourceURI":"${cloud.url("/restfs/resource/2")}"}}]},""" +
            """"ui:meta":{"thumbnailURI":"${cloud.url("/thumb/1")}"},"ui:meta:resource":{"mimetype":"image/jpeg"}}"""
        cloud.answer("POST /restfs/search") { cloud.json("""{"hitCount":1,"results":[$photo]}""").setHeader("ETag", "e1") }
        cloud.answer("POST /restfs/search/facets") {
            cloud.json("""{"ui:meta:user":{"createdate":{"2023-11-14":{"count":1}}}}""")
        }
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The home screen's timeline tab, with the arguments SmartDriveViewModel gives it.
        val timeline = TimelineFragment().apply {
            arguments = bundleOf("KEY_DATA_SOURCE" to TimelineType.TIMELINE_REGULAR, "KEY_PADDING_BOTTOM" to 0)
        }
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, timeline).commitNow()

        cloud.until {
            val items = (0 until timeline.adapterTimeline.itemCount).map { timeline.adapterTimeline.getItem(it) }
            items.map { (it as? TimelineItem.Resource)?.resource?.name ?: it?.javaClass?.simpleName } == listOf("Section", "Beach.jpg") &&
                timeline.recyclerView.childCount == 2
        }
    }
}
