package com.meltarix.portal.ui.pinlock

import android.os.Looper
import com.meltarix.portal.MailApplication
import java.time.Duration
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The PIN lock's timeout (J13): the app locks on coming back only after the chosen time in the background, and never with timed locking off. */
@RunWith(RobolectricTestRunner::class)
class PinLockTimeoutTest {

    private val observer = (RuntimeEnvironment.getApplication() as MailApplication).pinLockLifecycleObserver!!
    private val manager = observer.pinLockManager.apply { setPin("1234"); setLockingEnabled(true) }

    private fun isLockedAfterBackground(seconds: Long): Boolean {
        observer.onMoveToBackground()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
        observer.onMoveToForeground()
        return manager.pinLockPreferences.getBoolean("isLocked", false)
    }

    // One test: the app's graph, which keeps the lock's preferences, lives as long as the JVM.
    @Test
    fun locksOnlyAfterTheTimeoutAndNeverWithTimedLockingOff() {
        assertFalse(isLockedAfterBackground(299))
        assertTrue(isLockedAfterBackground(301))
        manager.setUnlocked()
        manager.pinLockPreferences.edit().putInt("locking_timeout", 0).commit()
        assertFalse(isLockedAfterBackground(3600))
    }
}
