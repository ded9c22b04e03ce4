/*
 * Holds one digit key of the PIN pad and forwards its clicks to PinPadView.
 */
package com.meltarix.portal.ui.pinlock

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textview.MaterialTextView
import com.meltarix.portal.mail.R

class NumberViewHolder(view: View, pinPadView: PinPadView?) : RecyclerView.ViewHolder(view) {
    val numberViewContainer: ConstraintLayout = view.findViewById(R.id.number_container)
    val numberView: MaterialTextView = view.findViewById(R.id.number)

    init {
        // The view's tag is the digit that PinLockAdapter.onBindViewHolder stored on this
        // container, and a null pinPadView makes the click do nothing.
        numberViewContainer.setOnClickListener { v ->
            val numberTag = v.tag
            pinPadView?.onNumberClicked(numberTag as Int)
        }
    }
}
