/*
 * Names the three message kinds and maps the exact, case-sensitive type text to one, throwing
 * IllegalArgumentException otherwise.
 */
package com.meltarix.portal.chimera.model

enum class Type {
    REQUEST, RESPONSE, EXCEPTION;

    companion object {
        fun parseType(typeStr: String): Type {
            val result = values().find { it.name == typeStr }
            return if (result != null) {
                result
            } else {
                throw IllegalArgumentException("Type is unknown")
            }
        }
    }
}
