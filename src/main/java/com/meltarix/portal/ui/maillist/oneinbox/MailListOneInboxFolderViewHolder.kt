/*
 * Holds one One Inbox folder row and binds its child views once, when the holder is created.
 * bindViews builds the binding from the root view, which must be a ConstraintLayout. The item
 * actions are public so that click listeners can reach them.
 */
package com.meltarix.portal.ui.maillist.oneinbox

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import com.google.android.material.textview.MaterialTextView
import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.mail.maillist.databinding.MailListOneInboxFolderItemBinding
import com.meltarix.portal.mail.maillist.ui.MailListItemActions
import com.meltarix.portal.mail.maillist.view.adapter.MailListViewHolder

internal class MailListOneInboxFolderViewHolder(val view: View, val mailListItemActions: MailListItemActions) :
    MailListViewHolder(view) {

    /**
     * Set during construction, so a layout that lacks any required child fails as soon as the
     * holder is created, not later when data is bound.
     */
    val binding: MailListOneInboxFolderItemBinding = bindViews(view)

    // Looks up the required child views; fails with the resource name of the first missing one
    private fun bindViews(view: View): MailListOneInboxFolderItemBinding {
        // A root of any other type throws ClassCastException before any child lookup.
        view as ConstraintLayout
        // missingId always holds the id being looked up, so the exception below names the first
        // child that was not found.
        var missingId = R.id.mail_list_folder_icon
        val folderIcon = ViewBindings.findChildViewById<ImageView>(view, missingId)
        if (folderIcon != null) {
            missingId = R.id.mail_list_folder_name
            val folderName = ViewBindings.findChildViewById<MaterialTextView>(view, missingId)
            if (folderName != null) {
                missingId = R.id.mail_list_folder_new_label
                val newLabel = ViewBindings.findChildViewById<TextView>(view, missingId)
                if (newLabel != null) {
                    missingId = R.id.mail_list_folder_preview
                    val preview = ViewBindings.findChildViewById<MaterialTextView>(view, missingId)
                    if (preview != null) {
                        missingId = R.id.mail_list_one_inbox_right_guideline
                        // The guideline is only checked for presence and is not kept in the
                        // binding.
                        if (ViewBindings.findChildViewById<Guideline>(view, missingId) != null) {
                            return MailListOneInboxFolderItemBinding(folderIcon, folderName, newLabel, preview)
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
