/*
 * Types a query into the search screen's SearchView and checks both the listed hit and the request
 * sent to RestFS. searchField() walks the view tree depth first and returns the first SearchView
 * it finds. It returns null while none is attached, which is why the test waits until one exists.
 */
package com.meltarix.portal.android.onlinestorage.search.search

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import com.meltarix.portal.android.onlinestorage.CloudServer
import com.meltarix.portal.android.onlinestorage.module.R
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Cloud search: a phrase typed into the search field is searched for on RestFS and its hits listed (J23). */
@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {
    @get:Rule
    val cloud = CloudServer()

    private fun searchField(view: View): SearchView? = when (view) {
        is SearchView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { searchField(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun typedPhraseIsSearchedAndItsHitsListed() {
        cloud.answer("POST /restfs/search") {
            cloud.json("[" + cloud.resource("resource/1", "Report.pdf", "file", size = 1234) + "]")
        }
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        cloud.until { searchField(activity.window.decorView) != null }

        // Passing true submits the query, as the keyboard's search key would, rather than only
        // filling the field.
        searchField(activity.window.decorView)!!.setQuery("report", true)

        val list = activity.findViewById<View>(R.id.recycler_view)
        cloud.until { "Report.pdf" in cloud.texts(list) }
        val query = cloud.requested("POST /restfs/search").last().body.readUtf8()
        // The phrase is sent unchanged as a like_match on the name, and the body is the failure
        // message.
        assertTrue(query, query.contains("""{"like_match":{"ui:fs":{"name":"report"}}}"""))
    }
}
