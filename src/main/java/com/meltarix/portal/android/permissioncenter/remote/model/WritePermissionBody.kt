/*
 * Serializable request body for writing a permission. Each property except status is sent under an
 * explicit snake_case key, and a secondary constructor presets the permission and touchpoint names
 * so callers pass only the other five values.
 */
package com.meltarix.portal.android.permissioncenter.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WritePermissionBody(
    @SerialName("permission_name")
    val permissionName: String,
    @SerialName("touchpoint_reference")
    val touchpointReference: String,
    @SerialName("touchpoint_visualization")
    val touchpointVisualization: String,
    @SerialName("touchpoint_name")
    val touchpointName: String,
    @SerialName("permission_attributes")
    val permissionAttributes: List<PermissionAttribute>,
    val status: PermissionStatus,
    @SerialName("user_agent")
    val userAgent: String
) {
    /**
     * The five parameters differ in count from the primary constructor's seven, so both
     * constructors can coexist, and permissionName and touchpointName always get the same
     * constants here.
     */
    @Suppress("LongParameterList")
    constructor(
        touchpointReference: String,
        touchpointVisualization: String,
        permissionAttributes: List<PermissionAttribute>,
        status: PermissionStatus,
        userAgent: String
    ) : this(
        permissionName = "photo_reminder_mail",
        touchpointReference = touchpointReference,
        touchpointVisualization = touchpointVisualization,
        touchpointName = "android_mail",
        permissionAttributes = permissionAttributes,
        status = status,
        userAgent = userAgent
    )
}
