/*
 * Single-method callback that receives a view holder through its ListGlideRequestBuilderProvider
 * type.
 */
package com.meltarix.portal.android.onlinestorage.adapter

import com.meltarix.portal.android.onlinestorage.glide.ListGlideRequestBuilderProvider

interface OnRecycleListener {

    fun onRecycle(viewHolder: ListGlideRequestBuilderProvider)
}
