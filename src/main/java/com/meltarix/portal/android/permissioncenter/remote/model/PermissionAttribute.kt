package com.meltarix.portal.android.permissioncenter.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An attribute of a written permission: the contact point that the permission was given for.
 */
@Serializable
data class PermissionAttribute(
    @SerialName("external_contact_xri")
    val externalContactXri: String,
)
