/*
 * Each mode serializes to its string, so QUICK becomes "quick".
 */
package com.meltarix.portal.network.request

import com.fasterxml.jackson.annotation.JsonValue

enum class SearchEngineMode(@get:JsonValue val mode: String) {
    QUICK("quick"),
    DEFAULT("default")
}
