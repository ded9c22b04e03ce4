package com.meltarix.portal.ui.permissionPlayOut

import com.meltarix.portal.android.mail.account.data.AccountId

/**
 * Holds settings, the account and the use case for one dialog.
 */
data class PPPDialogInfoWrapper(
    val pppSettings: PPPSettings,
    val accountId: AccountId,
    val usecase: Usecase,
)
