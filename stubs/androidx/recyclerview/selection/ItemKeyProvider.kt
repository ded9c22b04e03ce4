// Stand-in for androidx.recyclerview:recyclerview-selection (not served by the registry): the members the app calls.
package androidx.recyclerview.selection

/**
 * Maps adapter positions to selection keys and back; -1 (RecyclerView.NO_POSITION) for an unknown key.
 */
abstract class ItemKeyProvider<K>(val scope: Int = SCOPE_MAPPED) {
    abstract fun getKey(position: Int): K?

    abstract fun getPosition(key: K): Int

    companion object {
        /** Keys resolve for every position of the list. */
        const val SCOPE_MAPPED = 0

        /** Keys resolve only for positions whose views are attached. */
        const val SCOPE_CACHED = 1
    }
}
