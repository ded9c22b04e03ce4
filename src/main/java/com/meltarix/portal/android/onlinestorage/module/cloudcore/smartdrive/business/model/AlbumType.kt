/*
 * Maps album kinds to lowercase JSON strings; Jackson writes `value` and reads it back through
 * fromValue.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonValue

enum class AlbumType(@JsonValue val value: String) {
    MANUAL("manual"),
    AUTO("auto");

    companion object {

        @JvmStatic
        @JsonCreator
        fun fromValue(value: String): AlbumType {
            // Matching ignores case; an unknown string makes first() throw NoSuchElementException.
            return AlbumType.entries.first { it.value.equals(value, ignoreCase = true) }
        }
    }
}
