package com.meltarix.portal.alertcenter

import androidx.fragment.app.FragmentManager

import com.meltarix.portal.android.mail.alertcenter.AlertCenterModuleAdapter
import com.meltarix.portal.android.mail.alertcenter.ui.upp.UppActivity
import com.meltarix.portal.helper.update.InAppUpdateHelper
import com.meltarix.portal.ui.permissionPlayOut.PPPContainer
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutHelper
import com.meltarix.portal.ui.permissionPlayOut.Usecase

class AlertCenterAdapter(
    helper: PermissionPlayOutHelper,
    private val inAppUpdateHelper: InAppUpdateHelper
) : AlertCenterModuleAdapter {

    override suspend fun checkFlexibleUpdateAvailability() =
        inAppUpdateHelper.checkFlexibleUpdateAvailabilityResult()

    /**
     * Registers the logic fragment that openUpp later looks up, so this must run before openUpp.
     */
    override fun initUpp(fragmentManager: FragmentManager) {
        PermissionPlayOutHelper.addPPPLogicFragment(fragmentManager, PPPContainer.AlertCenter)
    }

    override fun openUpp(
        fragmentManager: FragmentManager,
        folderId: String?,
        messageId: String?,
        activityEntry: UppActivity
    ) {
        // If no logic fragment is attached, the safe call makes the click do nothing instead of
        // failing.
        PermissionPlayOutHelper.findLogicFragment(fragmentManager)?.onPppTriggerClicked(
            Usecase.AlertCenter(
                messageId,
                folderId,
                activityEntry
            )
        )
    }
}
