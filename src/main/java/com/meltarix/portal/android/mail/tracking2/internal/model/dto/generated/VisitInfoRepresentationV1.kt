/*
 * Carries the identifiers of a visit as a Jackson-mapped record.
 */
package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * visitId has no default, so it must be given; the counter and app visit id may be left out and
 * default to null.
 */
data class VisitInfoRepresentationV1(
    @param:JsonProperty("visitId") @get:JsonProperty("visitId") val visitId: String,
    @param:JsonProperty("visitEventCounter") @get:JsonProperty("visitEventCounter") val visitEventCounter: Int? = null,
    @param:JsonProperty("appVisitId") @get:JsonProperty("appVisitId") val appVisitId: String? = null
)
