/*
 * Reads items[index], throwing if the index is out of range, then returns null for every index.
 */
package com.meltarix.portal.android.onlinestorage.photobackup.ui.preferences

class ItemKeyLookup(
    private val items: List<Any>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
