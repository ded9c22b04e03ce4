package com.meltarix.portal.android.mail.alertcenter

import androidx.fragment.app.FragmentManager
import com.meltarix.portal.android.mail.alertcenter.ui.upp.UppActivity
import com.meltarix.portal.android.mail.commons.appupdate.FlexibleUpdateCheckResult

/**
 * What the alert center needs from the app: the in-app update check and the UPP screen.
 */
interface AlertCenterModuleAdapter {
    suspend fun checkFlexibleUpdateAvailability(): FlexibleUpdateCheckResult

    fun initUpp(fragmentManager: FragmentManager)

    fun openUpp(
        fragmentManager: FragmentManager,
        folderId: String?,
        messageId: String?,
        activityEntry: UppActivity,
    )
}
