/*
 * Groups a device model with optional exposure, aperture, lens length and ISO strings.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail

data class DeviceInfo(
    val model: String,
    val exposureTime: String?,
    val fNumber: String?,
    val lensLength: String?,
    val ISOValue: String?
)
