/*
 * Holds the caller-side context that an in-app purchase destination needs: the launcher that
 * starts the purchase screen and the account details put into the request.
 */
package com.meltarix.portal.android.mail.alertcenter.universal.link

import androidx.activity.result.ActivityResultLauncher
import com.meltarix.portal.android.inapppurchase.ui.model.IapLaunchRequest
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.alertcenter.domain.AlertItemCard

data class InAppPurchaseOriginData(
    val resultLauncher: ActivityResultLauncher<IapLaunchRequest>,
    val brand: String,
    val accountId: AccountId,
    val email: String,
    val obfuscatedUserId: String,
    val alertItemCard: AlertItemCard,
)
