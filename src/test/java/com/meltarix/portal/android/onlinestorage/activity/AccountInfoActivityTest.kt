/*
 * Checks that the cloud account info screen shows the account holder's name and storage totals
 * taken from RestFS's user info. The CloudServer rule starts the local server and selects the
 * account before the test. The test then replaces the user info answer, opens the screen and runs
 * the main looper until the expected texts appear.
 */
package com.meltarix.portal.android.onlinestorage.activity

import com.meltarix.portal.android.onlinestorage.CloudServer
import com.meltarix.portal.android.onlinestorage.module.R
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Cloud account info: the account and its storage, as RestFS's user info gives them (J24). */
@RunWith(RobolectricTestRunner::class)
class AccountInfoActivityTest {
    @get:Rule
    val cloud = CloudServer()

    @Test
    fun showsTheAccountAndItsStorageFromRestFs() {
        // Answers are kept in a map keyed by prefix, so this entry takes the place of the rule's
        // default user info answer.
        cloud.answer("GET /restfs/userinfo") {
            // 10737418240 is 10 × 1024³ bytes and 3221225472 is 3 × 1024³. The test expects max to
            // show as 10 GB overall and the difference, 7 GB, as available.
            val quota = """{"current":3221225472,"max":10737418240}"""
            cloud.json(
                """{"aliases":{},"quotas":{"contentSize":$quota,"guestTraffic":$quota,"numberResource":$quota,""" +
                    """"userTrafficDownload":$quota,"userTrafficUpload":$quota}}"""
            )
        }

        val activity = Robolectric.buildActivity(AccountInfoActivity::class.java).setup().get()

        val overall = activity.getString(R.string.cloud_dialog_account_info_storage_overall_text, "10 GB")
        val available = activity.getString(R.string.cloud_dialog_account_info_storage_available_text, "7 GB")
        cloud.until { cloud.texts(activity.window.decorView).containsAll(listOf("Ann Smith", overall, available)) }
        // Shows that the screen asked RestFS for the user info at least once.
        assertTrue(cloud.requested("GET /restfs/userinfo").isNotEmpty())
    }
}
