/*
 * Prepares a search string for full-text search by passing it through the transformers in list
 * order, each applied only when its predicate holds for the value produced so far.
 */
package com.meltarix.portal.android.database.utils

object FTSSanitizer {

    @JvmStatic
    fun sanitizeForFTS(string: String): String {
        var sanitized = string
        transformers.forEach { transformer ->
            if (transformer.predicate(sanitized)) {
                sanitized = transformer.transform(sanitized)
            }
        }
        return sanitized
    }

    /**
     * Order matters: trimming runs before the leading-hyphen check, so " -a-b " becomes "-a-b",
     * then "a-b", then "a b".
     */
    @JvmField
    val transformers = listOf(
            Transformer(predicate = { true }, transform = { string -> string }),
            Transformer(predicate = { true }, transform = String::trim),
            Transformer(predicate = { string -> string.startsWith("-") }, transform = { string -> string.substring(1) }),
            Transformer(predicate = { true }, transform = { string -> string.replace("-", " ") })
    )

    data class Transformer(val predicate: (string: String) -> Boolean, val transform: (string: String) -> String)
}
