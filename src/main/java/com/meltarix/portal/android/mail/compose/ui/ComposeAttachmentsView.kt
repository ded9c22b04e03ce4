/*
 * Shows the compose screen's attachments as a RecyclerView list under a header with the attachment
 * count, and hides the whole view when there are none. The constructor inflates the layout and
 * sets the themed background. setUp must run before submitList, because submitList casts the
 * adapter that setUp installs. Swipe gestures and the accessibility delete action are handled by
 * the adapter and swipe helper; deletion is forwarded to the RecyclerView's context, which must
 * implement OnAttachmentDeleted.
 */
package com.meltarix.portal.android.mail.compose.ui

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.android.mail.compose.R
import com.meltarix.portal.android.mail.compose.data.attachment.ComposeAttachmentRepresentation
import com.meltarix.portal.android.mail.mailutils.lazyBindView
import com.meltarix.portal.android.mail.mailutils.lazyResolveColorAttribute

class ComposeAttachmentsView : ConstraintLayout {

    private val attachmentsRecyclerView by lazyBindView<RecyclerView>(R.id.attachmentsRecyclerView)
    private val attachmentsHeaderTextView by lazyBindView<TextView>(R.id.attachmentsHeaderTextView)
    /**
     * Resolved from the theme on first access, which happens in the constructor when the
     * background is set.
     */
    private val backgroundColor by context.lazyResolveColorAttribute(R.attr.composeAttachmentItemBackground)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        // Inflation must come first, because the lazily bound views are looked up among the
        // inflated children.
        LayoutInflater.from(context).inflate(R.layout.compose_attachments_view, this)
        background = ColorDrawable(backgroundColor)
    }

    fun setUp() {
        // Call once before submitList; each call also adds another divider decoration.
        attachmentsRecyclerView.adapter = AttachmentRecyclerViewAdapter(
            onA11yAttachmentDeleteActionClicked = {
                // the hosting activity handles the removal of the attachment
                (attachmentsRecyclerView.context as OnAttachmentDeleted).onAttachmentDeleted(it)
            }
        )
        val itemTouchHelper = ItemTouchHelper(AttachmentsSwipeHandler(attachmentsRecyclerView.context))
        itemTouchHelper.attachToRecyclerView(attachmentsRecyclerView)

        val dividerItemDecoration = DividerItemDecoration(attachmentsRecyclerView.context, DividerItemDecoration.VERTICAL)

        // The non-null assertion throws if the divider drawable cannot be loaded.
        dividerItemDecoration.setDrawable(
            attachmentsRecyclerView.context.getDrawable(R.drawable.compose_attachment_divider)!!)

        attachmentsRecyclerView.addItemDecoration(dividerItemDecoration)
    }

    fun submitList(attachments: List<ComposeAttachmentRepresentation>) {
        // An empty list only sets GONE and leaves the header and adapter as they were; with three
        // attachments the header is formatted with 3, the list is submitted, and the view becomes
        // VISIBLE.
        visibility = when {
            attachments.isEmpty() -> {
                View.GONE
            }
            else -> {
                attachmentsHeaderTextView.text = context.getString(
                    R.string.compose_bottom_sheet_attachment_title,
                    attachments.size
                )

                // Fails if setUp has not installed the adapter yet.
                val adapter = attachmentsRecyclerView.adapter as AttachmentRecyclerViewAdapter

                // toList passes a new list instance, so later changes to the caller's list are not
                // seen by the adapter.
                adapter.submitList(attachments.toList())
                View.VISIBLE
            }
        }

        attachmentsRecyclerView.requestLayout()
    }
}
