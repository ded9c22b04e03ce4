/*
 * Lets a sticky-header list find, bind and recognise header rows by adapter position.
 */
package com.meltarix.portal.mail.maillist.view.adapter

import android.content.Context
import android.view.View

interface StickyHeaderInterface {

    fun getHeaderPositionForItem(itemPosition: Int): Int

    fun bindHeaderData(context: Context, header: View, headerPosition: Int)

    fun isHeader(itemPosition: Int): Boolean
}
