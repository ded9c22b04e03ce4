/*
 * Confirms emptying a folder. onCreate takes the module adapter from the injection component,
 * reads the account id and an integer folder type from the arguments, and gets the activity-scoped
 * shared view model. On confirmation it empties the folder and then signals observers through the
 * view model.
 */
package com.meltarix.portal.ui.dialog

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import com.meltarix.portal.android.mail.dialog.GenericDialogFragment
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.mail.maillist.MailListModule
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.mail.maillist.view.FragmentsSharedViewModel

class EmptyFolderConfirmationDialog : GenericDialogFragment() {
    lateinit var mailListModuleAdapter: MailListModuleAdapter
    private var folderType: FolderType.ImapFolder = FolderType.ImapFolder.Undefined
    private var accountId: Long = 0
    private lateinit var fragmentsSharedViewModel: FragmentsSharedViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mailListModuleAdapter = MailListModule.mailListInjectionComponent.provideModuleAdapterProvider.get()

        accountId = requireArguments().getLong("accountId")
        val id = requireArguments().getInt(
            "folderType"
        )
        // Keeps the result only when it is an IMAP folder type; any other type, or a value
        // fromValue cannot map, falls back to Undefined, which is then passed to emptyFolder.
        folderType = FolderType.fromValue(id) as? FolderType.ImapFolder ?: FolderType.ImapFolder.Undefined

        // Scoping to the activity gives every fragment of that activity the same instance, so they
        // all observe the clear event.
        fragmentsSharedViewModel = ViewModelProvider(requireActivity()).get()
    }

    override fun onPositiveButtonClicked() {
        mailListModuleAdapter.emptyFolder(accountId, folderType)
        // The update reaches observers on the main thread, and they treat Unit as "folder was
        // emptied".
        fragmentsSharedViewModel.onFolderCleared()
    }
}
