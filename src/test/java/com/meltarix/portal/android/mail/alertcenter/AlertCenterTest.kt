/*
 * Holds four tests on the alert center and related screens. Two of them start from a ContextServer
 * whose service directory names the service under test. They build real activities and pump the
 * main looper in loops with a time limit until the checked state appears. The other two host a
 * Compose screen in a plain ComponentActivity. One checks that LaunchOnResume reports the
 * composition current at each resume. The other reads a blocked-login screen's clickable nodes
 * through the semantics tree.
 */
package com.meltarix.portal.android.mail.alertcenter

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.dp
import com.meltarix.davsync.syncservice.bindsSyncSetupServices
import com.meltarix.portal.android.mail.alertcenter.ui.account_notification.AlertCenterState
import com.meltarix.portal.android.mail.alertcenter.ui.activity.AlertCenterAccountNotificationsActivity
import com.meltarix.portal.android.mail.alertcenter.ui.upp.UppActivity
import com.meltarix.portal.android.mail.alertcenter.ui.util.composables.LaunchOnResume
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.mail.account.data.AccountBrand
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.securityverification.type.SecurityInitiatingSource
import com.meltarix.portal.android.securityverification.type.SecuritySubtype
import com.meltarix.portal.android.securityverification.ui.composable.BlockLoginStepScreen
import com.meltarix.portal.android.securityverification.ui.model.VerificationProcessState
import com.meltarix.portal.android.securityverification.ui.model.VerificationScreenContext
import com.meltarix.portal.authentication.network.ContextServer
import com.meltarix.portal.cocosconfig.network.ConfigDocument
import com.meltarix.portal.cocosconfig.network.FeaturesJson
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.manager.AlertCenterFeatureConfigBlock
import com.meltarix.portal.ui.preferences.AccountSettingsActivity
import com.meltarix.portal.ui.preferences.AccountSettingsFragment
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/**
 * Alert center (J30): with the alert center switched on by the app configuration, a pay-mail
 * account's settings open its account notifications, which list the alert items of the account's
 * alert-center service; an alert's permission route (UppActivity) shows the account's permission
 * play-out.
 */
@RunWith(RobolectricTestRunner::class)
class AlertCenterTest {

    @Test
    fun accountSettingsOpenTheAccountsAlerts() {
        // One unread security alert, whose title the alert list must show.
        val alerts = """{"content":[{"lastUpdated":1700000000000,"name":"pw","title":"Password changed","text":"Was it you?",
            "target":"urn:security","priority":1,"state":"UNREAD","category":"security"}]}"""
        // The handler answers only /alertitems and /metainfo and returns null for any other path.
        // The account is a pay-mail account.
        ContextServer({ url -> """"paymail":true,"AlertCenter":{"baseURI":"$url","at-hint":"svc"}""" }) { request ->
            when (request.path) {
                "/alertitems" -> MockResponse().setBody(alerts)
                "/metainfo" -> MockResponse().setBody("""{"unreadCounter":1}""")
                else -> null
            }
        }.use { server ->
            ComponentProvider.getApplicationComponent().getCocosCommandProvider().cocosConfigHandler.availableConfigBlocks
                .filterIsInstance<AlertCenterFeatureConfigBlock>().single()
                .persistConfiguration(ConfigDocument(features = FeaturesJson(alertCenterEnabled = true)))
            ShadowChoreographer.setPaused(true)
            val app = RuntimeEnvironment.getApplication()

            bindsSyncSetupServices()
            val settings = Robolectric.buildActivity(
                AccountSettingsActivity::class.java,
                Intent(app, AccountSettingsActivity::class.java).putExtra("ACCOUNT_UUID", server.account.uuid),
            ).setup().get()
            // Idling lets the settings fragment attach and build its preferences before the row is
            // read.
            shadowOf(Looper.getMainLooper()).idle()
            // single fails unless exactly one AccountSettingsFragment is attached.
            val row = (settings.supportFragmentManager.fragments.single { it is AccountSettingsFragment } as AccountSettingsFragment)
                .alertCenterPreference!!
            assertTrue(row.isVisible)
            // Calling the row's click handler directly starts the next activity, which Robolectric
            // records instead of launching.
            row.onClick!!()

            val opened = shadowOf(settings).nextStartedActivity
            assertEquals(AlertCenterAccountNotificationsActivity::class.java.name, opened.component!!.className)
            // The alert center is built from the recorded intent itself, so it keeps the same
            // extras.
            val alertCenter = Robolectric.buildActivity(AlertCenterAccountNotificationsActivity::class.java, opened).setup().get()
            val deadline = System.currentTimeMillis() + 5_000
            // The loop allows up to 5 s of real time for the alerts to load.
            while (alertCenter.viewModel.alertsState.value !is AlertCenterState.Success && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
            }
            // The cast throws if the state had not become Success before the deadline.
            val state = alertCenter.viewModel.alertsState.value as AlertCenterState.Success
            assertEquals(listOf("Password changed"), state.activeAlerts.map { it.title })
        }
    }

    @Test
    fun uppActivityShowsThePermissionPlayOut() {
        // The landing URI holds a <mobileOs> placeholder, and the URL asserted below has it
        // replaced by android.
        ContextServer({ """"PermissionPlayoutPlatform":{"landingURI":"https://ppp.example/<mobileOs>/","at-hint":"svc"}""" }) { null }.use { server ->
            val app = RuntimeEnvironment.getApplication()
            val upp = Robolectric.buildActivity(
                UppActivity::class.java,
                Intent(app, UppActivity::class.java).putExtra("accountUuid", server.account.uuid).putExtra("forceContent", "privacy"),
            ).setup().get()

            val deadline = System.currentTimeMillis() + 10_000
            // The loop waits up to 10 s for the fragment to be added under the
            // PermissionPlayOutDialogFragment tag.
            while (upp.supportFragmentManager.findFragmentByTag("PermissionPlayOutDialogFragment") == null && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
            }
            val playOut = upp.supportFragmentManager.findFragmentByTag("PermissionPlayOutDialogFragment")
            assertNotNull(playOut)
            // The fragment must sit in the alert-center host container.
            assertEquals(R.id.host_container_alert_center, playOut!!.id)
            // The layer opens the account's permission page, as the service directory names it for this platform.
            assertEquals("https://ppp.example/android/", shadowOf(playOut.requireView().findViewById<WebView>(R.id.permission_play_out_web_view)).lastLoadedUrl)
        }
    }

    @Test
    fun resumeReportsTheLatestComposition() {
        // shown is Compose state, so changing it recomposes, and alerts captures the value for
        // that composition.
        val shown = mutableStateOf("first")
        val reported = mutableListOf<String>()
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        screen.get().setContent { val alerts = shown.value; LaunchOnResume { reported += alerts } }
        shadowOf(Looper.getMainLooper()).idle()
        shown.value = "second"
        shadowOf(Looper.getMainLooper()).idle()
        // Pausing and resuming fires LaunchOnResume again. The list holds first from the initial
        // resume and second from this one, not a repeat of first.
        screen.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("first", "second"), reported)
    }

    @Test
    fun blockedNewLoginLabelsBothButtons() {
        // A started verification for an unverified login, with the login-blocked screen context.
        val started = VerificationProcessState.Started(
            AccountId("u1", 1), AccountBrand.MAILCOM, "user", SecuritySubtype.UNVERIFIED_LOGIN,
            SecurityInitiatingSource.PROMPT, "p1", null, VerificationScreenContext.LoginBlocked, false,
        )
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The screen receives 800.dp, the started state and two empty callbacks.
        screen.setContent { LooksTheme { BlockLoginStepScreen(800.dp, started, {}, {}) } }
        shadowOf(Looper.getMainLooper()).idle()
        // The ComposeView under the content root wraps a view that implements ViewRootForTest,
        // which exposes the semantics tree.
        val root = (screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView).getChildAt(0) as ViewRootForTest
        // Passing true asks for the merged tree, so each button's label text is merged into its
        // clickable node.
        val buttons = root.semanticsOwner.getAllSemanticsNodes(true).filter { SemanticsActions.OnClick in it.config }
        // The labels are read in semantics-tree order: CHANGE PASSWORD first, then GO TO MAILBOX.
        assertEquals(listOf("CHANGE PASSWORD", "GO TO MAILBOX"), buttons.map { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() })
    }
}
