/*
 * Bundles an Intent-based activity result launcher with an account id and an alert card as one
 * value.
 */
package com.meltarix.portal.android.mail.alertcenter.universal.link

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.alertcenter.domain.AlertItemCard

data class UppOriginData(
    val resultLauncher: ActivityResultLauncher<Intent>,
    val accountId: AccountId,
    val alertItemCard: AlertItemCard,
)
