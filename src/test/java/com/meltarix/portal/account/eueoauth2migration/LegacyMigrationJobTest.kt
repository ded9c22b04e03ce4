/*
 * Drives the legacy-account migration screen from start to finish under Robolectric. The test
 * stores an account in the application component's shared preferences, starts the migration
 * activity and pumps the main looper until the activity finishes. It then checks which activity
 * came next and that preferences no longer hold the account. The activity reads the same
 * preferences object, so it sees the account the test stored.
 */
package com.meltarix.portal.account.eueoauth2migration

import android.os.Looper
import com.meltarix.portal.account.Account
import com.meltarix.portal.android.mail.account.data.AccountBrand
import com.meltarix.portal.android.mail.account.data.AccountDraft
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.ui.HostActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** Legacy-account migration (J04): the migration screen removes a legacy 1&1 account, which has no OAuth2 refresh token, and goes on to the app. */
@RunWith(RobolectricTestRunner::class)
class LegacyMigrationJobTest {

    @Test
    fun legacyAccountIsRemovedAndTheAppGoesOn() {
        val preferences = ComponentProvider.getApplicationComponent().getPreferences()
        val legacy = Account(AccountDraft(AccountBrand.EUE, "legacy-uuid", "user@example.com"))
        // The account is written with save and also registered with addNewAccount. The assertion
        // below confirms that getAccount finds it by its uuid before the migration starts.
        legacy.save(preferences, true)
        preferences.addNewAccount(legacy)
        assertNotNull(preferences.getAccount("legacy-uuid"))

        // Pausing the choreographer ties frame callbacks to the looper clock, which the loop below
        // advances itself.
        ShadowChoreographer.setPaused(true)
        val migration = Robolectric.buildActivity(EueOauth2MigrationActivity::class.java).setup().get()
        // The deadline is 60 s of real time. Each pass idles the main looper for 100 ms of
        // simulated time, so results that other threads post back get run.
        val deadline = System.currentTimeMillis() + 60_000
        while (!migration.isFinishing && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }

        // This fails first if the deadline ran out before the activity finished.
        assertTrue(migration.isFinishing)
        // nextStartedActivity takes the intent that Robolectric recorded, and its component must
        // be HostActivity.
        assertEquals(HostActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
        assertNull(preferences.getAccount("legacy-uuid"))
    }
}
