package com.meltarix.portal.android.onlinestorage.shares.link

import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.view.View
import com.meltarix.portal.android.onlinestorage.CloudServer
import com.meltarix.portal.android.onlinestorage.module.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Cloud share links (J22): a share link that no account of this app's brand can open offers the link for the browser. */
@RunWith(RobolectricTestRunner::class)
class ExternalShareActivityTest {
    @get:Rule
    val cloud = CloudServer()

    @Test
    fun aLinkNoAccountCanOpenIsOfferedForTheBrowser() {
        val link = Uri.parse("https://share.example.com/@owner/abc")
        val activity = Robolectric.buildActivity(ExternalShareActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup().get()

        // The only cloud account is of another brand than this app's.
        val title = activity.getString(R.string.cloud_external_share_log_in)
        cloud.until { cloud.texts(activity.window.decorView).contains(title) }
        activity.findViewById<View>(R.id.empty_state_action).performClick()

        // No browser is installed, so the link is put on the clipboard.
        val clipboard = activity.getSystemService(ClipboardManager::class.java)
        assertEquals(link, clipboard.primaryClip!!.getItemAt(0).uri)
    }
}
