/*
 * Minimal query contract: whether selection mode is active and whether an item is selected.
 */
package com.meltarix.portal.android.onlinestorage.adapter.selection

interface SelectionChecker<T> {
    fun isInSelectionMode(): Boolean
    fun isSelected(item: T): Boolean
}
