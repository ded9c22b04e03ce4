/*
 * Shows a bottom sheet of attachment sources (phone, gallery, cloud, scan) for the hosting
 * activity, which must implement AttachmentsBottomSheetDialogListener. Each tap forwards the
 * choice to that activity and then dismisses the sheet. The cloud entry appears only for certain
 * account brands, read through the listener's plugin and account id. Once shown, the sheet opens
 * fully expanded.
 */
package com.meltarix.portal.android.mail.compose.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.meltarix.portal.android.mail.account.data.AccountBrand
import com.meltarix.portal.android.mail.compose.R

class AttachmentsBottomSheetDialog : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The activity supplies both the callbacks and the account data, so without it no view is
        // built and the method falls through to error.
        val attachmentListener = activity as? AttachmentsBottomSheetDialogListener
        attachmentListener?.let {
            val view = layoutInflater.inflate(R.layout.compose_bottom_sheet_attachment, null)
            view.findViewById<TextView>(R.id.attachFromPhoneTextView).setOnClickListener {
                attachmentListener.onAttachFromPhoneClick()
                dismiss()
            }
            view.findViewById<TextView>(R.id.attachFromGalleryTextView).setOnClickListener {
                attachmentListener.onAttachFromGalleryClick()
                dismiss()
            }
            view.findViewById<TextView>(R.id.attachFromCloudTextView).apply {
                // Requires the plugin to return an account for the listener's id; a null account
                // throws here while the sheet is being created.
                val capabilities =
                    attachmentListener.composeModulePlugin.getAccount(attachmentListener.getAccountId())!!.capabilities
                // Only the four listed brands show the cloud entry; for any other brand the view
                // is GONE, though its click listener is still attached below.
                if (listOf(
                        AccountBrand.GMXNET,
                        AccountBrand.GMXCOM,
                        AccountBrand.WEBDE,
                        AccountBrand.MAILCOM
                    ).contains(capabilities.brand)
                ) {
                    visibility = View.VISIBLE
                    setText(R.string.compose_bottom_sheet_attachment_from_cloud)
                    setCompoundDrawablesWithIntrinsicBounds(R.drawable.compose_ic_photo_download, 0, 0, 0)
                } else {
                    visibility = View.GONE
                }
                setOnClickListener {
                    attachmentListener.onAttachFromCloudClick()
                    dismiss()
                }
            }
            view.findViewById<TextView>(R.id.attachFromScanTextView).setOnClickListener {
                attachmentListener.onAttachFromScanClick()
                dismiss()
            }
            // The sheet's parent container is reachable only once the dialog is shown, so the
            // behavior is set here; skipCollapsed makes a downward drag go straight to hidden
            // instead of stopping half open.
            dialog?.setOnShowListener {
                val bottomSheet = view.parent as View
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = true
            }
            return view
        }
        error("The activity of this view must implement AttachmentsViewListener")
    }
}
