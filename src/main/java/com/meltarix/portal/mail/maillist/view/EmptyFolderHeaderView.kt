/*
 * Shows the empty-folder header row: it inflates its binding into this FrameLayout, colours the
 * background and divider from the theme's pclListItem attributes, and forwards taps on the
 * empty-folder button to an optional listener. EmptyFolderHeaderEditDaysSpan reads the same
 * listener field for the expiry-date callback, so both actions reach whichever listener was set
 * last.
 */
package com.meltarix.portal.mail.maillist.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.meltarix.android.pcl.R
import com.meltarix.portal.mail.maillist.databinding.MailListEmptyFolderItemBinding

class EmptyFolderHeaderView : FrameLayout {
    /**
     * Property initializers run in each secondary constructor right after super, so binding exists
     * before styleView and the click wiring use it.
     */
    val binding = MailListEmptyFolderItemBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Null until set; taps before then are ignored.
     */
    var emptyFolderClickListener: OnEmptyFolderCLickListener? = null

    interface OnEmptyFolderCLickListener {
        fun onEmptyFolderClicked()
        fun onChangeExpiryDateClicked()
    }

    fun setOnEmptyFolderCLickListener(onEmptyFolderCLickListener: OnEmptyFolderCLickListener) {
        this.emptyFolderClickListener = onEmptyFolderCLickListener
    }

    constructor(context: Context) : super(context) {
        styleView()
        binding.emptyFolderButton.setOnClickListener {
            emptyFolderClickListener?.onEmptyFolderClicked()
        }
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
    ) : super(context, attrs, defStyleAttr) {
        styleView()
        binding.emptyFolderButton.setOnClickListener {
            emptyFolderClickListener?.onEmptyFolderClicked()
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        styleView()
        binding.emptyFolderButton.setOnClickListener {
            emptyFolderClickListener?.onEmptyFolderClicked()
        }
    }

    private fun styleView() {
        binding.rootView.context.apply {
            // Attributes resolve from the current theme; recycle at the end releases the array.
            val style = theme.obtainStyledAttributes(R.styleable.pclListItem)
            val defaultBackgroundColor = getColor(R.color.pcl_list_item_background_color_default)
            val backgroundColor = style.getColor(
                R.styleable.pclListItem_pcl_item_background_color,
                defaultBackgroundColor,
            )
            binding.rootView.setBackgroundColor(backgroundColor)
            // A theme without a separator colour yields 0, a transparent divider.
            val dividerColor = style.getColor(R.styleable.pclListItem_pcl_item_separator_color, 0)
            binding.emptyFolderDivider.setBackgroundColor(dividerColor)
            style.recycle()
        }
    }
}
