/*
 * Logs any RxJava error passed to it at error level, with a fixed message.
 */
package com.meltarix.portal

import io.reactivex.functions.Consumer
import timber.log.Timber

class RxErrorLogger : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        Timber.e(t, "There was an uncaught exception in RxJava")
    }
}
