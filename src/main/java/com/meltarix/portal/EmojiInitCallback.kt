/*
 * Logs the outcome of EmojiCompat initialization.
 */
package com.meltarix.portal

import androidx.emoji2.text.EmojiCompat
import timber.log.Timber

class EmojiInitCallback : EmojiCompat.InitCallback() {
    override fun onInitialized() {
        Timber.d("EmojiCompat.Config - onInitialized")
        // Reads the load state from the EmojiCompat singleton at the moment of success.
        Timber.d("EmojiCompat load state: %s", EmojiCompat.get().loadState)
    }

    override fun onFailed(throwable: Throwable?) {
        Timber.d(throwable, "EmojiCompat.Config - onFailed")
    }
}
