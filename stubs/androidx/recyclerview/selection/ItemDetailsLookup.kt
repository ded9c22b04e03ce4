// Stand-in for androidx.recyclerview:recyclerview-selection (not served by the registry): the members the app calls.
package androidx.recyclerview.selection

import android.view.MotionEvent

/**
 * Finds the selectable item under a touch.
 */
abstract class ItemDetailsLookup<K> {

    abstract fun getItemDetails(e: MotionEvent): ItemDetails<K>?

    /**
     * The position and selection key of one item.
     */
    abstract class ItemDetails<K> {
        abstract fun getPosition(): Int

        abstract fun getSelectionKey(): K?
    }
}
