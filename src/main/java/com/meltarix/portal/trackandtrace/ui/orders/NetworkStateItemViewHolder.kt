/*
 * Holds the row's progress bar, retry button and error text, each looked up once by id. It wires
 * the retry button so that every tap invokes the callback passed in by the creator.
 */
package com.meltarix.portal.trackandtrace.ui.orders

import android.view.View
import android.widget.Button
import android.widget.ProgressBar

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textview.MaterialTextView
import com.meltarix.portal.mail.R

class NetworkStateItemViewHolder(view: View, val retryCallback: () -> Unit) :
    RecyclerView.ViewHolder(view) {
    val progressBar: ProgressBar = view.findViewById(R.id.progress_bar)
    val retry: Button = view.findViewById(R.id.retry_button)
    val errorMsg: MaterialTextView = view.findViewById(R.id.error_msg)

    init {
        retry.setOnClickListener {
            retryCallback()
        }
    }
}
