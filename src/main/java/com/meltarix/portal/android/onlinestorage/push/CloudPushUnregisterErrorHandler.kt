/*
 * Logs failures of the unregister-all job started by CloudPush.unregisterAccountsFromPush.
 */
package com.meltarix.portal.android.onlinestorage.push

import timber.log.Timber

internal class CloudPushUnregisterErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.e(error, "Unregistering FCM Token failed!")
    }
}
