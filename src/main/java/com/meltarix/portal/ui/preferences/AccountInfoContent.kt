/*
 * Draws one account's header inside LooksTheme, showing its email, account type, display name and
 * avatar, followed by the avatar bottom sheet. The avatar URI is held as state in the view model.
 * A launched effect fetches it through getAvatar and writes each result back with setAvatarUri.
 * Tapping the image is passed on to ProfileImageClickAction.
 */
package com.meltarix.portal.ui.preferences

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier

import com.meltarix.portal.account.Account
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.components.accountspicker.AccountInfoItem
import com.meltarix.portal.ui.preferences.viewmodel.AccountSettingsAvatarViewModel

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

class AccountInfoContent(
    private val model: AccountSettingsAvatarViewModel,
    private val account: Account,
    private val screen: StoragePreferenceScreen
) {
    @Composable
    operator fun invoke() {
        // Reading this state makes the header recompose whenever the view model publishes a new
        // avatar URI.
        val uri by model.avatarUri.collectAsState()

        // Because the effect is keyed on uri, it cancels the running fetch and starts a new one
        // whenever the stored URI changes. Any error is only sent to tracking, tagged with the
        // first entry of StoragePreferenceScreen.sections, and collection then stops.
        LaunchedEffect(uri) {
            model.getAvatar()
                .onEach {
                    model.setAvatarUri(it)
                }.catch { e ->
                    model.callErrorExceptionTracking(
                        e.message,
                        AVATAR_LOGIC_ERROR_EVENT,
                        StoragePreferenceScreen.sections.get(0)
                    )
                }
                .collect()
        }

        LooksTheme {
            AccountInfoItem(
                email = account.accountInterfaceJava.email.toString(),
                accountType = screen.getAccountOrGroup(account),
                displayName = screen.getDisplayName(
                    account.accountInterfaceJava.displayName,
                    account.name
                ),
                iconUri = uri,
                isPaidAccount = model.isPaidAccount,
                profileImageClickAction = ProfileImageClickAction(screen),
                modifier = Modifier.padding(WindowInsets.displayCutout.asPaddingValues())
            )
            // A new host is built on every recomposition and invoked at once, so it holds no state
            // between recompositions.
            BottomSheetHost(screen, model)()
        }
    }
}
