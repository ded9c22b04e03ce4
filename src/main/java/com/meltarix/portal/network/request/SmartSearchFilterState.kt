/*
 * State enum whose only constant, EXCLUDE, serializes to "exclude".
 */
package com.meltarix.portal.network.request

import com.fasterxml.jackson.annotation.JsonValue

enum class SmartSearchFilterState(@get:JsonValue val value: String) {
    EXCLUDE("exclude")
}
