/*
 * Forwards handled welcome-tour errors to the crash manager, swapping argument order and always
 * passing 1.0f.
 */
package com.meltarix.portal.welcometour.error

import com.meltarix.portal.trackingcrashes.CrashManager

class WelcomeTourErrorTrackerImpl(private val crashManager: CrashManager) {
    fun submitHandledCrash(message: String, throwable: Throwable) {
        crashManager.submitHandledCrash(throwable, message, 1.0f)
    }
}
