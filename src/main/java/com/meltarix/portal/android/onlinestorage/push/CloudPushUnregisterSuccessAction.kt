/*
 * Logs completion once the unregister-all job finishes without an uncaught error.
 */
package com.meltarix.portal.android.onlinestorage.push

import io.reactivex.functions.Action
import timber.log.Timber

internal class CloudPushUnregisterSuccessAction : Action {
    override fun run() {
        Timber.i("Unregistering FCM Token  successful!")
    }
}
