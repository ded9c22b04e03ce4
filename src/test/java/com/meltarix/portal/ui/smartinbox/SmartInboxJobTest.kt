package com.meltarix.portal.ui.smartinbox

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import java.time.Duration
import com.meltarix.portal.account.Account
import com.meltarix.portal.android.mail.account.data.AccountBrand
import com.meltarix.portal.android.mail.account.data.AccountDraft
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.mail.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Smart Inbox permissions (J15): an account's Smart Inbox overview opens the Smart Inbox permission settings of that account, which show its permission switches. */
@RunWith(RobolectricTestRunner::class)
class SmartInboxJobTest {

    @Test
    fun overviewOpensTheAccountsPermissionSettings() {
        val preferences = ComponentProvider.getApplicationComponent().getPreferences()
        val account = Account(AccountDraft(AccountBrand.MAILCOM, "inbox-uuid", "user@example.com"))
        account.save(preferences, true)
        preferences.addNewAccount(account)
        val start = Intent(RuntimeEnvironment.getApplication(), SmartInboxSettingsOverviewActivity::class.java)
            .putExtra("ACCOUNT_UUID", "inbox-uuid")

        val overview = Robolectric.buildActivity(SmartInboxSettingsOverviewActivity::class.java, start).setup().get()
        // A tap waits until the permission request has answered (here: no service directory).
        val viewModel = ViewModelProvider(overview)[SmartInboxSettingsViewModel::class.java]
        val deadline = System.currentTimeMillis() + 60_000
        while (viewModel.isDoingNetworkRequest && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        overview.findViewById<View>(R.id.smartInboxSubtitleTextView).performClick()

        val settings = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(SmartInboxSettingsActivity::class.java.name, settings.component!!.className)
        assertEquals("inbox-uuid", settings.getStringExtra("ACCOUNT_UUID"))
        val screen = Robolectric.buildActivity(SmartInboxSettingsActivity::class.java, settings).setup().get()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.smartInboxSettingsView).visibility)
    }
}
