package com.meltarix.portal.cloud

enum class SlimErrorType(val value: Byte) {
    UNKNOWN(0), // unknown error
    FILE_NAME_CONFLICT(1), // name conflict
    QUOTA_EXCEEDED(2), // over quota
    NAME_NOT_VALID(3), // name contains invalid characters
    NETWORK(4), // general network problems
    SERVER(5), // server-side error
    NAME_TOO_LONG(6), // name is too long
    FILE_NOT_FOUND(7); // file not found

    companion object {
        /**
         * The map is keyed by Int so fromInt can look up raw codes. Any unmapped code, e.g. 9 or
         * -1, yields UNKNOWN.
         */
        private val map = values().associateBy { it.value.toInt() }

        @JvmStatic
        fun fromInt(type: Int) = map[type] ?: UNKNOWN
    }
}
