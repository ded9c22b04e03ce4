/*
 * Shows a one-line text dialog for a folder name and passes the result to the host activity, which
 * either creates a folder or renames the one with the given id. The arguments carry the folder id,
 * the brand that picks the name policy, and the title. For a rename, the current name is loaded
 * from the repository off the main thread and filled in.
 */
package com.meltarix.portal.ui.foldermanagement.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.mail.R
import com.meltarix.portal.model.Folder
import com.meltarix.portal.ui.foldermanagement.FolderManagementActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Asks for a folder name, to create a folder (folder id [FolderManagementActivity.NEW_FOLDER_ID])
 * or to rename one. Only names that the account's brand allows can be typed.
 */
class EditFolderNameFragment : DialogFragment() {

    /**
     * Set by the application component in onAttach, before the dialog is built.
     */
    lateinit var folderRepository: FolderRepository

    private lateinit var callback: EditFolderNameCallback

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement the callback; otherwise attaching fails with
        // IllegalStateException.
        callback = context as? EditFolderNameCallback
            ?: throw IllegalStateException("Context must implement EditFolderNameCallback")
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val arguments = requireArguments()
        val folderId = arguments.getLong(FolderManagementActivity.EXTRA_FOLDER_ID)
        val policy = policyFor(arguments.getString(FolderManagementActivity.ARGUMENT_BRAND))
        val nameInput = EditText(requireContext()).apply {
            setSingleLine()
            // The validator filter blocks characters outside the policy, and the length filter
            // caps the input at the policy's maximum length.
            filters = arrayOf(
                ValidatorInputFilter(FolderNameValidator(policy.validChars)),
                InputFilter.LengthFilter(policy.maxLength.toInt()),
            )
        }
        // Skipped when restoring from saved state, so a recreated dialog does not load the stored
        // name again.
        if (folderId != FolderManagementActivity.NEW_FOLDER_ID && savedInstanceState == null) {
            lifecycleScope.launch {
                val folder = withContext(Dispatchers.IO) {
                    folderRepository.getMailFolder(Folder.ImapFolder(folderId))
                }
                // If no folder is found, the field stays empty.
                folder?.let { nameInput.setText(it.name) }
            }
        }
        return AlertDialog.Builder(requireContext())
            .setTitle(arguments.getString(FolderManagementActivity.FRAGMENT_TITLE))
            .setView(nameInput)
            .setPositiveButton(R.string.ok) { _, _ ->
                val name = nameInput.text.toString().trim()
                // The trimmed name is checked again. A name that fails reaches no callback, yet
                // the dialog still closes, as the positive button always dismisses it.
                if (FolderNameValidator(policy.validChars).invoke(name)) {
                    if (folderId == FolderManagementActivity.NEW_FOLDER_ID) {
                        callback.createFolder(name)
                    } else {
                        callback.renameFolder(folderId, name)
                    }
                }
            }
            .setNegativeButton(R.string.cancel, null)
            .create()
    }

    /**
     * An unknown or missing brand falls back to the common policy.
     */
    private fun policyFor(brand: String?): FolderNamePolicy = when (brand) {
        "eue" -> FolderNamePolicy.EUE
        "gmxde", "gmxcom" -> FolderNamePolicy.GMX
        "webde" -> FolderNamePolicy.WEBDE
        else -> FolderNamePolicy.COMMON
    }

    interface EditFolderNameCallback {
        fun createFolder(folderName: String)

        fun renameFolder(folderId: Long, name: String)
    }
}
