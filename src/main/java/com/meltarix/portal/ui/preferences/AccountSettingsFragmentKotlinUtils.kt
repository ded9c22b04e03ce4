/*
 * Starts in-app purchase flows from account settings, as extension functions on
 * AccountSettingsFragment. Both functions stop unless upsellFeature allows upsell for the account.
 * They then pick an entry point from the account's isGMXCom flag and a screen constant, and ask
 * iapEntryPointDataCreator for entry data with a string resource. On success they launch
 * InAppPurchaseActivity through the supplied launcher. They differ only in that constant and
 * resource, must run in a coroutine, and need iapEntryPointDataCreator set beforehand.
 */
package com.meltarix.portal.ui.preferences

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.meltarix.portal.account.Account
import com.meltarix.portal.android.inapppurchase.api.model.IapLaunchFailure
import com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseActivity
import com.meltarix.portal.android.mail.premium.EntryPoint
import com.meltarix.portal.featuretoggle.features.AccountValue
import com.meltarix.portal.mail.R
import timber.log.Timber

suspend fun AccountSettingsFragment.handeOnUpgradeClicked(
    account: Account,
    inAppPurchaseActivityLauncher: ActivityResultLauncher<Intent>
) {
    val accountObject = AccountValue.AccountObject(account = account)
    if (!upsellFeature.isUpsellPossible(accountObject)) {
        return
    }
    val entryPoint = EntryPoint.getEntryPointForAccount(
        account.isGMXCom, EntryPoint.MAIL_ACCOUNT_SETTINGS
    )
    // The !! throws NullPointerException if the creator is still null once the upsell check has
    // passed.
    val result = iapEntryPointDataCreator!!.createEntryPointData(
        account, entryPoint,
        R.string.mc_mail_accountsettings
    )
    result.onSuccess {
        inAppPurchaseActivityLauncher.launch(
            InAppPurchaseActivity.newInstance(
                requireContext(),
                it
            )
        )
    }.onFailure { t ->
        when (t) {
            is IapLaunchFailure.ObfuscatedUuidNotAvailable -> {
                // require(false) always throws IllegalArgumentException with the failure's
                // message, or an empty message, so this failure escapes the call while all others
                // are only logged.
                require(false) { t.message ?: "" }
            }
            else -> Timber.d(t)
        }

    }
}


suspend fun AccountSettingsFragment.handleMailCategoryIapFlow(
    account: Account,
    inAppPurchaseActivityLauncher: ActivityResultLauncher<Intent>
) {
    val accountObject = AccountValue.AccountObject(account = account)
    if (!upsellFeature.isUpsellPossible(accountObject)) {
        return
    }
    val entryPoint = EntryPoint.getEntryPointForAccount(
        account.isGMXCom, EntryPoint.MAIL_CATEGORY_NOTIFICATION
    )
    val result = iapEntryPointDataCreator!!.createEntryPointData(
        account, entryPoint,
        R.string.mc_mail_set_category_notification
    )
    result.onSuccess {
        inAppPurchaseActivityLauncher.launch(
            InAppPurchaseActivity.newInstance(
                requireContext(), it
            )
        )
    }.onFailure {
        when (it) {
            is IapLaunchFailure.ObfuscatedUuidNotAvailable -> {
                // Same rule as the upgrade flow: this failure is rethrown as
                // IllegalArgumentException, and all others go only to Timber.
                require(false) { it.message ?: "" }
            }
            else -> Timber.d(it)
        }
    }
}
