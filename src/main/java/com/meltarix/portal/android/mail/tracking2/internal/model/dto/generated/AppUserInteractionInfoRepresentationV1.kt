/*
 * Carries one user interaction with an app component as a Jackson-mapped value. Each property is
 * annotated on both the constructor parameter and the getter, so reading and writing use the same
 * JSON key.
 */
package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonValue

/**
 * Only componentPath and componentName are non-nullable and have no default. Every other property
 * may be omitted when building it in Kotlin, and then holds null.
 */
data class AppUserInteractionInfoRepresentationV1(
    @JsonProperty("componentPath")
    @get:JsonProperty("componentPath")
    val componentPath: String,
    @JsonProperty("componentName")
    @get:JsonProperty("componentName")
    val componentName: String,
    @JsonProperty("componentVariant")
    @get:JsonProperty("componentVariant")
    val componentVariant: String? = null,
    @JsonProperty("componentLabel")
    @get:JsonProperty("componentLabel")
    val componentLabel: String? = null,
    @JsonProperty("componentBadge")
    @get:JsonProperty("componentBadge")
    val componentBadge: String? = null,
    @JsonProperty("componentStatus")
    @get:JsonProperty("componentStatus")
    val componentStatus: ComponentStatus? = null,
    @JsonProperty("targetUrl")
    @get:JsonProperty("targetUrl")
    val targetUrl: String? = null,
    @JsonProperty("componentResultState")
    @get:JsonProperty("componentResultState")
    val componentResultState: String? = null,
    @JsonProperty("userAction")
    @get:JsonProperty("userAction")
    val userAction: String? = null,
    @JsonProperty("userActionObject")
    @get:JsonProperty("userActionObject")
    val userActionObject: String? = null
) {    
    enum class ComponentStatus(@get:JsonValue val value: String) {
        @JsonProperty("ACTIVE")
        ACTIVE("ACTIVE"),
        @JsonProperty("INACTIVE")
        INACTIVE("INACTIVE");
    }
    
}
