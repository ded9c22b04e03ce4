/*
 * Checks the cloud file browser opened on the root alias. It lists the folder's children from
 * RestFS and sends the cloud token and API key with the listing request. Tapping a folder's row
 * opens that subfolder. The CloudServer rule's answers stand in for RestFS, rows are found by the
 * texts they show, and the looper runs until the list changes.
 */
package com.meltarix.portal.android.onlinestorage.activity

import android.content.Intent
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

    @Test
    fun listsTheFolderFromRestFsAndOpensASubfolder() {
        // The root holds one file and one folder, nested as children in the JSON that
        // CloudServer.resource builds.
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

        cloud.until { cloud.texts(list).containsAll(listOf("Report.pdf", "Holidays")) }
        // The expected bearer token is the one the rule stored under cloud_scope, the scope its
        // mobile context maps RestFS's at-hint to.
        val listing = cloud.requested("GET /restfs/resourceAlias/ROOT").first()
        assertEquals("Bearer cloud-token", listing.getHeader("Authorization"))
        assertEquals(activity.getString(com.meltarix.portal.android.onlinestorage.module.R.string.cloud_restfs_api_key), listing.getHeader("X-UI-API-KEY"))

        val folderRow = (0 until list.childCount).map { list.getChildAt(it) }.first { "Holidays" in cloud.texts(it) }
        folderRow.performClick()
        // Holds once Report.pdf is gone and Beach.jpg is shown, meaning the subfolder's listing
        // has replaced the root's.
        cloud.until { cloud.texts(list) == cloud.texts(list).filter { it != "Report.pdf" } && "Beach.jpg" in cloud.texts(list) }
    }
}
