/*
 * Author enum whose only constant, USER, serializes to "USER".
 */
package com.meltarix.portal.network.request

import com.fasterxml.jackson.annotation.JsonValue

enum class SmartSearchFilterAuthor(@get:JsonValue val value: String) {
    USER("USER")
}
