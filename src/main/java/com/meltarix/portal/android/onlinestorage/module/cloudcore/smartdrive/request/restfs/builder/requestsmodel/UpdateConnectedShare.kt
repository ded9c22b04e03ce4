/*
 * Carries changes to a connected share (pin flag, expiration, name and permission) for Jackson to
 * write into a request body.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.requestsmodel

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.SharePermission
import java.io.Serializable

/**
 * NON_NULL drops null properties, so only the values given reach the JSON; permission alone must
 * be passed, possibly as null.
 */
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class UpdateConnectedShare(
    @get:JsonProperty("hasPin")
    val hasPin: Boolean? = null,

    @get:JsonProperty("shareExpirationMillis")
    val shareExpirationMillis: Long? = null,

    @get:JsonProperty("name")
    val name: String? = null,

    @get:JsonProperty("permission")
    val permission: SharePermission?
) : Serializable
