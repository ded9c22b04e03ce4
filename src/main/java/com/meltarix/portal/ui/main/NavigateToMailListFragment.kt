/*
 * Adds the fragment's first mail list child for an account and folder, and only when the child
 * back stack is still empty.
 */
package com.meltarix.portal.ui.main

import android.os.Bundle
import com.meltarix.portal.model.Folder

internal class NavigateToMailListFragment(
    private val accountId: Long,
    private val folder: Folder?,
    private val fragment: MainFragment,
) {
    suspend fun navigate() {
        val fragmentManager = fragment.childFragmentManager

        // Only add the initial mail list when nothing is on the back stack yet
        if (fragmentManager.backStackEntryCount == 0) {
            // With no folder given, the folder manager's default folder for the account is used.
            val safeFolder = folder ?: fragment.viewModel.folderManager.getDefaultFolder(accountId)
            val args = Bundle()
            // The account id and folder travel as arguments under these exact key strings.
            args.putLong("MailListFragment.AccountId", accountId)
            args.putParcelable("MailListFragment.Folder", safeFolder)
            fragment.addInitialFragmentIfNeeded(args)
        }
    }
}
