// Stand-in for androidx.recyclerview:recyclerview-selection (not served by the registry): the members the app calls.
package androidx.recyclerview.selection

import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the selection of a RecyclerView's items and tells observers of its changes.
 */
abstract class SelectionTracker<K> {

    abstract fun addObserver(observer: SelectionObserver<K>)

    abstract fun hasSelection(): Boolean

    abstract val selection: Selection<K>

    abstract fun isSelected(key: K?): Boolean

    abstract fun select(key: K): Boolean

    abstract fun deselect(key: K): Boolean

    abstract fun clearSelection(): Boolean

    abstract fun setItemsSelected(keys: Iterable<K>, selected: Boolean): Boolean

    abstract fun onSaveInstanceState(state: Bundle)

    abstract fun onRestoreInstanceState(state: Bundle?)

    abstract class SelectionObserver<K> {
        open fun onItemStateChanged(key: K, selected: Boolean) {}

        open fun onSelectionRefresh() {}

        open fun onSelectionChanged() {}

        open fun onSelectionRestored() {}
    }

    /**
     * Decides which keys and positions may change state and whether more than one item may be
     * selected.
     */
    abstract class SelectionPredicate<K> {
        abstract fun canSetStateForKey(key: K, nextState: Boolean): Boolean

        abstract fun canSetStateAtPosition(position: Int, nextState: Boolean): Boolean

        abstract fun canSelectMultiple(): Boolean
    }

    /**
     * Builds a tracker for a RecyclerView: a long press selects the item under the finger, and while
     * items are selected a tap toggles the item under it.
     */
    class Builder<K>(
        private val selectionId: String,
        private val recyclerView: RecyclerView,
        private val keyProvider: ItemKeyProvider<K>,
        private val detailsLookup: ItemDetailsLookup<K>,
        private val storage: StorageStrategy<K>,
    ) {
        private var predicate: SelectionPredicate<K> = object : SelectionPredicate<K>() {
            override fun canSetStateForKey(key: K, nextState: Boolean) = true

            override fun canSetStateAtPosition(position: Int, nextState: Boolean) = true

            override fun canSelectMultiple() = true
        }

        fun withSelectionPredicate(predicate: SelectionPredicate<K>): Builder<K> = apply { this.predicate = predicate }

        fun build(): DefaultSelectionTracker<K> {
            val tracker = DefaultSelectionTracker(selectionId, keyProvider, predicate, storage)
            // The adapter reads the selection as it binds a row, so each row whose state changes
            // is bound again.
            tracker.addObserver(object : SelectionObserver<K>() {
                override fun onItemStateChanged(key: K, selected: Boolean) {
                    val position = keyProvider.getPosition(key)
                    if (position >= 0) recyclerView.adapter?.notifyItemChanged(position)
                }
            })
            val detector = GestureDetector(recyclerView.context, object : GestureDetector.SimpleOnGestureListener() {
                override fun onLongPress(e: MotionEvent) {
                    detailsLookup.getItemDetails(e)?.getSelectionKey()?.let {
                        tracker.operationMonitor.isStarted = true
                        tracker.select(it)
                        tracker.operationMonitor.isStarted = false
                    }
                }

                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    if (!tracker.hasSelection()) return false
                    val key = detailsLookup.getItemDetails(e)?.getSelectionKey() ?: return false
                    if (tracker.isSelected(key)) tracker.deselect(key) else tracker.select(key)
                    return true
                }
            })
            recyclerView.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    return detector.onTouchEvent(e) && tracker.hasSelection()
                }
            })
            return tracker
        }
    }
}
