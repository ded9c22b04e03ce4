/*
 * Puts a new search result list into the adapter and sets the scroll position. After a restore it
 * jumps once to the saved position and offset; otherwise it returns to the top.
 */
package com.meltarix.portal.android.onlinestorage.search.search

import androidx.recyclerview.widget.LinearLayoutManager
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource

class ResultListHandler(private val fragment: SearchFragment) : Function1<List<Resource>?, Unit> {

    override fun invoke(list: List<Resource>?) {
        // A null list leaves both the adapter and the scroll position untouched.
        if (list != null) {
            fragment.adapter.setList(list)
            val scrollPosition = fragment.restoredScrollPosition
            val recyclerView = fragment.recyclerView
            if (scrollPosition != null) {
                // This throws if the layout manager is missing or not a LinearLayoutManager.
                val layoutManager = recyclerView.layoutManager!! as LinearLayoutManager

                layoutManager.scrollToPositionWithOffset(
                    fragment.restoredScrollPosition!!.position,
                    fragment.restoredScrollPosition!!.offset
                )
                // The saved position is cleared so it is used only once. For example, position 12
                // with offset 20 applies to the first list, and later lists start at item 0.
                fragment.restoredScrollPosition = null
            } else {
                recyclerView.scrollToPosition(0)
            }
        }
    }
}
