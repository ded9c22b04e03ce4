// Stand-in for androidx.recyclerview:recyclerview-selection (not served by the registry): the members the app calls.
package androidx.recyclerview.selection

/**
 * Maps adapter positions to selection keys and back; -1 (RecyclerView.NO_POSITION) for an unknown key.
 */
abstract class ItemKeyProvider<K> {
    abstract fun getKey(position: Int): K?

    abstract fun getPosition(key: K): Int
}
