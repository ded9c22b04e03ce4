package com.meltarix.portal.uppnative

import com.meltarix.portal.trackingcrashes.CrashManager

/**
 * The app's side of the upp-native module: it hands the module the crash manager, through which
 * the module's view model reports unexpected errors.
 */
class UppNativeAdapter(val crashManager: CrashManager)
