package com.meltarix.portal.android.onlinestorage.search.timeline

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.meltarix.portal.android.onlinestorage.CloudServer
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineItem
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.TimelineSearchParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J23 The cloud's photo timeline, and its search results for a place, list the media that RestFS's search returns, under their day. */
@RunWith(RobolectricTestRunner::class)
class TimelineFragmentTest {
    @get:Rule
    val cloud = CloudServer()

    /** A photo of 14 Nov 2023 in folder resource/2, as the timeline's searches return it, by day. */
    private fun answerTimelineSearches() {
        val photo = """{"ui:fs":{"resourceURI":"${cloud.url("/restfs/resource/1")}","name":"Beach.jpg","resourceType":"file",""" +
            """"size":99,"metaETag":"m1","contentETag":"c1","creationMillis":1700000000000,"modificationMillis":1700000000000,""" +
            """"parents":[{"ui:fs":{"resourceURI":"${cloud.url("/restfs/resource/2")}"}}]},""" +
            """"ui:meta":{"thumbnailURI":"${cloud.url("/thumb/1")}"},"ui:meta:resource":{"mimetype":"image/jpeg"}}"""
        cloud.answer("POST /restfs/search") { cloud.json("""{"hitCount":1,"results":[$photo]}""").setHeader("ETag", "e1") }
        cloud.answer("POST /restfs/search/facets") {
            cloud.json("""{"ui:meta:user":{"createdate":{"2023-11-14":{"count":1}}}}""")
        }
    }

    /** Runs until the timeline shows the photo under its day. */
    private fun awaitPhotoListed(timeline: TimelineFragment) = cloud.until {
        val items = (0 until timeline.adapterTimeline.itemCount).map { timeline.adapterTimeline.getItem(it) }
        items.map { (it as? TimelineItem.Resource)?.resource?.name ?: it?.javaClass?.simpleName } == listOf("Section", "Beach.jpg") &&
            timeline.recyclerView.childCount == 2
    }

    @Test
    fun listsTheMediaFromRestFs() {
        answerTimelineSearches()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The home screen's timeline tab, with the arguments SmartDriveViewModel gives it.
        val timeline = TimelineFragment().apply {
            arguments = bundleOf("KEY_DATA_SOURCE" to TimelineType.TIMELINE_REGULAR, "KEY_PADDING_BOTTOM" to 0)
        }
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, timeline).commitNow()

        awaitPhotoListed(timeline)
    }

    @Test
    fun selectingAllPhotosCountsAsAllSelected() {
        answerTimelineSearches()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val timeline = TimelineFragment().apply {
            arguments = bundleOf("KEY_DATA_SOURCE" to TimelineType.TIMELINE_REGULAR, "KEY_PADDING_BOTTOM" to 0)
        }
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, timeline).commitNow()
        awaitPhotoListed(timeline)

        // The day's header cannot be selected, so the one photo is all there is to select.
        timeline.selectionTracker.selectAll()
        assertTrue(timeline.selectionTracker.areAllItemsSelected())
    }

    @Test
    fun searchResultsListThePlacesMedia() {
        answerTimelineSearches()
        // The search screen opens the results of a typed place this way.
        val params = TimelineSearchParams(geoSearchByText = "Berlin")
        val search = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        TimelineSearchResultsActivity.startActivity(search, params, "Berlin")
        val started = shadowOf(search).nextStartedActivity
        val results = Robolectric.buildActivity(TimelineSearchResultsActivity::class.java, started).setup().get()
        val timeline = results.supportFragmentManager.fragments.filterIsInstance<TimelineFragment>().single()

        awaitPhotoListed(timeline)
        assertEquals("Berlin", results.supportActionBar?.title)
        // The page of photos is searched for the place.
        val page = cloud.requested("POST /restfs/search?").last { "length=300" in it.path!! }.body.readUtf8()
        assertTrue(page, page.contains("""{"prefix_like_match":{"ui:geo":{"cityName":"Berlin"}}}"""))
    }
}
