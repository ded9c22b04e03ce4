/*
 * Disposable-effect result whose dispose does nothing, so disposal releases no resources.
 */
package com.meltarix.portal.android.onlinestorage.shares.settings.ui

import androidx.compose.runtime.DisposableEffectResult

internal class OnDisposeResult : DisposableEffectResult {

    override fun dispose() {
        // do nothing
    }
}
