/*
 * Click handler that starts the folder management activity through a managed result launcher,
 * passing the selected account id as an intent extra.
 */
package com.meltarix.portal.navigationDrawer.ui

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import com.meltarix.portal.ui.foldermanagement.FolderManagementActivity
import kotlin.Function0
import kotlin.Unit

/*
    Opens the folder management screen for the selected account
 */
class FolderSettingsClickLambda(
    private val folderSettingsLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val context: Context,
    private val selectedAccountId: Long,
) : Function0<Unit> {
    override fun invoke() {
        val intent = Intent(context, FolderManagementActivity::class.java)
        // The id is stored as a Long extra under this string key, so the receiving activity must
        // read it with the same key and type.
        intent.putExtra("FolderManagementActivity.accountId", selectedAccountId)
        // Launching through the managed launcher sends any result to the callback the launcher was
        // registered with.
        folderSettingsLauncher.launch(intent)
    }
}
