/*
 * Decides which smart folders the navigation drawer may show for one account, based on a feature
 * toggle and whether one inbox is active.
 */
package com.meltarix.portal.manager

import androidx.compose.runtime.internal.StabilityInferred
import com.meltarix.portal.account.Account
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager

@StabilityInferred(parameters = 0)
class NavDrawerSmartFolderVisibilityHelper(
    private val featureManager: FeatureManager,
    private val account: Account?
) {

    /**
     * Empty when SMART_INBOX_SETUP is off for the account, which may be null; otherwise only
     * General with one inbox active, or every smart folder without it.
     */
    fun getAllowedSmartFolders(isOneInboxActive: Boolean): Set<FolderType.SmartFolder> {
        return buildSet {
            if (featureManager.isFeatureActivatedForAccount(
                    account,
                    FeatureEnum.SMART_INBOX_SETUP
                )
            ) {
                if (isOneInboxActive) {
                    add(FolderType.SmartFolder.General)
                } else {
                    addAll(FolderType.SmartFolder.all)
                }
            }
        }
    }
}
