/*
 * Logs any throwable passed to it at error level, with no message.
 */
package com.meltarix.portal

import io.reactivex.functions.Consumer
import timber.log.Timber

class TimberErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t)
    }
}
