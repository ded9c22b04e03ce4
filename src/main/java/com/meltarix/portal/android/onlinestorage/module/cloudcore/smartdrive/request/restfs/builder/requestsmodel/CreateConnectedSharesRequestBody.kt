/*
 * Jackson request body for creating a connected share: the owner, the name, the resource type,
 * whether a PIN is set, the permission, and optional creation and expiration times in
 * milliseconds.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.requestsmodel

import com.fasterxml.jackson.annotation.JsonProperty
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.SharePermission

import java.io.Serializable

/**
 * This class declares no NON_NULL inclusion, so it does not drop the two nullable millisecond
 * fields itself.
 */
@Suppress("ConstructorParameterNaming")
data class CreateConnectedSharesRequestBody(
    @get:JsonProperty("ownerName") val ownerName: String,
    @get:JsonProperty("name") val name: String,
    @get:JsonProperty("resourceType") val resourceType: String,
    @get:JsonProperty("hasPin") val hasPin: Boolean,
    @get:JsonProperty("permission") val permission: SharePermission,
    @get:JsonProperty("shareExpirationMillis") val shareExpirationMillis: Long?,
    @get:JsonProperty("shareCreationMillis") val shareCreationMillis: Long?
) : Serializable
