package com.meltarix.portal.ui

import android.os.Looper
import com.meltarix.portal.android.mail.account.data.AccountBrand
import com.meltarix.portal.android.mail.account.data.AccountDraft
import com.meltarix.portal.android.mail.login.mainscreen.AuthenticationMainActivity
import com.meltarix.portal.authentication.AuthenticationModule
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.mail.maillist.view.MailListFragment
import com.meltarix.portal.ui.main.MainFragment
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** App start (J01): the launcher activity hosts the modules, or sends a first start to login. */
@RunWith(RobolectricTestRunner::class)
class HostActivityTest {

    @Test
    fun withoutAccountTheStartGoesToLogin() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).create().get()

        assertTrue(activity.isFinishing)
        assertEquals(
            AuthenticationMainActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component!!.className,
        )
    }

    @Test
    fun withAccountTheMailModuleShowsItsMailList() {
        // The account as the login's account set-up leaves it.
        val preferences = ComponentProvider.getApplicationComponent().getPreferences()
        val account = AuthenticationModule.authenticationComponent.provideModuleAdapter()
            .createNewAccount(AccountDraft(AccountBrand.MAILCOM, UUID.randomUUID().toString(), "user@example.com"))
        account.save(preferences)
        preferences.addNewAccount(account)
        preferences.setLastUsedAccountId(account.id)
        ShadowChoreographer.setPaused(true)

        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val main = activity.getCurrentMainFragment() as MainFragment
        assertTrue(main.childFragmentManager.fragments.any { it is MailListFragment })
    }
}
