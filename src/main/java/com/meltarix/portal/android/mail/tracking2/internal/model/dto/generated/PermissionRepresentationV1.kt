/*
 * Records a named permission and whether it is granted for Jackson mapping; isGranted is a
 * nullable Boolean, so null stays distinct from false.
 */
package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

data class PermissionRepresentationV1(
    @param:JsonProperty("name") @get:JsonProperty("name") val name: String? = null,
    @param:JsonProperty("isGranted") @get:JsonProperty("isGranted") val isGranted: Boolean? = null,
)
