package com.meltarix.portal.android.mail.ucl.database

/**
 * Converts a Map<String, String> to and from a comma-separated "key=value" string.
 */
object MapTypeConverter {

    @JvmStatic
    fun mapToString(stringMap: Map<String, String>?): String? {
        // Keys or values containing ',' or '=' won't round-trip.
        return stringMap?.entries?.joinToString(",") { "${it.key}=${it.value}" }
    }

    @JvmStatic
    fun stringToMap(string: String?): Map<String, String>? {
        // Null and "" both give null, so an empty map reads back as null.
        return if (!string.isNullOrEmpty()) {
            val map = LinkedHashMap<String, String>()
            for (entry in string.split(',')) {
                // entries that are not exactly one key and one value are skipped
                val parts = entry.split('=')
                if (parts.size == 2) {
                    map[parts[0]] = parts[1]
                }
            }
            map
        } else {
            null
        }
    }
}
