package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business

/**
 * List of possible values for the sort order
 */
enum class SortOrder(val value: String) {
    NAME_ASC("name_ASC"),
    NAME_DESC("name_DESC"),
    MODIFICATION_DATE_ASC("modificationMillis_ASC"),
    MODIFICATION_DATE_DESC("modificationMillis_DESC"),
    SIZE_ASC("size_ASC"),
    SIZE_DESC("size_DESC"),
    TYPE_ASC("type_ASC"),
    TYPE_DESC("type_DESC"),
    CREATION_DATE_ASC("creationMillis_ASC"),
    CREATION_DATE_DESC("creationMillis_DESC"),

    /**
     * These unsuffixed values carry no direction and count as ascending in isAscending.
     */
    NAME("name"),
    MODIFICATION_DATE("modificationMillis"),
    SIZE("size");

    /**
     * @return true if the sort order is ascending (default is descending)
     */
    val isAscending: Boolean
        get() = this == NAME || this == SIZE || this == MODIFICATION_DATE ||
            value.endsWith(ASC)

    /**
     * @return true if the sort order is ordering by type
     */
    val isByType: Boolean
        get() = this == TYPE_ASC || this == TYPE_DESC

    /**
     * @return true if the sort order is ordering by name
     */
    val isByName: Boolean
        get() = this == NAME_ASC || this == NAME_DESC || this == NAME

    /**
     * @return true if the sort order is ordering by creation date
     */
    val isByCreationDate: Boolean
        get() = this == CREATION_DATE_ASC || this == CREATION_DATE_DESC

    /**
     * @return true if the sort order is ordering by size
     */
    val isBySize: Boolean
        get() = this == SIZE_ASC || this == SIZE_DESC || this == SIZE

    /**
     * Returns value rather than the constant name, e.g. "modificationMillis_DESC", so string
     * templates yield that string.
     */
    override fun toString(): String {
        return value
    }

    companion object {
        /**
         * Suffix checked by isAscending: "name_ASC" ends with it, "name_DESC" does not.
         */
        private const val ASC = "ASC"

        @JvmField
        val DEFAULT_SORT_ORDER = NAME_ASC
    }
}
