/*
 * LiveData that joins optional address parts into a name and publishes a LocationData for the
 * given coordinates.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail

import androidx.lifecycle.LiveData

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.UiGeo

class LocationDataLiveData: LiveData<LocationData>() {

    fun resolveLocationData(latitude: Double, longitude: Double, uiGeo: UiGeo?) {
        // The parts that are present are joined from street to country with ", ", so a city
        // "Berlin" and a country "Germany" give "Berlin, Germany"; a null uiGeo or no parts gives
        // "".
        val locationName = uiGeo?.let { uiGeo ->
            mutableListOf<String>().apply {
                uiGeo.streetName?.let(::add)
                uiGeo.suburbName?.let(::add)
                uiGeo.cityName?.let(::add)
                uiGeo.countyName?.let(::add)
                uiGeo.stateName?.let(::add)
                uiGeo.countryName?.let(::add)
            }.takeIf { it.isNotEmpty() }?.joinToString(separator = ", ")
        }.orEmpty()
        // postValue lets this run off the main thread, and when calls come quickly only the latest
        // value may be delivered.
        postValue(
            LocationData(
                latitude = latitude,
                longitude = longitude,
                locationName = locationName
            )
        )
    }
}
