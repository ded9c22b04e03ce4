/*
 * Jackson request body for creating a share. Every field is nullable, so a caller fills in only
 * the ones that apply.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.requestsmodel

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.SharePermission

import java.io.Serializable

/**
 * NON_NULL drops each null field from the JSON, so a body with only name and permission set is
 * written as just those two keys.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class CreateSharesRequestBody(
    @JsonProperty("guestEMail") val guestEMail: String?,
    @JsonProperty("name") val name: String?,
    @JsonProperty("permission") val permission: SharePermission?,
    @JsonProperty("pin") val pin: String?,
    @JsonProperty("unmountable") val unmountable: Boolean?,
    @JsonProperty("expirationMillis") val expirationMillis: Long?
) : Serializable
