/*
 * Builds a geo: URI for map apps from the coordinates, with an encoded labelled query and zoom 17.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail

import android.net.Uri

internal object GeoIntentUriProvider {
    fun getGeoUri(locationData: LocationData): Uri {
        // A blank name falls back to the coordinates as the label.
        val locationName = locationData.locationName.ifBlank { "${locationData.latitude}, ${locationData.longitude}" }
        return Uri.parse(
            "geo:${locationData.latitude},${locationData.longitude}" +
                "?q=" + Uri.encode("${locationData.latitude},${locationData.longitude}($locationName)") +
                "&z=17"
        )
    }
}
