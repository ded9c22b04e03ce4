/*
 * Holds the device, connection and screen context reported with each tracking event.
 */
package com.meltarix.portal.android.mail.tracking2.model

import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.ClientInfoRepresentationV1

/**
 * Omitting deviceInfo yields DeviceInfoData() with clientOS set to "android".
 */
data class ClientInfoData(
    val connectionType: ClientInfoRepresentationV1.ConnectionType,
    val deviceInfo: DeviceInfoData = DeviceInfoData(),
    val deviceLanguage: String,
    val screenOrientation: ScreenOrientation,
    val screenHeight: Int,
    val screenWidth: Int,
    val screenPpi: Int,
    val clientFeatures: Map<String, Boolean>?
)
