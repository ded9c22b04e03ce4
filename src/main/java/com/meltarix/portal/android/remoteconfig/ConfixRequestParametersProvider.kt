package com.meltarix.portal.android.remoteconfig

/**
 * Supplies the app and device parameters that each remote-config request sends.
 */
interface ConfixRequestParametersProvider {
    fun getParameters(): ConfixRequestParameters
}
