/*
 * Tests the PIN lock end to end. The PIN is set through the callbacks of PinPreferenceFragment, a
 * boot broadcast marks the app locked, and opening a screen then starts LockScreenActivity. Digits
 * fed to its pin pad either show the wrong-PIN message or finish the screen. A second test logs
 * out from a lock screen with no account stored, and a third cancels the PIN dialog opened by the
 * lock box and checks that the box stays checked. Lock state is read from the isLocked entry of
 * the manager's preferences.
 */
package com.meltarix.portal.ui.pinlock

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.preference.CheckBoxPreference
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.injection.DaggerLiveApplicationComponent
import com.meltarix.portal.mail.R
import com.meltarix.portal.ui.preferences.PinPreferenceFragment
import com.meltarix.portal.ui.preferences.PinSettingsActivity
import com.meltarix.portal.ui.settings.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** PIN lock (J13): a PIN set in the PIN settings locks the app after a reboot; the lock screen refuses a wrong PIN and lets the right one in. */
@RunWith(RobolectricTestRunner::class)
class PinLockJobTest {

    @Test
    fun pinSetInSettingsLocksAfterBootAndUnlocksWithThePin() {
        val app = RuntimeEnvironment.getApplication()
        val settings = Robolectric.buildActivity(PinSettingsActivity::class.java).setup().get()
        val fragment = settings.supportFragmentManager.findFragmentById(R.id.fragment_container) as PinPreferenceFragment
        // The PIN dialogs hand their entries back: first the new PIN, then its confirmation.
        fragment.onPinDialogDismissed("1234", 1, true)
        fragment.onPinDialogDismissed("1234", 2, true)
        // The manager is taken from the app's live Dagger component to inspect the lock state that
        // the screens change.
        val pinLockManager = (ComponentProvider.getApplicationComponent() as DaggerLiveApplicationComponent.LiveApplicationComponentImpl)
            .pinLockManagerProvider.get()
        assertTrue(pinLockManager.isLockingEnabled)
        // With a default of true, this passes only when false is stored under isLocked. The check
        // after the boot broadcast uses the opposite default for the same reason.
        assertFalse(pinLockManager.pinLockPreferences.getBoolean("isLocked", true))

        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(pinLockManager.pinLockPreferences.getBoolean("isLocked", false))

        Robolectric.buildActivity(SettingsActivity::class.java).setup()
        // SettingsActivity is started while the app is locked, and the first activity it starts
        // must be the lock screen. That intent is reused below to build the lock screen.
        val lock = shadowOf(app).nextStartedActivity
        assertEquals(LockScreenActivity::class.java.name, lock.component!!.className)

        val lockScreen = Robolectric.buildActivity(LockScreenActivity::class.java, lock).setup().get()
        "0000".forEach { lockScreen.pinPadView.onNumberClicked(it.digitToInt()) }
        assertEquals(app.getString(R.string.lock_screen_wrong_pin), lockScreen.topMessageView.text.toString())
        assertEquals(View.VISIBLE, lockScreen.topMessageView.visibility)
        assertFalse(lockScreen.isFinishing)

        "1234".forEach { lockScreen.pinPadView.onNumberClicked(it.digitToInt()) }
        assertTrue(lockScreen.isFinishing)
        assertFalse(pinLockManager.pinLockPreferences.getBoolean("isLocked", true))
    }

    /** Logging out on the lock screen removes every account, then leaves the screen; also when none is stored. */
    @Test
    fun logoutLeavesTheLockScreenWithNoAccountStored() {
        val lockScreen = Robolectric.buildActivity(LockScreenActivity::class.java).setup().get()
        lockScreen.findViewById<View>(R.id.logout).performClick()
        // Waits up to 100 rounds of 50 ms real time for the logout to finish the screen, idling
        // the main looper after each round.
        repeat(100) { if (!lockScreen.isFinishing) Thread.sleep(50).also { shadowOf(Looper.getMainLooper()).idle() } }
        assertTrue(lockScreen.isFinishing)
    }

    @Test
    fun lockBoxStaysCheckedWhenThePinDialogIsLeftWithBack() {
        val settings = Robolectric.buildActivity(PinSettingsActivity::class.java).setup().get()
        val fragment = settings.supportFragmentManager.findFragmentById(R.id.fragment_container) as PinPreferenceFragment
        fragment.onPinDialogDismissed("1234", 1, true)
        fragment.onPinDialogDismissed("1234", 2, true)
        val box = fragment.findPreference<CheckBoxPreference>("lock_screen")!!
        box.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (fragment.childFragmentManager.findFragmentByTag("PinDialogFragment") as DialogFragment).dialog!!.cancel()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(box.isChecked)
    }
}
