/*
 * Models a screen-view app event for JSON through Jackson, binding each property to its key on the
 * getter for writing and on the constructor parameter for reading.
 */
package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Only header and debugInfo are nullable, and both default to null.
 */
data class AppScreenViewEventRepresentationV1(
  @get:JsonProperty("type") @param:JsonProperty("type") override val type: String,
  @get:JsonProperty("appEventData") @param:JsonProperty("appEventData") val appEventData: AppEventDataRepresentationV1,
  @get:JsonProperty("screenName") @param:JsonProperty("screenName") val screenName: String,
  @get:JsonProperty("header") @param:JsonProperty("header") val header: EventHeaderRepresentationV2? = null,
  @get:JsonProperty("debugInfo") @param:JsonProperty("debugInfo") val debugInfo: DebugInfoRepresentationV1? = null
) : AppEventRepresentation
