package com.meltarix.portal.android.mail.uppnative.ui

import com.meltarix.portal.uppnative.UppNativeAdapter

/**
 * Keeps the module adapter it is given; the view model reports errors through its crash manager.
 */
class UppNativeErrorManager(
    val uppNativeModuleAdapter: UppNativeAdapter,
) {
}
