/*
 * Lenient readers that turn a JSON element into a Kotlin primitive, returning null instead of
 * throwing when the value is missing, has the wrong shape or can't be parsed. Objects and arrays
 * always give null. The boolean, int and long readers try the library's typed accessor first. If
 * that fails, they parse the trimmed text of a quoted string. The double and float readers check
 * for a string first, so they can refuse a textual NaN.
 */
package com.meltarix.portal.android.remoteconfig.internal.data.extensions

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.double
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.float
import kotlinx.serialization.json.floatOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.long
import kotlinx.serialization.json.longOrNull

internal fun JsonElement.parseBoolean(): Boolean? {
    return when (this) {
        is JsonPrimitive -> {
            when {
                // JSON null is neither a boolean nor a string, so it falls through to null.
                this.booleanOrNull != null -> this.boolean
                // Quoted text is trimmed and matched in any case, so " TRUE " gives true and "yes"
                // gives null.
                this.isString -> when (this.content.trim().lowercase()) {
                    "true" -> true
                    "false" -> false
                    else -> null
                }
                else -> null
            }
        }
        else -> null
    }
}

internal fun JsonElement.parseInt(): Int? {
    return when (this) {
        is JsonPrimitive -> {
            when {
                this.intOrNull != null -> this.int
                // A quoted " 42 " gives 42, and quoted text beyond the Int range gives null rather
                // than wrapping.
                this.isString -> this.content.trim().toIntOrNull()
                else -> null
            }
        }
        else -> null
    }
}

internal fun JsonElement.parseLong(): Long? {
    return when (this) {
        is JsonPrimitive -> {
            when {
                this.longOrNull != null -> this.long
                this.isString -> this.content.trim().toLongOrNull()
                else -> null
            }
        }
        else -> null
    }
}

internal fun JsonElement.parseDouble(): Double? {
    return when (this) {
        is JsonPrimitive -> {
            when {
                this.isString -> {
                    val s = this.content.trim()
                    // The string "NaN" is rejected in any case, so "nan" gives null while " 2.5 "
                    // gives 2.5.
                    if (s.equals("nan", ignoreCase = true)) return null
                    s.toDoubleOrNull()
                }
                this.doubleOrNull != null -> this.double
                else -> null
            }
        }
        else -> null
    }
}

/**
 * Any non-null primitive yields its text form, so the number 5 becomes "5"; a JSON null gives null.
 */
internal fun JsonElement.parseString(): String? {
    return when (this) {
        is JsonPrimitive -> this.contentOrNull
        else -> null
    }
}

internal fun JsonElement.parseFloat(): Float? {
    return when (this) {
        is JsonPrimitive -> {
            when {
                this.isString -> {
                    val s = this.content.trim()
                    if (s.equals("nan", ignoreCase = true)) return null
                    s.toFloatOrNull()
                }
                this.floatOrNull != null -> this.float
                else -> null
            }
        }
        else -> null
    }
}
