package com.meltarix.portal.welcometour.eligibility

import com.meltarix.portal.MailApplication
import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.android.mail.welcometour.ports.eligibility.ScreenEligible
import com.meltarix.portal.modules.ModuleType

class AutoBackupPageEligible(
    private val application: MailApplication
) : ScreenEligible {

    /**
     * Checks if the application has an online storage module which returns a value for auto backup eligibility.
     *
     * @return
     *   - `true` if auto backup eligible.
     *   - `false` if auto backup not eligible, if application has some other module or no module.
     */
    override fun isEligible(account: Account2): Boolean {
        // Only the first enabled online storage module in the ordered list is asked; without one
        // the page is never eligible.
        val onlineStorageModule = application.modulesManager?.orderedEnabledModules?.firstOrNull { moduleAdapter ->
            moduleAdapter.moduleType == ModuleType.ONLINE_STORAGE
        } ?: return false

        return onlineStorageModule.moduleApi.isAutoBackupPageEligible(account.accountInterfaceJava)
    }
}
