// Stand-in for androidx.recyclerview:recyclerview-selection (not served by the registry): the members the app calls.
package androidx.recyclerview.selection

import android.os.Bundle

/**
 * Saves a selection's keys in a Bundle and reads them back.
 */
abstract class StorageStrategy<K> {

    abstract fun asBundle(keys: Collection<K>): Bundle

    abstract fun asSelection(bundle: Bundle): List<K>

    companion object {
        private const val KEYS = "androidx.recyclerview.selection.keys"

        @JvmStatic
        fun createStringStorage(): StorageStrategy<String> = object : StorageStrategy<String>() {
            override fun asBundle(keys: Collection<String>) = Bundle().apply { putStringArrayList(KEYS, ArrayList(keys)) }

            override fun asSelection(bundle: Bundle): List<String> = bundle.getStringArrayList(KEYS).orEmpty()
        }

        @JvmStatic
        fun createLongStorage(): StorageStrategy<Long> = object : StorageStrategy<Long>() {
            override fun asBundle(keys: Collection<Long>) = Bundle().apply { putLongArray(KEYS, keys.toLongArray()) }

            override fun asSelection(bundle: Bundle): List<Long> = bundle.getLongArray(KEYS)?.toList().orEmpty()
        }
    }
}
