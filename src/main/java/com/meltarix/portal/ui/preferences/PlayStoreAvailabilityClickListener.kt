/*
 * A click asks the Play services availability client for the installed services' status against
 * the required version code. It turns that status into an error-resolution intent and starts that
 * intent from the activity.
 */
package com.meltarix.portal.ui.preferences

import androidx.preference.Preference

import com.google.android.gms.common.GoogleApiAvailabilityLight

class PlayStoreAvailabilityClickListener(val fragment: AccountSettingsFragment) :
    Preference.OnPreferenceClickListener {
    override fun onPreferenceClick(preference: Preference): Boolean {
        val availabilityHelper = fragment.playStoreAvailabilityHelper

        var activity = fragment.requireActivity()
        // Inside with, the availability client and the context are read from the helper.
        val errorResolutionIntent = with (availabilityHelper) {
            googleApiAvailabilityClient.getErrorResolutionIntent(activity,
                null,
                googleApiAvailabilityClient.isGooglePlayServicesAvailable(context, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE)
            )
        }
        activity.startActivity(errorResolutionIntent)

        return true
    }
}
