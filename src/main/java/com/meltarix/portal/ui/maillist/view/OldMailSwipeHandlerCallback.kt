/*
 * Receives swipe start, completed-swipe and abort-or-finish events from OldMailSwipeHandler.
 */
package com.meltarix.portal.ui.maillist.view

import androidx.recyclerview.widget.RecyclerView

interface OldMailSwipeHandlerCallback {
    fun onSwipeAbortedOrFinished()
    fun onSwipeStarted()
    fun onSwiped(viewHolder: RecyclerView.ViewHolder)
}
