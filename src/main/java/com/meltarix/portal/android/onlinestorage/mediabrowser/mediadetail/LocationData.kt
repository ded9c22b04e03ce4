/*
 * Pairs coordinates with a display name that is never null but may be empty.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail

data class LocationData(val latitude: Double, val longitude: Double, val locationName: String)
