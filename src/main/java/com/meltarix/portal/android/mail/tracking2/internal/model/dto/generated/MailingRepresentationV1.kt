/*
 * Carries one mailing's sender, brand, name, template, type and send time between JSON and Kotlin
 * through Jackson, binding each constructor parameter and getter to the same key.
 */
package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every property defaults to null, so an object missing any key still constructs; sendTimestamp is
 * a Long, not a string.
 */
data class MailingRepresentationV1(
    @param:JsonProperty("sender") @get:JsonProperty("sender") val sender: String? = null,
    @param:JsonProperty("brand") @get:JsonProperty("brand") val brand: String? = null,
    @param:JsonProperty("name") @get:JsonProperty("name") val name: String? = null,
    @param:JsonProperty("templateId") @get:JsonProperty("templateId") val templateId: String? = null,
    @param:JsonProperty("mailingType") @get:JsonProperty("mailingType") val mailingType: String? = null,
    @param:JsonProperty("sendTimestamp") @get:JsonProperty("sendTimestamp") val sendTimestamp: Long? = null,
)
