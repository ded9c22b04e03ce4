/*
 * Edits a list of UUIDs kept as one comma-separated string, returning a new string each time.
 */
package com.meltarix.portal

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
object UuidListHelper {

    @JvmStatic
    fun delete(
        uuids: String,
        uuid: String
    ): String {
        // Removes every matching entry, for example "a,b,a" minus "a" gives "b". An empty list
        // stays "".
        return uuids
            .split(",")
            .filterNot { it == uuid }
            .joinToString(",")
    }

    @JvmStatic
    fun append(
        uuids: String,
        uuid: String
    ): String {
        // Duplicates are not checked, for example "a" plus "a" gives "a,a".
        if (uuid.isBlank()) throw IllegalArgumentException("empty/blank uuid can npt be added to the list")
        if (uuids.isEmpty()) {
            return uuid
        }
        return "$uuids,$uuid"
    }
}
