/*
 * Drives the settings screens under Robolectric and follows each click to the intent it starts,
 * popped from the shadow application one at a time. The first test saves an account and finds it
 * in the overview's list. It opens that account's settings by uuid and checks a signature change
 * in three places: the preferences storage, the identity repository and the preference summary.
 * Other tests cover four more cases. They rebuild the overview from saved state to see a restored
 * removal dialog dismissed. They follow the about screen's privacy preference to the URL its web
 * view loads. They start account settings with an unknown uuid to check the redirect back to the
 * overview.
 */
package com.meltarix.portal.ui.settings

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.webkit.WebView
import android.widget.TextView
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.davsync.syncservice.bindsSyncSetupServices
import com.meltarix.portal.WebViewApkFeatures
import com.meltarix.portal.account.Account
import com.meltarix.portal.android.mail.account.data.AccountBrand
import com.meltarix.portal.android.mail.account.data.AccountDraft
import com.meltarix.portal.android.mail.compose.ComposeModule
import com.meltarix.portal.android.mail.compose.identities.Identity
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.mail.R
import com.meltarix.portal.ui.preferences.AboutActivity
import com.meltarix.portal.ui.preferences.AboutPreferenceFragment
import com.meltarix.portal.ui.preferences.AccountSettingsActivity
import com.meltarix.portal.ui.preferences.AccountSettingsFragment
import com.meltarix.portal.ui.preferences.DataPrivacyActivity
import com.meltarix.portal.ui.preferences.GeneralSettingsActivity
import com.meltarix.portal.util.viewmodel.Event
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** Settings (J14): the settings overview lists the stored accounts and opens the general settings and an account's own settings, which open for that account and store an edited signature on the account and its identities, which new mails take; the about screen opens the privacy page that the resources give. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [WebViewApkFeatures::class], instrumentedPackages = ["androidx.webkit"])
class SettingsJobTest {

    @Test
    fun overviewOpensGeneralAndAccountSettings() {
        val preferences = ComponentProvider.getApplicationComponent().getPreferences()
        val account = Account(AccountDraft(AccountBrand.MAILCOM, "account-uuid", "user@example.com"))
        // The account is saved before it is registered, so the overview's list and the account
        // settings can find it by uuid.
        account.save(preferences, true)
        preferences.addNewAccount(account)
        val application = shadowOf(RuntimeEnvironment.getApplication())

        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // Runs the work posted to the main looper during setup, such as filling the account list,
        // before any view is clicked.
        shadowOf(Looper.getMainLooper()).idle()
        settings.findViewById<TextView>(R.id.settings_general_settings).performClick()
        // nextStartedActivity pops the intent that the click started. The general settings
        // activity is then built to check that it starts without failing.
        assertEquals(GeneralSettingsActivity::class.java.name, application.nextStartedActivity.component!!.className)
        Robolectric.buildActivity(GeneralSettingsActivity::class.java).setup()

        val list = settings.findViewById<RecyclerView>(R.id.settings_account_list)
        // Without a window the list is never laid out and has no view holders. Measuring it and
        // laying it out at 1080 by 1920 binds position 0.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("user@example.com", row.findViewById<TextView>(R.id.settings_account_email).text.toString())
        row.performClick()
        val accountSettings = application.nextStartedActivity
        // The row's click passes the account's uuid in the ACCOUNT_UUID extra, which the account
        // settings activity is then built from.
        assertEquals("account-uuid", accountSettings.getStringExtra("ACCOUNT_UUID"))
        bindsSyncSetupServices()
        val opened = Robolectric.buildActivity(AccountSettingsActivity::class.java, accountSettings).setup().get()
        assertFalse(opened.isFinishing)

        // the signature dialog hands the new text to the preference's listener, then keeps it
        val identities = ComposeModule.composeInjectionComponent!!.provideIdentityRepo()
        // Stores an identity for the account that carries an old signature, so the change below
        // can be seen to replace it. getDefaultIdentity later reads it back.
        identities.insertIdentitiesBlocking(Identity(0, account.accountId, "User", "user@example.com", true, true, "alias", "uri", "", false, "Old"))
        val fragment = opened.supportFragmentManager.findFragmentById(R.id.fragment_container) as AccountSettingsFragment
        val signature = fragment.findPreference<EditTextPreference>("account_settings_signature")!!
        // callChangeListener returns true only when the listener accepts the new value. The stored
        // copy is then expected under the account uuid followed by ".signature.0".
        assertTrue(signature.callChangeListener("Cheers, Ulla"))
        assertEquals("Cheers, Ulla", preferences.storage.getString("account-uuid.signature.0", null))
        assertEquals("Cheers, Ulla", runBlocking { identities.getDefaultIdentity(account.accountId) }.signature)
        // The summary shows the new text too, so the preference keeps the value it accepted.
        assertEquals("Cheers, Ulla", signature.summary)
    }

    @Test
    fun removalDialogClosesOnARestoredScreen() {
        // Frames wait for the clock, so the dialog's endless progress animation does not hold the
        // looper; fragment transactions are run by hand.
        ShadowChoreographer.setPaused(true)
        // Event(true) shows the progress dialog. Running pending transactions adds its fragment,
        // so the fragment is part of the state saved below.
        val first = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        first.get().viewModel.accountDeletionProgress.value = Event(true)
        first.get().supportFragmentManager.executePendingTransactions()
        val state = Bundle()
        // The activity is paused and stopped before its state is saved, as on a device. The bundle
        // then carries the dialog fragment to the rebuilt activity.
        first.pause().stop().saveInstanceState(state)
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup(state).get()
        // The rebuilt activity gets its own view model. Event(false) there must remove the
        // restored dialog, which is looked up by its tag.
        settings.viewModel.accountDeletionProgress.value = Event(false)
        settings.supportFragmentManager.executePendingTransactions()
        assertNull(settings.supportFragmentManager.findFragmentByTag("progressdialog"))
    }

    @Test
    fun aboutOpensThePrivacyPage() {
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val legal = about.supportFragmentManager.findFragmentById(R.id.fragment_container) as AboutPreferenceFragment
        legal.findPreference<Preference>("legal_preferences_privacy")!!.performClick()

        val privacy = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val page = Robolectric.buildActivity(DataPrivacyActivity::class.java, privacy).setup().get()
        // The expected URL is read from the localized string resource, so the check does not
        // depend on a fixed address.
        assertEquals(page.getString(R.string.privacy_url_localized), shadowOf(page.findViewById<WebView>(R.id.privacy_webview)).lastLoadedUrl)
    }

    @Test
    fun accountSettingsOfAGoneAccountGoBackToTheOverview() {
        // No account is saved under this uuid, so the activity finds no match.
        val start = Intent(RuntimeEnvironment.getApplication(), AccountSettingsActivity::class.java).putExtra("ACCOUNT_UUID", "gone-uuid")
        Robolectric.buildActivity(AccountSettingsActivity::class.java, start).setup()

        val parent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(SettingsActivity::class.java.name, parent.component!!.className)
        // The extra defaults to false when it is missing, so the assertion holds only if the
        // activity set the flag itself.
        assertTrue(parent.getBooleanExtra("no_matching_account", false))
    }
}
