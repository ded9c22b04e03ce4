/*
 * Models a user-interaction app event for Jackson, pairing shared event data with interaction
 * details under the same getter-and-constructor key binding as the screen-view event.
 */
package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Implements AppEventRepresentation through type, and header and debugInfo are optional.
 */
data class AppUserEventRepresentationV1(
  @get:JsonProperty("type") @param:JsonProperty("type") override val type: String,
  @get:JsonProperty("appEventData") @param:JsonProperty("appEventData") val appEventData: AppEventDataRepresentationV1,
  @get:JsonProperty("appUserInteractionInfo") @param:JsonProperty("appUserInteractionInfo") val appUserInteractionInfo: AppUserInteractionInfoRepresentationV1,
  @get:JsonProperty("header") @param:JsonProperty("header") val header: EventHeaderRepresentationV2? = null,
  @get:JsonProperty("debugInfo") @param:JsonProperty("debugInfo") val debugInfo: DebugInfoRepresentationV1? = null
) : AppEventRepresentation
