package com.meltarix.portal.android.onlinestorage.activity

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Userinfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * The account part of the account info screen: name, login and avatar of the activity's account;
 * a tap opens [myAccountUrl]. [userInfo] feeds the storage and upgrade parts, which the activity
 * sets up beside this one, so it is not read here.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
internal fun AccountInfoActivity.AccountInfoScreenComposable(
    userInfo: Flow<Userinfo>,
    accountAvatarUri: StateFlow<Uri?>,
    myAccountUrl: String,
) {
    // Collected outside LooksTheme, so a new avatar URI recomposes AccountInfoContent with the
    // updated value.
    val avatarUri = accountAvatarUri.collectAsState()
    LooksTheme {
        AccountInfoContent(this, myAccountUrl, avatarUri)
    }
}
