/*
 * Renders the navigation drawer body inside LooksTheme, with the account picker's expanded state
 * seeded from saved preferences.
 */
package com.meltarix.portal.android.onlinestorage.fragment.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import com.meltarix.portal.android.looksui.LooksTheme

@Composable
internal fun NavigationDrawerContent(
    fragment: NavigationDrawerFragment,
    accounts: List<MailAddressWithAlias>,
) {
    // remember keeps this state across recompositions, so the preference is read only on first
    // composition; a missing key means expanded.
    val expandAccountPicker = remember {
        mutableStateOf(fragment.accountPickerStateManager.prefs.getBoolean("AccountPicker.Expanded", true))
    }
    LooksTheme {
        NavigationDrawerContentBody(accounts, expandAccountPicker, fragment)
    }
}
