/*
 * Holds a pin pad cell's image button and forwards taps on its container to the pin pad view.
 */
package com.meltarix.portal.ui.pinlock

import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.meltarix.portal.mail.R

class DrawableViewHolder(
    view: View,
    pinPadView: PinPadView?,
) : RecyclerView.ViewHolder(view) {
    val drawableImage: ImageView = view.findViewById(R.id.pinlock_drawable_button)
    val drawableImageContainer: ConstraintLayout =
        view.findViewById(R.id.pinlock_drawable_button_container)

    init {
        // The container's tag must hold an Int before any tap, or the cast throws; with no pin pad
        // view, the tap does nothing.
        drawableImageContainer.setOnClickListener { pinPadView?.onDrawableButtonClicked(it.tag as Int) }
    }
}
