package com.meltarix.portal.ui.settings

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.davsync.syncservice.bindsSyncSetupServices
import com.meltarix.portal.account.Account
import com.meltarix.portal.android.mail.account.data.AccountBrand
import com.meltarix.portal.android.mail.account.data.AccountDraft
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.mail.R
import com.meltarix.portal.ui.preferences.AccountSettingsActivity
import com.meltarix.portal.ui.preferences.GeneralSettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Settings (J14): the settings overview lists the stored accounts and opens the general settings and an account's own settings, which open for that account. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobTest {

    @Test
    fun overviewOpensGeneralAndAccountSettings() {
        val preferences = ComponentProvider.getApplicationComponent().getPreferences()
        val account = Account(AccountDraft(AccountBrand.MAILCOM, "account-uuid", "user@example.com"))
        account.save(preferences, true)
        preferences.addNewAccount(account)
        val application = shadowOf(RuntimeEnvironment.getApplication())

        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        settings.findViewById<TextView>(R.id.settings_general_settings).performClick()
        assertEquals(GeneralSettingsActivity::class.java.name, application.nextStartedActivity.component!!.className)
        Robolectric.buildActivity(GeneralSettingsActivity::class.java).setup()

        val list = settings.findViewById<RecyclerView>(R.id.settings_account_list)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("user@example.com", row.findViewById<TextView>(R.id.settings_account_email).text.toString())
        row.performClick()
        val accountSettings = application.nextStartedActivity
        assertEquals("account-uuid", accountSettings.getStringExtra("ACCOUNT_UUID"))
        bindsSyncSetupServices()
        val opened = Robolectric.buildActivity(AccountSettingsActivity::class.java, accountSettings).setup().get()
        assertFalse(opened.isFinishing)
    }
}
