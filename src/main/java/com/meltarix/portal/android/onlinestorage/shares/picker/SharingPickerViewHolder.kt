/*
 * Defines the two holder kinds in the picker grid: a divider row and an app cell carrying its
 * title and icon views.
 */
package com.meltarix.portal.android.onlinestorage.shares.picker

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

sealed class SharingPickerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    class Divider(itemView: View) : SharingPickerViewHolder(itemView)

    class App(itemView: View, val title: TextView, val icon: ImageView) :
        SharingPickerViewHolder(itemView)
}
