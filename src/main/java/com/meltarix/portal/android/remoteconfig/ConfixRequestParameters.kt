/*
 * Groups the app and device parameters of a config request; its Builder holds one sub-builder for
 * each part.
 */
package com.meltarix.portal.android.remoteconfig

data class ConfixRequestParameters(
    val appParameters: ConfixRequestAppParameters,
    val deviceParameters: ConfixRequestDeviceParameters,
) {
    class Builder {
        val appParametersBuilder: ConfixRequestAppParameters.Builder = ConfixRequestAppParameters.Builder()
        /**
         * osVersion starts at -1 here, overriding that builder's own default of 0.
         */
        val deviceParametersBuilder: ConfixRequestDeviceParameters.Builder = ConfixRequestDeviceParameters.Builder().apply {
            osVersion = -1
        }

    }
}
