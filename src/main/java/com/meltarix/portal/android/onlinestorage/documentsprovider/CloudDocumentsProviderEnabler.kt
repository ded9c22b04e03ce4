package com.meltarix.portal.android.onlinestorage.documentsprovider

import android.content.Context
import com.meltarix.portal.android.onlinestorage.preferences.PinlockStore

/**
 * Holds a context and a pin-lock store; the account manager and the file module enable or disable
 * the documents provider with them.
 */
class CloudDocumentsProviderEnabler(
    val context: Context,
    val pinlockStore: PinlockStore
) {
}
