/*
 * Holds app settings as a Jackson-mapped record in which each property is bound to one JSON key
 * for both writing and reading.
 */
package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every field is nullable and defaults to null, so any subset can be set, and the two notification
 * maps key Boolean flags by String.
 */
data class AppSettingsRepresentationV1(
  @get:JsonProperty("accountCount") @param:JsonProperty("accountCount") val accountCount: Int? = null,
  @get:JsonProperty("permissions") @param:JsonProperty("permissions") val permissions: List<PermissionRepresentationV1>? = null,
  @get:JsonProperty("convertHeicToJpg") @param:JsonProperty("convertHeicToJpg") val convertHeicToJpg: Boolean? = null,
  @get:JsonProperty("cloudSettings") @param:JsonProperty("cloudSettings") val cloudSettings: AppCloudSettingsRepresentationV1? = null,
  @get:JsonProperty("cloudNotifications") @param:JsonProperty("cloudNotifications") val cloudNotifications: Map<String, Boolean>? = null,
  @get:JsonProperty("newsNotifications") @param:JsonProperty("newsNotifications") val newsNotifications: Map<String, Boolean>? = null
)
