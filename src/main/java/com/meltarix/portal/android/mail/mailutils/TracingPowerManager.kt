/*
 * Wraps the system PowerManager so that each wake lock from newWakeLock logs its tag through
 * Timber at verbose level: with the timeout when it is acquired, and again when it is released.
 * getPowerManager builds the wrapper from a Context's power service. A TracingWakeLock keeps the
 * tag it was created with, so both log lines name the same lock.
 */
package com.meltarix.portal.android.mail.mailutils

import android.content.Context
import android.os.PowerManager
import timber.log.Timber

/**
 * Hands out wake locks that log when they are taken and let go.
 */
class TracingPowerManager private constructor(private val powerManager: PowerManager) {

    fun newWakeLock(levelAndFlags: Int, tag: String): TracingWakeLock =
        TracingWakeLock(powerManager.newWakeLock(levelAndFlags, tag), tag)

    class TracingWakeLock(private val wakeLock: PowerManager.WakeLock, private val tag: String) {

        fun setReferenceCounted(value: Boolean) = wakeLock.setReferenceCounted(value)

        fun acquire(timeout: Long) {
            Timber.v("WakeLock %s acquired for %d ms", tag, timeout)
            wakeLock.acquire(timeout)
        }

        // Checking isHeld first makes a second release, or one after the timeout has run out, do
        // nothing and log nothing.
        fun release() {
            if (wakeLock.isHeld) {
                wakeLock.release()
                Timber.v("WakeLock %s released", tag)
            }
        }
    }

    companion object {
        @JvmStatic
        fun getPowerManager(context: Context): TracingPowerManager =
            TracingPowerManager(context.getSystemService(Context.POWER_SERVICE) as PowerManager)
    }
}
