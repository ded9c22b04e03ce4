/*
 * Holds what the profile avatar shows for one account: name, optional image, badge and premium
 * flags.
 */
package com.meltarix.portal.mail.maillist.view.appbar.avatar

import android.net.Uri
import com.meltarix.portal.android.mail.account.data.AccountId

data class ProfileAvatarUiState(
    val accountId: AccountId,
    val username: String,
    val imageUri: Uri?,
    val hasBadge: Boolean,
    val isPremium: Boolean
)
