/*
 * Works out whether the account settings screen shows the mail category notification toggles and
 * publishes the answer to the view model's state.
 */
package com.meltarix.portal.ui.preferences.viewmodel

import com.meltarix.portal.account.Account
import com.meltarix.portal.featuretoggle.FeatureEnum

internal suspend fun AccountSettingsViewModel.updateShouldShowMailCategoryNotificationToggles(account: Account) {
    val oneInboxSupported = featureManager.isFeatureEnabled(FeatureEnum.MAIL_CATEGORY_NOTIFICATION) &&
        oneInboxSupportProvider.isSupported(account)
    // Upselling counts only for GMX.net or WEB.DE accounts that have the IAP entry point and a
    // non-empty IAP user id.
    val upsellingPossible = payMailManager.isUpsellingPossible(account) &&
        (account.isGMXNet || account.isWEBDE) &&
        iapWrapper.isEntryPointAvailable("mail_set_category_notification") &&
        !account.obfuscatedUserIdForIAP.isNullOrEmpty()
    // The feature must be supported in every case, e.g. a paying account without One Inbox support
    // still gets false.
    val shouldShowMailCategoryToggle = oneInboxSupported && (upsellingPossible || payMailManager.isPayMailAccount(account.toAccountId()))
    _shouldShowMailCategoryNotificationToggles.value = shouldShowMailCategoryToggle
}
