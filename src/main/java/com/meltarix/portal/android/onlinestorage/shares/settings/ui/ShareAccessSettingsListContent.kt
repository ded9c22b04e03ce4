/*
 * Declares the lazy-list items of the access-settings screen in a fixed order: permissions, the
 * owner message with its text field, and expiration durations. The stop-sharing button is added
 * last, and only when the state's showStopSharingOption is true. Every item receives the same
 * state, analytics helper and action callback, and the owner message item also gets the shared
 * text field state.
 */
package com.meltarix.portal.android.onlinestorage.shares.settings.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import com.meltarix.portal.android.onlinestorage.shares.settings.ui.ShareAccessSettingsScreen.AccessSettingsState
import com.meltarix.portal.android.onlinestorage.shares.settings.ui.ShareAccessSettingsScreen.AccessSettingsUiAction
import com.meltarix.portal.apps.android.core.analytics.AnalyticsHelper

internal class ShareAccessSettingsListContent(
    private val textFieldState: TextFieldState,
    private val state: AccessSettingsState,
    private val helper: AnalyticsHelper,
    private val function: (AccessSettingsUiAction) -> Unit,
) : Function1<LazyListScope, Unit> {
    
    override fun invoke(content: LazyListScope) {
        val permissionsItem = PermissionsItem(state, helper, function)
        // Items are added without keys, so the lazy list identifies them by position. Inserting an
        // item ahead of others shifts that identity for everything after it.
        content.item(null, null, ComposableLambdaImpl(-1711664187, true, permissionsItem))
        val ownerMessageItem = OwnerMessageItem(textFieldState, state, helper, function)
        content.item(null, null, ComposableLambdaImpl(820162670, true, ownerMessageItem))
        val expirationDurationsItem = ExpirationDurationsItem(state, helper, function)
        content.item(null, null, ComposableLambdaImpl(-1808930931, true, expirationDurationsItem))
        if (state.showStopSharingOption) {
            val stopSharingItem = StopSharingItem(helper, function)
            content.item(null, null, ComposableLambdaImpl(-983005494, true, stopSharingItem))
        }
    }
}
