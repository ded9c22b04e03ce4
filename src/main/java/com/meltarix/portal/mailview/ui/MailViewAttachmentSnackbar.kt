/*
 * Shows attachment download and upload snackbars and records what is on screen in its public
 * fields. showSnackbar picks a branch by type and stores the message, plus the file path for
 * downloads. It then hands the snackbar to the private show, which registers a callback and
 * displays it. The callback sets type when the snackbar appears and clears it on dismissal, so
 * type is non-null only while one is visible; message and filePath are not cleared then.
 */
package com.meltarix.portal.mailview.ui

import com.google.android.material.snackbar.Snackbar

/**
 * Class that manages visibility of the snackbar in two distinct cases:
 * 1. Upload
 * 2. Download
 */
class MailViewAttachmentSnackbar(
    @JvmField var type: Type? = null,
    @JvmField var message: String? = null,
    @JvmField var filePath: String? = null
) {

    /**
     *  Sets type while the snackbar is shown and resets it to null after the snackbar is dismissed.
     */
    private fun show(
        snackbar: Snackbar?,
        type: Type,
        actionResourceId: Int?,
        action: ((String?) -> Unit),
        filePath: String?,
    ) {
        snackbar?.addCallback(object : Snackbar.Callback() {
            override fun onDismissed(snackbar: Snackbar, event: Int) {
                this@MailViewAttachmentSnackbar.type = null
            }

            override fun onShown(snackbar: Snackbar) {
                this@MailViewAttachmentSnackbar.type = type
            }
        })?.apply {
            // Without a resource ID no action button is added, as in the upload case, which passes
            // null.
            actionResourceId?.let {
                val actionText = context.resources.getString(it)
                setAction(actionText) {
                    action(filePath)
                }
            }
            show()
        }
    }

    @JvmOverloads
    fun showSnackbar(
        snackBar: Snackbar?,
        message: String?,
        filePath: String? = null,
        type: Type,
        actionResourceId: Int? = null,
        onOpenFolderClicked: ((String?) -> Unit)? = null
    ) {
        // A null message shows nothing and leaves every field unchanged.
        message?.let {
            when (type) {
                Type.ATTACHMENT_DOWNLOAD -> {
                    // A download snackbar missing either the action label or the click handler is
                    // skipped entirely, so the fields keep their previous values and nothing is
                    // shown.
                    if (actionResourceId != null && onOpenFolderClicked != null) {
                        this.message = message
                        this.filePath = filePath
                        show(
                            snackBar,
                            type,
                            actionResourceId,
                            action = { filePath ->
                                filePath?.let {
                                    // This runs only for a non-null path, so a null filePath makes
                                    // the action button do nothing when tapped.
                                    onOpenFolderClicked(it)
                                }
                            },
                            filePath
                        )
                    }
                }
                Type.ATTACHMENT_UPLOAD -> {
                    this.message = message
                    show(
                        snackBar,
                        type,
                        null,
                        action = {},
                        null
                    )
                }
            }
        }
    }

    /**
     * Types of snackbars that can be displayed.
     */
    enum class Type {
        ATTACHMENT_DOWNLOAD,
        ATTACHMENT_UPLOAD
    }

    companion object {
        const val TIME_TO_READ_AND_INTERACT = 6000
        const val ATTACHMENT_SNACKBAR_MESSAGE = "attachment_snackbar_message"
        const val ATTACHMENT_SNACKBAR_TYPE = "attachment_snackbar_type"
        const val ATTACHMENT_SNACKBAR_ACTION_FILEPATH = "attachment_snackbar_action_filepath"
    }
}
