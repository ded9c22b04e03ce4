/*
 * Passes the result of the FCM token task to a StoredTokenUpdater, logging a failed task and
 * reporting it as a null token.
 */
package com.meltarix.portal.push

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

import timber.log.Timber

class FcmTokenCompleteListener(private val listener: StoredTokenUpdater) : OnCompleteListener<String> {

    override fun onComplete(task: Task<String>) {
        if (!task.isSuccessful) {
            Timber.w(
                "Fetching FCM registration token failed %s",
                task.exception?.message ?: ""
            )
            // The updater ignores a null token, so a failure stores and registers nothing.
            listener(null)
            return
        }
        listener(task.result)
    }
}
