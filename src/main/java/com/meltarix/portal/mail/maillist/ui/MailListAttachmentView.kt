/*
 * Shows a mail's attachments in one horizontal row of outlined buttons, fitting as many as the
 * width allows and ending with a "+n" label when some do not fit. setAttachments is the only entry
 * point: it works out a width, computes how many buttons fit, reuses, removes or inflates child
 * views to match, then binds each button to an attachment and routes its clicks to the stored
 * listener with the stored mail id. The width is the screen's real width minus a left margin when
 * that is positive, otherwise the view's measured width cached in a field. If neither is known
 * yet, the call posts itself again to run after layout.
 */
package com.meltarix.portal.mail.maillist.ui

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.core.view.children
import androidx.core.view.isVisible

import com.google.android.material.button.MaterialButton
import com.meltarix.portal.mail.maillist.R

import timber.log.Timber

/**
 * Children keep a fixed order: attachment buttons first, then at most one plus label as the last
 * child. setAttachments tells the label apart by its position and type, so it depends on this
 * order.
 */
class MailListAttachmentView : LinearLayout {

    /**
     * Called with the clicked attachment's id and the mail id from the latest setAttachments call.
     */
    fun interface ClickListener {
        fun onAttachmentItemClicked(attachmentId: Long, mailId: Long)
    }

    /**
     * iconAttrRes is a theme attribute, not a drawable id; it is resolved to a drawable only when
     * a button is bound.
     */
    class DataItem(
        @AttrRes
        val iconAttrRes: Int,
        val id: Long,
        val mailId: Long,
        val fileName: String?,
        val contentType: String,
    )

    /**
     * Kept as whole pixels because it is also applied as end padding on the plus label.
     */
    private val attachmentWithMarginEnd = context.resources.getDimension(R.dimen.mail_list_item_attachment_margin_end).toInt()
    /**
     * Width that one attachment slot uses, the button plus its end margin; the fit count divides
     * the container width by this.
     */
    private val attachmentWithMarginWidth =
        context.resources.getDimension(R.dimen.mail_list_item_attachment_width) + attachmentWithMarginEnd
    /**
     * Minimum space the plus label needs after the last button; if less space is left, one button
     * is dropped.
     */
    private val plusLabelWidth =
        context.resources.getDimension(R.dimen.mail_list_item_attachment_plus_min_width)
    private var mailId: Long = -1L
    /**
     * 0 means the width is unknown; it is filled from the measured width only when no screen-based
     * width is available.
     */
    private var attachmentsContainerWidth = 0
    private var onAttachmentClickedListener: ClickListener? = null

    /**
     * Both constructors force a horizontal row. There is no single-argument constructor, so the
     * view needs an AttributeSet, as when it is inflated from XML.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        orientation = HORIZONTAL
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        orientation = HORIZONTAL
    }

    private fun getValidFixedContainerSize(): Int? {
        // Expects the view to have been created with an Activity context; any other Context makes
        // this cast throw.
        val activity = context as Activity
        val metrics = DisplayMetrics()
        val realWidth = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // If display is null the metrics stay zeroed, so the width below becomes negative and
            // the function returns null.
            activity.display?.getRealMetrics(metrics)
            metrics.widthPixels - activity.resources.getDimension(R.dimen.mail_list_item_margin_left).toInt()
        } else {
            @Suppress("DEPRECATION")
            activity.windowManager.defaultDisplay.getRealMetrics(metrics)
            metrics.widthPixels - activity.resources.getDimension(R.dimen.mail_list_item_margin_left).toInt()
        }
        return if (realWidth > 0) return realWidth else null
    }

    /**
     * A positive screen-based width always takes precedence over the cached measured width.
     */
    private fun getAttachmentsContainerWidth(): Int = getValidFixedContainerSize() ?: attachmentsContainerWidth

    private fun setAttachmentsContainerWidth(value: Int) {
        if (getValidFixedContainerSize() == null) attachmentsContainerWidth = value
    }

    fun setAttachments(list: List<DataItem>, mailId: Long, onAttachmentClickedListener: ClickListener) {
        this.mailId = mailId
        this.onAttachmentClickedListener = onAttachmentClickedListener
        // Caches the current width only if no width is known yet; before the first layout the
        // width is still 0, and the else branch handles that case.
        if (getAttachmentsContainerWidth() == 0) {
            setAttachmentsContainerWidth(width)
        }
        if (getAttachmentsContainerWidth() != 0) { // Width is already known
            var attachmentsViewCount =
                (getAttachmentsContainerWidth() / attachmentWithMarginWidth).toInt()
            val isPlusSignLabelAdded = list.size > attachmentsViewCount
            if (isPlusSignLabelAdded) {
                val rest = getAttachmentsContainerWidth() - attachmentsViewCount * attachmentWithMarginWidth
                // Continuing the example with 5 attachments: 1000 - 3 * 320 = 40 px remain, so
                // with a 60 px label minimum only 2 buttons are shown and the label reads +3.
                if (rest < plusLabelWidth) {
                    attachmentsViewCount--
                }
            } else {
                attachmentsViewCount = list.size
            }

            // Remove the "+n" label if it's not needed anymore
            val isPlusLabelNeedToBeRemoved = childCount > 0 && getChildAt(childCount - 1) !is MaterialButton
            if (isPlusLabelNeedToBeRemoved && !isPlusSignLabelAdded) {
                removeViewAt(childCount - 1)
            } else if (!isPlusLabelNeedToBeRemoved && isPlusSignLabelAdded) {
                // Add the "+n" label if it's needed
                addView(
                    LayoutInflater.from(context).inflate(
                        R.layout.mail_list_attachment_plus_textview,
                        this,
                        false
                    )
                )
            }

            var attachmentViewsExisting = childCount
            // Leaves the label out so that only buttons are counted against the target.
            if (isPlusSignLabelAdded) {
                attachmentViewsExisting--
            }
            // Remove redundant attachment views, if any
            val numberOfAttachmentViewsToRemove =
                attachmentViewsExisting - attachmentsViewCount
            for (i in 0 until numberOfAttachmentViewsToRemove) {
                // Buttons are removed from, and added at, index 0 so the plus label stays the last
                // child.
                removeViewAt(0)
            }
            // Add more attachment views if the count is not sufficient
            val numberOfFileAttachmentViewsToAdd =
                attachmentsViewCount - attachmentViewsExisting
            for (i in 0 until numberOfFileAttachmentViewsToAdd) {
                addView(
                    LayoutInflater.from(context).inflate(R.layout.mail_list_attachment_button, this, false),
                    0
                )
            }

            var attachmentIndex = 0
            // Children are visited in order, so buttons take list items from index 0 upward, and
            // attachmentIndex equals attachmentsViewCount by the time the label is reached.
            for (v in children) {
                // MaterialButton is a TextView subclass, so its branch must stay first; otherwise
                // buttons would be bound as the label.
                when (v) {
                    is MaterialButton -> {
                        val attachment = list[attachmentIndex]
                        v.text = attachment.fileName
                        val iconValue = TypedValue()
                        v.context.theme.resolveAttribute(attachment.iconAttrRes, iconValue, true)
                        v.setIconResource(iconValue.resourceId)
                        v.iconTint = ColorStateList.valueOf(v.context.getColor(R.color.icon_color_medium))
                        v.strokeColor = ColorStateList.valueOf(v.context.getColor(R.color.icon_color_medium))
                        v.setTextColor(ColorStateList.valueOf(v.context.getColor(R.color.textColorDefault)))
                        // The listener and mail id are read from the fields at click time, while
                        // the attachment is captured at bind time.
                        v.setOnClickListener { this.onAttachmentClickedListener?.onAttachmentItemClicked(attachment.id, this.mailId) }
                        v.isVisible = true
                    }
                    is TextView -> {
                        val numberOfRemainingAttachments = list.size - attachmentsViewCount
                        // Because the label comes after all buttons, this is the first attachment
                        // that is not shown as a button.
                        val id = list[attachmentIndex].id
                        v.text = v.resources.getString(R.string.mail_list_attachment_plus_text_view_format, numberOfRemainingAttachments)
                        // When no button fits, the label becomes the clickable attachment chip,
                        // with an icon, padding, an outline and a click that opens that first
                        // hidden attachment. Otherwise these are cleared, because the view may be
                        // left over from an earlier bind.
                        if (attachmentsViewCount == 0) {
                            setCompoundDrawableStart(v, R.drawable.mail_ic_file_attachment_mini)
                            v.setPadding(v.paddingStart, v.paddingTop, attachmentWithMarginEnd, v.paddingBottom)
                            v.setBackgroundResource(R.drawable.background_selectable_outline_corner_8)
                            v.setOnClickListener { this.onAttachmentClickedListener?.onAttachmentItemClicked(id, this.mailId) }
                        } else {
                            setCompoundDrawableStart(v, 0)
                            v.setPadding(v.paddingStart, v.paddingTop, 0, v.paddingBottom)
                            v.setBackgroundResource(0)
                            v.setOnClickListener(null)
                        }
                    }
                    else -> {
                        Timber.d("Unexpected View type: $v")
                    }
                }
                attachmentIndex++
            }
        } else { // View width not known yet, wait for layout to finish and try again
            // Runs again after the layout pass; each retry that still finds no width posts another
            // one.
            post {
                setAttachments(list, mailId, onAttachmentClickedListener)
            }
            // Adds a single invisible button only when there is something to show and the row has
            // no children, so the row takes up space while its width is measured.
            val noChildren = list.isNotEmpty() && childCount == 0
            (if (noChildren) this else null)?.let { emptyView ->
                // Invisible placeholder child until the width is known
                val v = LayoutInflater.from(context)
                    .inflate(R.layout.mail_list_attachment_button, this, false)
                v.visibility = View.INVISIBLE
                emptyView.addView(v)
            }
        }
    }
}

/**
 * Replaces only the start drawable, and 0 clears it. Top, end and bottom drawables are passed on
 * unchanged.
 */
fun setCompoundDrawableStart(view: TextView, @DrawableRes drawableResId: Int) {
    // Top and bottom sit at the same indices in the absolute and relative arrays, so only the end
    // slot needs the relative array to follow layout direction.
    view.setCompoundDrawablesRelativeWithIntrinsicBounds(
        if (drawableResId != 0) view.context.getDrawable(drawableResId) else null,
        view.compoundDrawables[1],
        view.compoundDrawablesRelative[2],
        view.compoundDrawables[3]
    )
}
