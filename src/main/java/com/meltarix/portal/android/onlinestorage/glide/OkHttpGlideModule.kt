/*
 * A Glide library module that holds one shared, size-capped map from string keys to long values.
 */
package com.meltarix.portal.android.onlinestorage.glide

import com.bumptech.glide.module.LibraryGlideModule

class OkHttpGlideModule : LibraryGlideModule() {
    companion object {
        // Keeps at most the 200 most recently inserted entries
        val RECENT_REQUESTS_DURATION = object : LinkedHashMap<String, Long>(200) {
            override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, Long>?
            ): Boolean {
                // Checked after each put. Entries stay in insertion order, so re-putting a key
                // doesn't save it from eviction.
                return size > 200
            }
        }
    }
}
