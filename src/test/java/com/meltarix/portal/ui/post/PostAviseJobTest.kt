/*
 * Checks two exits of PostAviseWebviewActivity. A TAN link whose email parameter names no stored
 * account is passed on unchanged to a browser, and the screen finishes. A screen started for an
 * unknown account id starts AccountSettingsActivity.
 */
package com.meltarix.portal.ui.post

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import com.meltarix.portal.ui.preferences.AccountSettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** PostAvise web view (J38): a post-avise TAN link for an address that is none of the app's accounts is handed to the browser, and the screen closes. */
@RunWith(RobolectricTestRunner::class)
class PostAviseJobTest {

    @Test
    fun tanLinkOfAnotherAddressOpensInTheBrowser() {
        val app = RuntimeEnvironment.getApplication()
        // A fake browser is registered twice in the shadow package manager: once for viewing an
        // http URI and once as a launcher entry of its package. Either way of finding a browser
        // then resolves to it.
        val browser = ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "org.example.browser"; name = "org.example.browser.Main" }
        }
        val packageManager = shadowOf(app.packageManager)
        packageManager.addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse("http://")), browser)
        packageManager.addResolveInfoForIntent(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("org.example.browser"),
            browser,
        )
        val link = Uri.parse("https://postavise.example.com/code?email=someone%40example.org&tan=123")

        val screen = Robolectric.buildActivity(PostAviseWebviewActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val opened = shadowOf(app).nextStartedActivity
        assertEquals("org.example.browser", opened.component!!.packageName)
        assertEquals(link, opened.data)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun screenOpenedForAnAccountGoesBackToItsAccountSettings() {
        // No account has this id: the page cannot open, and the screen leaves to its parent.
        val intent = PostAviseWebviewActivity.getIntent(RuntimeEnvironment.getApplication(), 404L, "settings")
        val screen = Robolectric.buildActivity(PostAviseWebviewActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // nextStartedActivity is null when nothing was started, which makes the compared class
        // name null and the check fail.
        assertEquals(AccountSettingsActivity::class.java.name, shadowOf(screen).nextStartedActivity?.component?.className)
    }
}
