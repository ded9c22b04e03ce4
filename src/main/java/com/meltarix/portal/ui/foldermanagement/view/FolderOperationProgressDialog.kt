/*
 * Shows a progress dialog that a touch outside does not dismiss, with its title and message taken
 * from the fragment arguments "progressTitle" and "progressText". onCreate reads both before any
 * view exists so that onCreateView can apply them. If there are no arguments, requireArguments
 * throws IllegalStateException; if a key is missing, !! throws NullPointerException.
 */
package com.meltarix.portal.ui.foldermanagement.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.meltarix.portal.android.mail.dialog.AbstractDialogFragment
import com.meltarix.portal.mail.R

class FolderOperationProgressDialog : AbstractDialogFragment() {

    lateinit var progressTitle: String
    lateinit var progressText: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        progressTitle = requireArguments().getString("progressTitle")!!
        progressText = requireArguments().getString("progressText")!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val dialogView = inflater.inflate(R.layout.progressbar_with_text_right, container)
        dialog?.setTitle(progressTitle)
        dialogView.findViewById<TextView>(R.id.txtMessage).text = progressText
        dialog?.setCanceledOnTouchOutside(false)
        return dialogView
    }
}
