package com.meltarix.portal.android.permissioncenter.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One permission of an account as the Permission Center reports it.
 */
@Serializable
data class PermissionResponse(
    @SerialName("permission_name")
    val permissionName: String,
    val status: PermissionStatus,
)
