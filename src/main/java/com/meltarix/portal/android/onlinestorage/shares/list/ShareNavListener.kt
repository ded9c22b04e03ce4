/*
 * Declares two callbacks: one takes a visibility flag, the other takes no arguments.
 */
package com.meltarix.portal.android.onlinestorage.shares.list

interface ShareNavListener {
    fun setShownToUser(shown: Boolean)
    fun onItemReselected()
}
