/*
 * Saves an account of one brand and opens the package tracking settings for its uuid. The test
 * checks that the title comes from the tracking title resource. It then taps the link button. That
 * must start the Smart Inbox privacy activity, with that brand's tracking privacy URL resource in
 * the PRIVACY_URL extra.
 */
package com.meltarix.portal.ui.smartinbox

import android.content.Intent
import android.widget.TextView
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

/** Track and trace settings (J16): a GMX account's package tracking setting explains itself and links to the tracking privacy notice. */
@RunWith(RobolectricTestRunner::class)
class PackageTrackingSettingsTest {

    @Test
    fun showsTheSettingAndOpensItsPrivacyNotice() {
        val preferences = ComponentProvider.getApplicationComponent().getPreferences()
        val account = Account(AccountDraft(AccountBrand.GMXNET, "tracking-uuid", "user@gmx.net"))
        // The account is saved and then registered, so the activity can resolve the ACCOUNT_UUID
        // extra to it.
        account.save(preferences, true)
        preferences.addNewAccount(account)
        val start = Intent(RuntimeEnvironment.getApplication(), PackageTrackingSettingsActivity::class.java)
            .putExtra("ACCOUNT_UUID", "tracking-uuid")

        val screen = Robolectric.buildActivity(PackageTrackingSettingsActivity::class.java, start).setup().get()

        assertEquals(screen.getString(R.string.smart_inbox_onboarding_tracking_title),
            screen.findViewById<TextView>(R.id.smartInboxSettingsTitleTextView).text.toString())
        screen.findViewById<TextView>(R.id.smartInboxSettingsLinkButton).performClick()
        val privacy = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(SmartInboxPrivacyActivity::class.java.name, privacy.component!!.className)
        // The expected URL is the brand-specific string resource, so this ties the brand of the
        // saved account to the notice that opens.
        assertEquals(screen.getString(R.string.smart_inbox_track_and_trace_privacy_url_GMX), privacy.getStringExtra("PRIVACY_URL"))
    }
}
