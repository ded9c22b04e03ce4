/*
 * Turns each FabAction into a call on the optional FabActionProvider: a create-file click uploads
 * files, a share click shares a file, and None is ignored.
 */
package com.meltarix.portal.android.onlinestorage.homescreen

import com.meltarix.portal.android.onlinestorage.homescreen.fab.FabAction
import com.meltarix.portal.android.onlinestorage.homescreen.fab.FabActionProvider

public class FabActionHandler(private val provider: FabActionProvider?) : Function1<FabAction, Unit> {

    override fun invoke(action: FabAction) {
        // A null provider ends the call at once, so no action is checked and none can throw.
        val actionProvider = provider ?: return
        if (action == FabAction.OnCreateFileClick) {
            actionProvider.uploadFiles()
        } else if (action == FabAction.OnShareClick) {
            actionProvider.shareFile()
        } else if (action != FabAction.None) {
            // Any FabAction value other than the three handled above fails here.
            throw NoWhenBranchMatchedException()
        }
    }
}
