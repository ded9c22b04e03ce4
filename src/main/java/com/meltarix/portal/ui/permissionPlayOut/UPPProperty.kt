/*
 * Jackson-bound property with a type and nullable details, where unknown JSON fields are skipped.
 */
package com.meltarix.portal.ui.permissionPlayOut

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class UPPProperty(val type: String, val details: UPPPropertyDetail?)
