package com.meltarix.portal

import androidx.core.util.Preconditions
import androidx.emoji.text.EmojiCompat
import io.reactivex.functions.Action

class EmojiMetadataLoader : Action {
    override fun run() {
        val emojiCompat = EmojiCompat.get()
        val initLock = emojiCompat.mInitLock
        // Throws IllegalStateException unless the manual load strategy is configured.
        Preconditions.checkState(EmojiCompat.LOAD_STRATEGY_MANUAL == emojiCompat.mMetadataLoadStrategy, "Set metadataLoadStrategy to LOAD_STRATEGY_MANUAL to execute manual loading")
        if (emojiCompat.loadState == EmojiCompat.LOAD_STATE_SUCCEEDED) {
            return
        }
        // The check-and-set happens under the write lock, so only one caller moves to LOADING and
        // concurrent callers return early.
        initLock.writeLock().lock()
        try {
            if (emojiCompat.mLoadState == EmojiCompat.LOAD_STATE_LOADING) {
                return
            }
            emojiCompat.mLoadState = EmojiCompat.LOAD_STATE_LOADING
        } finally {
            initLock.writeLock().unlock()
        }
        // Runs outside the lock.
        emojiCompat.mHelper.loadMetadata()
    }
}
