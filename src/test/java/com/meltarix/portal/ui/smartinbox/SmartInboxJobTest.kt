/*
 * Exercises the Smart Inbox settings screens and the permission refresh worker under Robolectric.
 * The screens get their account from the ACCOUNT_UUID extra. One test either saves a local account
 * or uses the account of a ContextServer, whose PermissionCenter entry answers with two permission
 * states and queues every posted body. Network-bound work is awaited by loops that advance the
 * main looper in 100 ms steps for up to 60 s of wall time. Started activities are popped from the
 * shadow application, so each check sees the intent of the latest click. The last test enqueues
 * refreshes for two account ids and reads their WorkManager states by tag.
 */
package com.meltarix.portal.ui.smartinbox

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import java.time.Duration
import com.meltarix.portal.WebViewApkFeatures
import com.meltarix.portal.account.Account
import com.meltarix.portal.android.mail.account.data.AccountBrand
import com.meltarix.portal.android.mail.account.data.AccountDraft
import com.meltarix.portal.authentication.network.ContextServer
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.mail.R
import com.meltarix.portal.ui.preferences.AccountSettingsActivity
import com.meltarix.portal.worker.PacsRequestWorker
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Smart Inbox permissions (J15): an account's Smart Inbox overview opens the Smart Inbox permission settings of that account, which show its permission switches in the states that the permission service gives, revoke an active one on a tap, and open the privacy notice of the account's brand. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [WebViewApkFeatures::class], instrumentedPackages = ["androidx.webkit"])
class SmartInboxJobTest {

    @Test
    fun overviewOpensTheAccountsPermissionSettings() {
        val preferences = ComponentProvider.getApplicationComponent().getPreferences()
        val account = Account(AccountDraft(AccountBrand.GMXNET, "inbox-uuid", "user@gmx.net"))
        account.save(preferences, true)
        preferences.addNewAccount(account)
        val start = Intent(RuntimeEnvironment.getApplication(), SmartInboxSettingsOverviewActivity::class.java)
            .putExtra("ACCOUNT_UUID", "inbox-uuid")

        val overview = Robolectric.buildActivity(SmartInboxSettingsOverviewActivity::class.java, start).setup().get()
        // A tap waits until the permission request has answered (here: no service directory).
        val viewModel = ViewModelProvider(overview)[SmartInboxSettingsViewModel::class.java]
        // The loop ends at the deadline even if the flag is still set. Each step advances the
        // looper clock by 100 ms, so delayed callbacks run as well.
        val deadline = System.currentTimeMillis() + 60_000
        while (viewModel.isDoingNetworkRequest && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        overview.findViewById<View>(R.id.smartInboxSubtitleTextView).performClick()

        val settings = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(SmartInboxSettingsActivity::class.java.name, settings.component!!.className)
        assertEquals("inbox-uuid", settings.getStringExtra("ACCOUNT_UUID"))
        // The settings screen is built from the very intent the overview started, so it gets the
        // same uuid.
        val screen = Robolectric.buildActivity(SmartInboxSettingsActivity::class.java, settings).setup().get()
        val switchView = screen.findViewById<View>(R.id.smartInboxSettingsView)
        // The permission switch row is shown even though no service answered for this account.
        assertEquals(View.VISIBLE, switchView.visibility)

        switchView.findViewById<View>(R.id.smartInboxSettingsLinkButton).performClick()
        val notice = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val page = Robolectric.buildActivity(SmartInboxPrivacyActivity::class.java, notice).setup().get()
        // Here the expected notice URL is a fixed literal, not a string resource as in the other
        // screens' checks.
        assertEquals("https://example.com/privacy/smart-inbox", shadowOf(page.findViewById<WebView>(R.id.webview_privacy)).lastLoadedUrl)
    }

    @Test
    fun switchesShowTheServersStatesAndATapRevokes() {
        val posted = LinkedBlockingQueue<String>()
        // Every POST is answered empty and its body is queued for the test thread. The permission
        // list request reports SI_SMART_INBOX as VALID and SI_MANUAL as INVALID. Everything else
        // falls to the server's defaults.
        ContextServer({ url -> """"PermissionCenter":{"baseURI":"${url}perm/","at-hint":"svc"}""" }) { request ->
            when {
                request.method == "POST" -> MockResponse().also { posted.add(request.body.readUtf8()) }
                request.path!!.startsWith("/perm/accounts/accountId/permissions") -> MockResponse().setBody(
                    """{"content":[{"permissionType":"SI_SMART_INBOX","status":"VALID","version":"1.3.0"},""" +
                        """{"permissionType":"SI_MANUAL","status":"INVALID","version":"1.0.3"}]}""")
                else -> null
            }
        }.use { server ->
            val start = Intent(RuntimeEnvironment.getApplication(), SmartInboxSettingsActivity::class.java)
                .putExtra("ACCOUNT_UUID", server.account.uuid)
            val screen = Robolectric.buildActivity(SmartInboxSettingsActivity::class.java, start).setup().get()
            val smartInbox = screen.findViewById<View>(R.id.smartInboxSettingsView)
            val box = smartInbox.findViewById<CheckBox>(R.id.smartInboxSettingsCheckbox)
            val deadline = System.currentTimeMillis() + 60_000
            // The checkbox is set only once the permission answer has reached the screen, so the
            // loop waits for it.
            while (!box.isChecked && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            }
            assertTrue(box.isChecked)
            // The second switch row is expected unchecked, matching the INVALID entry in the
            // answer.
            assertFalse(screen.findViewById<View>(R.id.qualitySmartInboxSettingsView).findViewById<CheckBox>(R.id.smartInboxSettingsCheckbox).isChecked)

            // Tapping an active switch's header posts a revoke. poll waits up to 60 s, and the !!
            // fails the test if nothing was posted.
            smartInbox.findViewById<View>(R.id.smartInboxSettingsHeaderWrapper).performClick()
            val revoke = posted.poll(60, TimeUnit.SECONDS)!!
            // The type and the INVALID status must sit next to each other in this order in the
            // posted JSON.
            assertTrue(revoke, revoke.contains("\"permissionType\":\"SI_SMART_INBOX\",\"status\":\"INVALID\""))
        }
    }

    @Test
    fun privacyLinkOfABrandWithoutANoticeOpensNothing() {
        val preferences = ComponentProvider.getApplicationComponent().getPreferences()
        // This brand is expected to have no Smart Inbox privacy notice, so the link click below
        // must start no activity.
        val account = Account(AccountDraft(AccountBrand.GMXCOM, "gmxcom-uuid", "user@gmx.com"))
        account.save(preferences, true)
        preferences.addNewAccount(account)
        val start = Intent(RuntimeEnvironment.getApplication(), SmartInboxSettingsActivity::class.java)
            .putExtra("ACCOUNT_UUID", "gmxcom-uuid")
        val screen = Robolectric.buildActivity(SmartInboxSettingsActivity::class.java, start).setup().get()

        screen.findViewById<View>(R.id.smartInboxSettingsView).findViewById<View>(R.id.smartInboxSettingsLinkButton).performClick()

        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun overviewWithoutAnAccountGoesBackToTheAccountSettings() {
        // Built with no intent extras, so there is no account uuid to resolve.
        Robolectric.buildActivity(SmartInboxSettingsOverviewActivity::class.java).setup()

        val parent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(AccountSettingsActivity::class.java.name, parent.component!!.className)
        assertTrue(parent.getBooleanExtra("no_matching_account", false))
    }

    @Test
    fun permissionRefreshesOfTwoAccountsBothStayQueued() {
        val app = RuntimeEnvironment.getApplication()
        // Two refreshes, for account ids 1 and 2. The test expects both to stay queued rather than
        // one replacing the other.
        PacsRequestWorker.Enqueuer(app).enqueue(1L, true)
        PacsRequestWorker.Enqueuer(app).enqueue(2L, true)

        val work = WorkManager.getInstance(app)
        val deadline = System.currentTimeMillis() + 60_000
        // Work infos appear asynchronously. The loop idles the looper until two exist under the
        // worker's class-name tag, or 60 s pass.
        while (work.getWorkInfosByTag(PacsRequestWorker::class.java.name).get().size < 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        val states = work.getWorkInfosByTag(PacsRequestWorker::class.java.name).get().map { it.state }
        // Both entries must still be ENQUEUED. A cancelled or replaced refresh would show up as a
        // different state or a missing entry.
        assertEquals(listOf(WorkInfo.State.ENQUEUED, WorkInfo.State.ENQUEUED), states)
    }
}
