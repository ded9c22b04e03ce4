package com.meltarix.portal.android.onlinestorage.documentsprovider

import android.content.Context
import com.meltarix.portal.android.onlinestorage.preferences.PinlockStore

/**
 * Holds a context and a pin-lock store and declares no members.
 */
class CloudDocumentsProviderEnabler(
    private val context: Context,
    private val pinlockStore: PinlockStore
) {
}
