package com.meltarix.portal.android.onlinestorage.activity

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.android.onlinestorage.CloudServer
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Browsing the cloud: a folder's listing from RestFS, and a subfolder opened from it (J19). */
@RunWith(RobolectricTestRunner::class)
class ResourceBrowserActivityTest {
    @get:Rule
    val cloud = CloudServer()

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun listsTheFolderFromRestFsAndOpensASubfolder() {
        cloud.answer("GET /restfs/resourceAlias/ROOT") {
            cloud.json(
                cloud.resource(
                    "resourceAlias/ROOT", "ROOT", "container",
                    cloud.resource("resource/1", "Report.pdf", "file", size = 1234) + "," +
                        cloud.resource("resource/2", "Holidays", "container")
                )
            )
        }
        cloud.answer("GET /restfs/resource/2") {
            cloud.json(cloud.resource("resource/2", "Holidays", "container", cloud.resource("resource/3", "Beach.jpg", "file", size = 99)))
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), ResourceBrowserActivity::class.java)
            .putExtra(ResourceBrowserActivity.KEY_RES_ID, "resourceAlias/ROOT")
            .putExtra(ResourceBrowserActivity.KEY_RES_NAME, "Files")
        val activity = Robolectric.buildActivity(ResourceBrowserActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(com.meltarix.portal.android.onlinestorage.module.R.id.recycler_view)

        cloud.until { texts(list).containsAll(listOf("Report.pdf", "Holidays")) }
        val listing = cloud.requested("GET /restfs/resourceAlias/ROOT").first()
        assertEquals("Bearer cloud-token", listing.getHeader("Authorization"))
        assertEquals(activity.getString(com.meltarix.portal.android.onlinestorage.module.R.string.cloud_restfs_api_key), listing.getHeader("X-UI-API-KEY"))

        val folderRow = (0 until list.childCount).map { list.getChildAt(it) }.first { "Holidays" in texts(it) }
        folderRow.performClick()
        cloud.until { texts(list) == texts(list).filter { it != "Report.pdf" } && "Beach.jpg" in texts(list) }
    }
}
