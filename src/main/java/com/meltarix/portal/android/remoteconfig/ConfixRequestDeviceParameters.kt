/*
 * Carries the device OS version of a request, with a mutable Builder.
 */
package com.meltarix.portal.android.remoteconfig

data class ConfixRequestDeviceParameters(
    val osVersion: Int,
) {
    class Builder {
        var osVersion: Int = 0
    }
}
