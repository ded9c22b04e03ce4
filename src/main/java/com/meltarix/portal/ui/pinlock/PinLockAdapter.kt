/*
 * Supplies the twelve keys of the PIN pad to PinPadView's RecyclerView. Digit keys use
 * NumberViewHolder, while the biometric and backspace keys use DrawableViewHolder. Each bind
 * stores the key's value in the clickable container's tag, which NumberViewHolder reads to report
 * the digit to PinPadView.
 */
package com.meltarix.portal.ui.pinlock

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.meltarix.portal.mail.R

import java.util.Objects

class PinLockAdapter(private val pinPadClickClickListener: PinPadView) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read only while binding the biometric key, so changing it has no effect until that item is
     * bound again.
     */
    var hideBioMetricKey: Boolean = false

    /**
     * Position order with PinPadView's three-column grid gives rows 1 2 3, 4 5 6, 7 8 9, then
     * biometric, 0, backspace. The two negative values mark the keys that are not digits.
     */
    internal val keyValues = intArrayOf(1, 2, 3, 4, 5, 6, 7, 8, 9, KEY_VALUE_EMPTY, 0, KEY_VALUE_DELETE)

    override fun getItemViewType(position: Int): Int {
        val keyValue = keyValues[position]
        // Example: position 9 holds KEY_VALUE_EMPTY (-2), so it becomes TYPE_DRAWABLE_BUTTON,
        // while position 10 holds 0 and stays TYPE_NUMBER.
        return if (keyValue == KEY_VALUE_EMPTY || keyValue == KEY_VALUE_DELETE) {
            TYPE_DRAWABLE_BUTTON
        } else {
            TYPE_NUMBER
        }
    }

    override fun getItemCount() = keyValues.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_NUMBER) {
            val numberItem = inflater.inflate(R.layout.layout_pinlock_number_item, parent, false)
            NumberViewHolder(Objects.requireNonNull(numberItem), pinPadClickClickListener)
        } else {
            val drawableButtonItem = inflater.inflate(R.layout.layout_pinlock_delete_item, parent, false)
            DrawableViewHolder(Objects.requireNonNull(drawableButtonItem), pinPadClickClickListener)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts rely on onCreateViewHolder having made the holder for the same view type.
        when (getItemViewType(position)) {
            TYPE_NUMBER -> {
                val numberViewHolder = holder as NumberViewHolder
                with(numberViewHolder.numberView) {
                    text = keyValues[position].toString()
                    visibility = View.VISIBLE
                }
                numberViewHolder.numberViewContainer.tag = keyValues[position]
            }
            TYPE_DRAWABLE_BUTTON -> {
                val drawableButtonViewHolder = holder as DrawableViewHolder
                val drawableImageContainer = drawableButtonViewHolder.drawableImageContainer
                val drawableButton = drawableButtonViewHolder.drawableImage

                when (keyValues[position]) {
                    KEY_VALUE_EMPTY -> {
                        // INVISIBLE hides the biometric icon while the view keeps taking part in
                        // layout.
                        drawableImageContainer.visibility = if (hideBioMetricKey) View.INVISIBLE else View.VISIBLE
                        drawableButton.setBackgroundResource(R.drawable.ic_keypad_biometric)
                    }
                    KEY_VALUE_DELETE -> {
                        drawableImageContainer.visibility = View.VISIBLE
                        drawableButton.setBackgroundResource(R.drawable.ic_keypad_backspace)
                    }
                }
                drawableImageContainer.tag = keyValues[position]
            }
        }
    }

    companion object {
        private const val TYPE_NUMBER = 0
        private const val TYPE_DRAWABLE_BUTTON = 1
        /**
         * PinPadView repeats these two values to decode taps, so they must stay equal there.
         */
        private const val KEY_VALUE_EMPTY = -2
        private const val KEY_VALUE_DELETE = -1
    }
}
