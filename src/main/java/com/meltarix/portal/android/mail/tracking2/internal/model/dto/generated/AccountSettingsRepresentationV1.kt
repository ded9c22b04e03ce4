/*
 * Jackson data class for account settings in which every field is nullable and defaults to null,
 * so a JSON object missing a key leaves that field null. Each property binds the same JSON name on
 * both the constructor parameter, used when reading, and the getter, used when writing.
 * mailCategoryNotifications maps a category key to whether its notifications are on, and
 * oneinboxStatus takes one of the nested enum's four states.
 */
package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonValue

/**
 * Account settings
 *
 * @param mailCategoryNotifications Key indicates the category and value true if it is enabled and false if it is disabled.
 */
data class AccountSettingsRepresentationV1(

    @param:JsonProperty(value = "isDefaultAccount")
    @get:JsonProperty(value = "isDefaultAccount")
    val isDefaultAccount: Boolean? = null,

    @param:JsonProperty(value = "hasAccountImage")
    @get:JsonProperty(value = "hasAccountImage")
    val hasAccountImage: Boolean? = null,

    @param:JsonProperty(value = "permissions")
    @get:JsonProperty(value = "permissions")
    val permissions: List<PermissionRepresentationV1>? = null,

    @param:JsonProperty(value = "oneinboxStatus")
    @get:JsonProperty(value = "oneinboxStatus")
    val oneinboxStatus: OneinboxStatus? = null,

    @param:JsonProperty(value = "loadExternalContent")
    @get:JsonProperty(value = "loadExternalContent")
    val loadExternalContent: Boolean? = null,

    @param:JsonProperty(value = "mailCategoryNotifications")
    @get:JsonProperty(value = "mailCategoryNotifications")
    val mailCategoryNotifications: Map<String, Boolean>? = null
) {

    /**
     * Values: ACTIVATED, DEACTIVATED, UNAVAILABLE, PERMISSIONUNKNOWN
     */
    enum class OneinboxStatus(@get:JsonValue val value: kotlin.String) {
        @JsonProperty(value = "ACTIVATED") ACTIVATED("ACTIVATED"),
        @JsonProperty(value = "DEACTIVATED") DEACTIVATED("DEACTIVATED"),
        @JsonProperty(value = "UNAVAILABLE") UNAVAILABLE("UNAVAILABLE"),
        /**
         * PERMISSIONUNKNOWN is a state of its own, apart from a null oneinboxStatus, which means
         * the key was absent or null.
         */
        @JsonProperty(value = "PERMISSIONUNKNOWN") PERMISSIONUNKNOWN("PERMISSIONUNKNOWN")
    }
}
