/*
 * A ConstraintLayout that inflates its own layout holding a text label and a progress bar, and
 * swaps between them to show a loading state. Construction reads optional XML attributes that
 * style the label and tint the bar. showLoading disables the view, hides the label and restarts
 * the spinner, and hideLoading undoes those steps.
 */
package com.meltarix.portal.ui.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.meltarix.portal.mail.R

/**
 * This view contains a button design with a progress bar that changes based on if it is loading or not.
 */
class IndeterminateProgressButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Lazy, because these children exist only after init inflates the layout into this view.
     */
    private val textView: TextView by lazy { findViewById(R.id.text) }
    private val progressView: ProgressBar by lazy { findViewById(R.id.loadingIndicator) }

    init {
        LayoutInflater.from(context)?.inflate(R.layout.indeterminate_progress_button, this)

        attrs?.let {
            // Every value is read before recycle, since the array must not be used after it is
            // recycled.
            val ta = context.obtainStyledAttributes(it, R.styleable.IndeterminateProgressButton, defStyleAttr, 0)

            // NO_ID is -1, so the text > 0 check below leaves the label unchanged when the
            // attribute is absent.
            val text = ta.getResourceId(R.styleable.IndeterminateProgressButton_text, NO_ID)
            val textColor = ta.getColorStateList(R.styleable.IndeterminateProgressButton_textColor)
            // A missing size yields -1; a given size is applied in pixels, since getDimension has
            // already converted it.
            val textSize = ta.getDimension(R.styleable.IndeterminateProgressButton_textSize, -1f)
            val progressBarColor = ta.getColorStateList(R.styleable.IndeterminateProgressButton_progressBarColor)

            ta.recycle()

            if (text > 0) {
                textView.text = context.getString(text)
            }
            textColor?.let(textView::setTextColor)
            if (textSize > 0) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            }
            progressBarColor?.let(progressView::setIndeterminateTintList)
        }
    }

    fun setText(@StringRes textResId: Int) {
        setText(context.getString(textResId))
    }

    fun setText(text: String) {
        textView.text = text
    }

    fun showLoading() {
        isEnabled = false
        textView.visibility = View.INVISIBLE

        // Indeterminate mode is switched off so the progress value can be set, then switched back
        // on.
        progressView.isIndeterminate = false
        // Reset progress before restarting the indeterminate animation
        progressView.progress = 0
        progressView.isIndeterminate = true

        progressView.visibility = View.VISIBLE
    }

    fun hideLoading() {
        progressView.visibility = View.INVISIBLE
        textView.visibility = View.VISIBLE

        // Re-enabled last, once the label is visible again.
        isEnabled = true
    }

}
