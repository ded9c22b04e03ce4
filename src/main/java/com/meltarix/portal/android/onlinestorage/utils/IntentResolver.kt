/*
 * Collects every Uri an incoming intent carries into a new list, checking its sources in a fixed
 * order and using only the first one present: clip data, a cached list keyed by data type, the
 * stream extra, then the intent's data. A null intent or one with none of these gives an empty
 * list.
 */
package com.meltarix.portal.android.onlinestorage.utils

import android.content.Intent
import android.net.Uri
import kotlin.jvm.JvmStatic
import timber.log.Timber

/** Get associated all transmitted Uris */
object IntentResolver {
    @JvmStatic
    fun getUris(intent: Intent?): ArrayList<Uri> {
        val uriList = ArrayList<Uri>()
        intent?.let {
            // Clip items without a Uri are skipped, so two items with one text-only give a list of
            // one.
            if (it.clipData != null) {
                for (i in 0 until it.clipData!!.itemCount) {
                    it.clipData!!.getItemAt(i).uri?.let { uri -> uriList.add(uri) }
                }
            } else if (it.hasExtra("INTENT_EXTRA_CACHE_DATA_TYPE")) {
                uriList.clear()
                val dtype = it.extras!!.getSerializable("INTENT_EXTRA_CACHE_DATA_TYPE") as DataHelper.DataType
                // Removing the entry means a cached list can be read only once; if none is stored
                // under that key, the !! throws.
                uriList.addAll(DataHelper.sUriListsData.remove(dtype.value)!!)
                if (uriList.isEmpty()) {
                    Timber.w("DataHelper.getParcelableList return empty result")
                }
            } else if (it.hasExtra(Intent.EXTRA_STREAM)) {
                val extraStream = it.extras!!.getParcelableArrayList<Uri>(Intent.EXTRA_STREAM)
                // A single-Uri stream extra is not a list, so the list lookup gives null and the
                // single Parcelable is read instead.
                if (extraStream == null) {
                    uriList.add(it.extras!!.getParcelable(Intent.EXTRA_STREAM)!!)
                } else {
                    uriList.addAll(extraStream)
                }
            } else if (it.data != null) {
                uriList.add(it.data!!)
            }
        }
        return uriList
    }
}
