/*
 * Collects the view model's avatar URI state flow as Compose state and hands the State itself to
 * AccountInfoContent inside LooksTheme.
 */
package com.meltarix.portal.android.onlinestorage.activity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.meltarix.portal.android.looksui.LooksTheme

@Composable
internal fun AccountInfoThemeContent(
    activity: AccountInfoActivity,
    name: String
) {
    val avatarUri = activity.viewModel.accountAvatarUri.collectAsState()
    LooksTheme {
        AccountInfoContent(activity, name, avatarUri)
    }
}
