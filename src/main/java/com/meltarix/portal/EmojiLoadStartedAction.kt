/*
 * An RxJava Action that only writes a debug log when run.
 */
package com.meltarix.portal

import io.reactivex.functions.Action
import timber.log.Timber

class EmojiLoadStartedAction : Action {
    override fun run() {
        Timber.d("EmojiCompat metadata loading started")
    }
}
