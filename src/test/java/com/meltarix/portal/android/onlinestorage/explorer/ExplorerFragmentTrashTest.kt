package com.meltarix.portal.android.onlinestorage.explorer

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.android.onlinestorage.CloudServer
import com.meltarix.portal.android.onlinestorage.activity.ResourceBrowserActivity
import com.meltarix.portal.android.onlinestorage.module.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Deleting a file from the browser's row menu moves it into the RestFS trash (J19). */
@RunWith(RobolectricTestRunner::class)
class ExplorerFragmentTrashTest {
    @get:Rule
    val cloud = CloudServer()

    @Test
    fun deleteFromTheRowMenuMovesTheFileIntoTheTrash() {
        cloud.answer("GET /restfs/resourceAlias/ROOT") {
            cloud.json(cloud.resource("resourceAlias/ROOT", "ROOT", "container", cloud.resource("resource/1", "Report.pdf", "file", size = 1234)))
        }
        cloud.answer("POST /restfs/resourceAlias/TRASH/children/move") { cloud.json("{}") }
        val intent = Intent(RuntimeEnvironment.getApplication(), ResourceBrowserActivity::class.java)
            .putExtra(ResourceBrowserActivity.KEY_RES_ID, "resourceAlias/ROOT")
            .putExtra(ResourceBrowserActivity.KEY_RES_NAME, "Files")
        val activity = Robolectric.buildActivity(ResourceBrowserActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        cloud.until { "Report.pdf" in cloud.texts(list) }

        cloud.chooseInRowMenu(list, "Report.pdf", R.id.menu_delete)

        cloud.until { cloud.requested("POST /restfs/resourceAlias/TRASH/children/move").isNotEmpty() }
        val move = cloud.requested("POST /restfs/resourceAlias/TRASH/children/move").single()
        // The moved file is named relative to the trash's move URI.
        assertEquals("[\"../../../resource/1\"]", move.body.readUtf8())
        assertEquals("Bearer cloud-token", move.getHeader("Authorization"))
    }
}
