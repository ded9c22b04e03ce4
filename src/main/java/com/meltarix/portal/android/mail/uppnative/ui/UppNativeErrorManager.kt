package com.meltarix.portal.android.mail.uppnative.ui

import androidx.window.layout.WindowInfoTrackerImpl

/**
 * Keeps the window info tracker it is given and exposes no members.
 */
class UppNativeErrorManager(
    private val uppNativeModuleAdapter: WindowInfoTrackerImpl,
) {
}
