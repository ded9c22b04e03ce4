package com.meltarix.portal.android.mail.welcometour.ui

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.account.Account
import com.meltarix.portal.android.mail.account.data.AccountBrand
import com.meltarix.portal.android.mail.account.data.AccountDraft
import com.meltarix.portal.android.mail.welcometour.domain.model.ActionId
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.ui.HostActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** Welcome tour (J31): after a login the tour shows its pages for the new account, and its closing page leads to the account's inbox. */
@RunWith(RobolectricTestRunner::class)
class WelcomeTourJobTest {

    @Test
    fun tourLeadsToTheInbox() {
        val preferences = ComponentProvider.getApplicationComponent().getPreferences()
        val account = Account(AccountDraft(AccountBrand.MAILCOM, "tour-uuid", "user@example.com"))
        account.save(preferences, true)
        preferences.addNewAccount(account)
        preferences.setLastUsedAccountId(account.id)

        ShadowChoreographer.setPaused(true)
        val tour = Robolectric.buildActivity(WelcomeTourActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(tour)[WelcomeTourViewModel::class.java]
        val deadline = System.currentTimeMillis() + 60_000
        while (viewModel.isLoading.value && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        val pages = viewModel.uiScreens.value.size
        assertTrue(pages > 0)

        // A tap within half a second of a page's showing counts as a double tap and is ignored:
        // the page gets a second to show, and another before the tap.
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofSeconds(1))
        looper.idleFor(Duration.ofSeconds(1))
        // A mail.com account without other pages gets the closing page alone.
        assertEquals(pages - 1, viewModel.currentIndex.value)
        viewModel.onButtonClicked(ActionId.GO_TO_INBOX)
        looper.idle()

        val inbox = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(HostActivity::class.java.name, inbox.component!!.className)
        assertEquals(account.id, inbox.getLongExtra("MailListFragment.AccountId", -1))
        assertTrue(tour.isFinishing)
    }
}
