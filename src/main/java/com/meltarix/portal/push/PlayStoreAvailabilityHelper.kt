/*
 * Checks Google Play services against the library's required version code and may post the
 * platform error notification. The two query methods each ask the client for the current state.
 * showPlayStoreRequiredNotification does its work on the computation scheduler and logs any
 * exception. A notification appears only when services are neither usable nor missing or invalid,
 * and at least one account uses push.
 */
package com.meltarix.portal.push

import android.app.PendingIntent
import android.content.Context

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE
import com.meltarix.portal.account.Preferences

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

class PlayStoreAvailabilityHelper(
    val context: Context,
    private val preferences: Preferences
) {

    /**
     * This is the GoogleApiAvailability singleton, shared by every method here.
     */
    val googleApiAvailabilityClient: GoogleApiAvailability = GoogleApiAvailability.getInstance()

    fun isGooglePlayServiceAvailable(): Boolean {
        return googleApiAvailabilityClient.isGooglePlayServicesAvailable(context, GOOGLE_PLAY_SERVICES_VERSION_CODE) == ConnectionResult.SUCCESS
    }

    fun isGooglePlayServiceMissing(): Boolean {
        val availabilityState = googleApiAvailabilityClient.isGooglePlayServicesAvailable(context, GOOGLE_PLAY_SERVICES_VERSION_CODE)
        return availabilityState == ConnectionResult.SERVICE_MISSING || availabilityState == ConnectionResult.SERVICE_INVALID
    }

    fun showPlayStoreRequiredNotification() {
        // Returns at once, and the returned Disposable is not kept.
        Completable.fromAction {
            try {
                val accounts = preferences.accounts
                val usingPush = accounts.any { it.isUsingPush }
                val googlePlayServicesAvailabilityState = googleApiAvailabilityClient.isGooglePlayServicesAvailable(
                    context,
                    GOOGLE_PLAY_SERVICES_VERSION_CODE
                )

                Timber.d("showPlayStoreRequiredNotification - googlePlayServicesAvailabilityState = %s, isUserResolvable = %s",
                    googleApiAvailabilityClient.getErrorString(googlePlayServicesAvailabilityState),
                    googleApiAvailabilityClient.isUserResolvableError(googlePlayServicesAvailabilityState)
                )

                // For a state of SUCCESS, SERVICE_MISSING or SERVICE_INVALID, or when no account
                // uses push, nothing is shown. For example, SERVICE_VERSION_UPDATE_REQUIRED with
                // one push account goes on.
                if (isGooglePlayServiceMissing() || isGooglePlayServiceAvailable() || !usingPush) {
                    return@fromAction
                }

                // If no resolution intent exists, pendingIntent is null and the notification
                // carries none. Request code 0 with FLAG_UPDATE_CURRENT makes repeated calls
                // update the same PendingIntent.
                val pendingIntent = googleApiAvailabilityClient.getErrorResolutionIntent(context, googlePlayServicesAvailabilityState, "n")?.let {
                    PendingIntent.getActivity(context, 0, it, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                }

                val result = ConnectionResult(googlePlayServicesAvailabilityState, pendingIntent)
                googleApiAvailabilityClient.showErrorNotification(context, result)
            } catch (e: Exception) {
                Timber.e(e, "Error while determining Play Services availability")
            }
        }.subscribeOn(Schedulers.computation())
            .subscribe({}, { Timber.e(it) })
    }
}
