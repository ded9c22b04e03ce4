package com.velrolia.android.sdk

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Advertising (J27): a tapped Adition ad opens its landing page in AditionActivity, the ad SDK's
 * in-app browser, which the close button leaves.
 */
@RunWith(RobolectricTestRunner::class)
class AditionActivityTest {

    private fun start(url: String) = Robolectric.buildActivity(
        AditionActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), AditionActivity::class.java).putExtra("url", url)
    ).setup().get()

    @Test
    fun landingPageIsShownUntilClosed() {
        val activity = start("https://ads.example.com/landing")
        assertEquals("https://ads.example.com/landing", shadowOf(activity.wv).lastLoadedUrl)

        activity.cancel.performClick()
        assertTrue(activity.isFinishing)
    }

    /** An ad without a landing page leaves nothing to show. */
    @Test
    fun emptyAddressClosesAtOnce() {
        assertTrue(start("").isFinishing)
    }
}
