/*
 * Holds the collaborators for smart actions, a cache of smart action responses, and a check of
 * whether the smart inbox feature is active for an account.
 */
package com.meltarix.portal.core

import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.commons.smartinbox.PermissionType
import com.meltarix.portal.android.mail.mailsync.response.SmartActionsResponse
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.ui.smartinbox.PermissionStatus
import com.meltarix.portal.ui.smartinbox.SmartInboxAccountBrandMatcher
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore

class SmartActionsService(
    val mailCommunicatorProvider: MailCommunicatorProvider,
    private val smartInboxPermissionStore: SmartInboxPermissionStore,
    internal val smartInboxAccountBrandMatcher: SmartInboxAccountBrandMatcher,
    internal val preferences: Preferences
) {
    /**
     * LinkedHashMap keeps entries in the order they were inserted.
     */
    val cache: MutableMap<String, SmartActionsResponse> = LinkedHashMap()

    /**
     * The braces around parameter are literal, so accountUuid "a", spuSpecific "s" and parameter
     * "p" give "a_s_{p}".
     */
    internal fun getCacheKey(accountUuid: String, spuSpecific: String, parameter: String): String {
        return """${accountUuid}_${spuSpecific}_{${parameter}}"""
    }

    /**
     * Returns true only when a permission is stored for the account's uuid, its type is
     * SI_SMART_INBOX and its state is VALID. A missing permission gives false.
     */
    fun isSmartFolderFeatureActivatedForAccount(account: Account): Boolean {
        val userPermission = smartInboxPermissionStore.readPermission(
            account.mUuid
        )
        return (
            userPermission != null && userPermission.type == PermissionType.SI_SMART_INBOX &&
                userPermission.state == PermissionStatus.VALID
            )
    }
}
