// Stand-in for androidx.recyclerview:recyclerview-selection (not served by the registry): the members the app calls.
package androidx.recyclerview.selection

import android.os.Bundle

/**
 * The tracker that SelectionTracker.Builder builds.
 */
class DefaultSelectionTracker<K>(
    private val selectionId: String,
    private val keyProvider: ItemKeyProvider<K>,
    private val predicate: SelectionTracker.SelectionPredicate<K>,
    private val storage: StorageStrategy<K>,
) : SelectionTracker<K>() {

    override val selection = Selection<K>()
    private val observers = mutableListOf<SelectionObserver<K>>()
    val operationMonitor = OperationMonitor()

    override fun addObserver(observer: SelectionObserver<K>) {
        observers.add(observer)
    }

    override fun hasSelection(): Boolean = !selection.isEmpty()


    override fun isSelected(key: K?): Boolean = selection.contains(key)

    override fun select(key: K): Boolean {
        if (selection.contains(key) || !canSetState(key, true)) return false
        if (!predicate.canSelectMultiple() && hasSelection()) {
            setItemsSelectedQuietly(selection.keys.toList(), false)
        }
        selection.keys.add(key)
        observers.forEach { it.onItemStateChanged(key, true) }
        notifySelectionChanged()
        return true
    }

    override fun deselect(key: K): Boolean {
        if (!selection.contains(key) || !canSetState(key, false)) return false
        selection.keys.remove(key)
        observers.forEach { it.onItemStateChanged(key, false) }
        notifySelectionChanged()
        return true
    }

    override fun clearSelection(): Boolean {
        if (!hasSelection()) return false
        val cleared = selection.keys.toList()
        selection.keys.clear()
        cleared.forEach { key -> observers.forEach { it.onItemStateChanged(key, false) } }
        notifySelectionChanged()
        return true
    }

    override fun setItemsSelected(keys: Iterable<K>, selected: Boolean): Boolean {
        val changed = setItemsSelectedQuietly(keys, selected)
        if (changed) notifySelectionChanged()
        return changed
    }

    /**
     * Changes the keys' state and tells observers of each item, but not of the selection as a
     * whole; the caller does that with notifySelectionChanged.
     */
    fun setItemsSelectedQuietly(keys: Iterable<K>, selected: Boolean): Boolean {
        var changed = false
        for (key in keys) {
            if (selection.contains(key) == selected || !canSetState(key, selected)) continue
            if (selected) selection.keys.add(key) else selection.keys.remove(key)
            observers.forEach { it.onItemStateChanged(key, selected) }
            changed = true
        }
        return changed
    }

    fun notifySelectionChanged() {
        observers.forEach { it.onSelectionChanged() }
    }

    override fun onSaveInstanceState(state: Bundle) {
        if (!selection.isEmpty()) state.putBundle(stateKey(), storage.asBundle(selection.keys))
    }

    /**
     * Here restoring clears the current keys and adds the saved ones without asking the predicate
     * or telling observers of each item. The library's tracker instead adds them through
     * setItemsSelectedQuietly, which checks and reports each key, and it skips an empty saved
     * selection.
     */
    override fun onRestoreInstanceState(state: Bundle?) {
        val saved = state?.getBundle(stateKey()) ?: return
        selection.keys.clear()
        selection.keys.addAll(storage.asSelection(saved))
        observers.forEach { it.onSelectionRestored() }
    }

    private fun canSetState(key: K, nextState: Boolean): Boolean {
        val position = keyProvider.getPosition(key)
        return predicate.canSetStateForKey(key, nextState) &&
            (position < 0 || predicate.canSetStateAtPosition(position, nextState))
    }

    private fun stateKey() = "androidx.recyclerview.selection:$selectionId"
}
