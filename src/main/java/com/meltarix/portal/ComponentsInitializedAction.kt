/*
 * An RxJava Action that only writes an info log when run.
 */
package com.meltarix.portal

import io.reactivex.functions.Action
import timber.log.Timber

class ComponentsInitializedAction : Action {
    override fun run() {
        Timber.i("Components initialized asynchronously")
    }
}
