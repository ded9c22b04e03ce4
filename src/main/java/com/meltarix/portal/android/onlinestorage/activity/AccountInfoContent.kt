/*
 * Renders the account header of the account info screen. The outer box opens the URL passed as
 * name when tapped. The inner AccountInfo shows the current account's full name, login name and
 * avatar, plus a menu whose edit and remove items start the deletion request or the removal
 * confirmation. Requires activity.account to be non-null while composing.
 */
package com.meltarix.portal.android.onlinestorage.activity

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.meltarix.portal.android.looksui.components.accountspicker.AccountInfo

/**
 * Needed for onEdit: LoadingDialogOrScrollEnd is a Function0<Any>, so it is cast to () -> Unit;
 * with kind 0 its invoke always yields Unit.
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun AccountInfoContent(
    activity: AccountInfoActivity,
    name: String,
    avatarUri: State<Uri?>
) {
    // Keyed on activity and name, so a new URL creates a new action; the menu actions are keyed on
    // activity only.
    val openUrl = remember(activity, name) { OpenUrlAction(activity, name) }
    // Clickable sits outside the horizontal inset padding, so the padded margin is tappable too.
    Box(
        modifier = Modifier
            .clickable(onClick = openUrl)
            .windowInsetsPadding(
                WindowInsets.safeDrawing.only(WindowInsetsSides.Horizontal)
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // Reading avatarUri.value here makes this call recompose when the avatar changes.
        AccountInfo(
            name = activity.account!!.fullName,
            address = activity.account!!.loginName,
            // The menu (its edit item starts the account deletion) shows only where the host lets
            // the module manage accounts.
            showMenu = activity.isAccountManagementAllowed,
            onEdit = remember(activity) { LoadingDialogOrScrollEnd(kind = 0, context = activity) } as () -> Unit,
            onRemove = remember(activity) { RemoveAccountAction(activity) },
            avatarUri = avatarUri.value
        )
    }
}
