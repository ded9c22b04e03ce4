package com.meltarix.portal

import androidx.emoji2.text.EmojiCompat
import io.reactivex.functions.Action

class EmojiMetadataLoader : Action {
    override fun run() {
        // Throws IllegalStateException unless the manual load strategy is configured. Returns at
        // once when the metadata is loaded or loading; only one caller moves the state to LOADING.
        EmojiCompat.get().load()
    }
}
