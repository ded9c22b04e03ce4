/*
 * One test runs the app start twice in a single process. Without an account, the first
 * HostActivity finishes and starts AuthenticationMainActivity. The test then creates and stores an
 * account as the login would, starts HostActivity again, and expects a MailListFragment inside
 * MainFragment. It then selects navigation position 1, waits for the cloud tab and the cloud
 * drawer fragment, and clicks each drawer entry, checking which activity each click starts. The
 * CloudServer rule provides the cloud backend for that part.
 */
package com.meltarix.portal.ui

import android.os.Looper
import android.view.View
import com.meltarix.portal.android.mail.account.data.AccountBrand
import com.meltarix.portal.android.mail.account.data.AccountDraft
import com.meltarix.portal.android.mail.login.mainscreen.AuthenticationMainActivity
import com.meltarix.portal.android.onlinestorage.CloudServer
import com.meltarix.portal.android.onlinestorage.fragment.navigation.NavigationDrawerFragment as CloudDrawerFragment
import com.meltarix.portal.android.onlinestorage.module.R as CloudR
import com.meltarix.portal.android.onlinestorage.photobackup.ui.activation.PhotoBackupActivationActivity
import com.meltarix.portal.android.onlinestorage.preferences.about.AboutActivity
import com.meltarix.portal.android.onlinestorage.preferences.help.HelpAndFeedbackActivity
import com.meltarix.portal.android.onlinestorage.preferences.settings.SettingsActivity
import com.meltarix.portal.authentication.AuthenticationModule
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.mail.R
import com.meltarix.portal.mail.maillist.view.MailListFragment
import com.meltarix.portal.modules.ModuleType
import com.meltarix.portal.ui.hostactivity.HostActivityViewModel
import com.meltarix.portal.ui.main.MainFragment
import java.time.Duration
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** App start (J01): the launcher activity hosts the modules, or sends a first start to login. */
@RunWith(RobolectricTestRunner::class)
class HostActivityTest {
    // The cloud's storage account (the mail account's sign-in clients are not shipped) and its RestFS.
    @get:Rule
    val cloud = CloudServer()

    // One test: the application's graph lives in statics, built once per process.
    @Test
    fun firstStartGoesToLoginThenTheHostShowsTheMailListAndSwitchesToTheCloud() {
        // Only create() is run, since the first start's decision shows there: the activity is
        // already finishing.
        val first = Robolectric.buildActivity(HostActivity::class.java).create().get()
        assertTrue(first.isFinishing)
        assertEquals(
            AuthenticationMainActivity::class.java.name,
            shadowOf(first).nextStartedActivity.component!!.className,
        )

        // The account as the login's account set-up leaves it.
        val preferences = ComponentProvider.getApplicationComponent().getPreferences()
        // The new account gets a random uuid. It is saved, added to the account list and marked
        // last used before the host starts again.
        val account = AuthenticationModule.authenticationComponent.provideModuleAdapter()
            .createNewAccount(AccountDraft(AccountBrand.MAILCOM, UUID.randomUUID().toString(), "user@example.com"))
        account.save(preferences)
        preferences.addNewAccount(account)
        preferences.setLastUsedAccountId(account.id)
        // With the choreographer paused, frame callbacks run only as the main looper's clock moves
        // forward, which the idleFor calls below do.
        ShadowChoreographer.setPaused(true)

        // setup() drives the activity through create, start, resume and visible.
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val main = activity.getCurrentMainFragment() as MainFragment
        assertTrue(main.childFragmentManager.fragments.any { it is MailListFragment })

        // Selects navigation position 1; the position is checked below to belong to the online
        // storage module.
        activity.viewModel.handleAction(HostActivityViewModel.NovaNavAction.SelectItem(1, 0))
        // The cloud access gate reads the remote configuration on the IO dispatcher.
        val tabTwo = activity.findViewById<View>(R.id.tab_two)
        // Up to 100 rounds, each idling the looper and sleeping 20 ms of real time so that the IO
        // work can post back. The assertions below check the outcome either way.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (tabTwo.visibility == View.VISIBLE) break
            Thread.sleep(20)
        }

        // Position 1 is expected to map to online storage, shown in tab_two while tab_one is
        // hidden.
        assertEquals(ModuleType.ONLINE_STORAGE, activity.moduleForNavPosition(1)!!.moduleType)
        assertEquals(View.VISIBLE, tabTwo.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tab_one).visibility)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.tab_two) != null)

        // The cloud's drawer, put in after the tab shows: each entry opens its screen.
        val drawer = activity.findViewById<View>(R.id.navigation_drawer_container)
        // Each round advances the clock by 16 ms, so the paused choreographer can run a frame
        // before the drawer container is checked.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            if (activity.supportFragmentManager.findFragmentById(R.id.navigation_drawer_container) is CloudDrawerFragment) break
            Thread.sleep(20)
        }
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.navigation_drawer_container) is CloudDrawerFragment)
        // The drawer is opened and the looper drained before its open state is read.
        activity.openDrawer(false)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.navigationDrawer.isDrawerOpen(drawer))
        // nextStartedActivity consumes the started intent, so each assertion sees only the
        // activity started by its own click.
        mapOf(
            CloudR.id.drawer_item_autoupload to PhotoBackupActivationActivity::class.java,
            CloudR.id.drawer_item_settings to SettingsActivity::class.java,
            CloudR.id.drawer_item_help_and_feedback to HelpAndFeedbackActivity::class.java,
            CloudR.id.drawer_item_about to AboutActivity::class.java,
        ).forEach { (item, screen) ->
            drawer.findViewById<View>(item).performClick()
            assertEquals(screen.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }
    }
}
