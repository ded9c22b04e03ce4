/*
 * Maps tab positions to share tabs: from returns the matching entry, or throws
 * IllegalStateException for any other position, such as 2.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.modern

enum class SharesOptions(val position: Int) {
    SHARED_BY_ME_TAB(0), SHARED_WITH_ME_TAB(1);

    companion object {

        fun from(position: Int): SharesOptions {
            return checkNotNull(entries.firstOrNull { it.position == position }) {
                "Not an expected position $position for shares option!"
            }
        }
    }
}
