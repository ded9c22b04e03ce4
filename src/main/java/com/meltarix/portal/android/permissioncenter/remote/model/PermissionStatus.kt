package com.meltarix.portal.android.permissioncenter.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * State of a permission on the Permission Center; only VALID counts as granted.
 */
@Serializable
enum class PermissionStatus {
    @SerialName("VALID")
    VALID,

    @SerialName("INVALID")
    INVALID,
}
