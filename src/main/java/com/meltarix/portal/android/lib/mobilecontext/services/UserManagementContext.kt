package com.meltarix.portal.android.lib.mobilecontext.services

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Data structure which represents user management information service.
 *
 * @param passwordChangeUri           Password Change URL.
 * @param passwordChangeServiceId     Password service ID.
 */
data class UserManagementContext @JsonCreator constructor(
        @param:JsonProperty("passwordChangeURI")
        val passwordChangeUri: String?,
        @param:JsonProperty("passwordChangeServiceId")
        val passwordChangeServiceId: String?)
