/*
 * Maps the sort choices offered to the user onto SortOrder values. Each entry carries a title
 * resource, its ascending and descending orders, and whether it starts ascending. fromSortOrder
 * goes the other way: it resolves any SortOrder back to its entry, or null.
 */
package com.meltarix.portal.android.onlinestorage.fragment.sortorder

import androidx.annotation.StringRes

import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.SortOrder

import timber.log.Timber

enum class SortItemModel(
    title: Int,
    isDefaultAscending: Boolean,
    ascendingOrder: SortOrder,
    descendingOrder: SortOrder
) {
    /**
     * Name, type and size start ascending, while the two date entries pass false and start
     * descending.
     */
    NAME(R.string.cloud_sort_name, true, SortOrder.NAME_ASC, SortOrder.NAME_DESC),
    TYPE(R.string.cloud_sort_type, true, SortOrder.TYPE_ASC, SortOrder.TYPE_DESC),
    SIZE(R.string.cloud_sort_size, true, SortOrder.SIZE_ASC, SortOrder.SIZE_DESC),
    CREATION_DATE(
        R.string.cloud_sort_creation_date,
        false,
        SortOrder.CREATION_DATE_ASC,
        SortOrder.CREATION_DATE_DESC
    ),
    MODIFICATION_DATE(
        R.string.cloud_sort_modification_date,
        false,
        SortOrder.MODIFICATION_DATE_ASC,
        SortOrder.MODIFICATION_DATE_DESC
    );

    @StringRes
    val title: Int
    val isDefaultAscending: Boolean
    val descendingOrder: SortOrder
    val ascendingOrder: SortOrder

    /**
     * The constructor parameters are not properties, so init copies them into the declared vals.
     */
    init {
        this.title = title
        this.isDefaultAscending = isDefaultAscending

        this.ascendingOrder = ascendingOrder
        this.descendingOrder = descendingOrder
    }

    companion object {
        @JvmStatic
        fun fromSortOrder(sortOrder: SortOrder): SortItemModel? {
            // The branches are checked in order, and the first match wins. For example,
            // MODIFICATION_DATE_DESC fails the four flag checks and then matches the explicit
            // modification date comparison, yielding MODIFICATION_DATE.
            return if (sortOrder.isByName) {
                NAME
            } else if (sortOrder.isByType) {
                TYPE
            } else if (sortOrder.isBySize) {
                SIZE
            } else if (sortOrder.isByCreationDate) {
                CREATION_DATE
            } else if (sortOrder == SortOrder.MODIFICATION_DATE_ASC || sortOrder == SortOrder.MODIFICATION_DATE_DESC ||
                sortOrder == SortOrder.MODIFICATION_DATE
            ) {
                // Modification date is matched by comparing three constants, including the
                // undirected SortOrder.MODIFICATION_DATE, instead of using a flag like the other
                // branches.
                MODIFICATION_DATE
            } else {
                // An unmatched SortOrder logs an error and yields null, so callers must handle a
                // missing entry.
                Timber.e("No matching SortOrder defined")
                null
            }
        }
    }
}
