/*
 * Starts a hard login for the given default account. It first asks for the relying party name. If
 * that name is found, it either shows the account picker with the name in its headline or, when
 * skipAccountScreen is set, goes straight into the login flow.
 */
package com.meltarix.portal.android.mail.netid.ui

import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.mail.netid.R
import com.meltarix.portal.android.mail.netid.model.NetIdAccount
import com.meltarix.portal.android.mail.netid.ui.NetIdState.AccountPickerScreen
import kotlinx.coroutines.launch

internal fun NetIdViewModel.hardLogin(defaultAccount: NetIdAccount, skipAccountScreen: Boolean) {
    viewModelScope.launch {
        // The name is stored on the view model before it is used.
        relyingPartyName = queryRelyingPartyName(defaultAccount)
        // A null name ends the call with no state change and no login.
        relyingPartyName?.let {
            if (!skipAccountScreen) {
                _netIdState.value = AccountPickerScreen(
                    brand = netIdBrand,
                    loginType = loginType,
                    title = textsProvider.appContext.getString(R.string.hardlogin_headline)
                        .replace("<VAR>", it),
                    accounts = getNetIdAccounts()
                )
            } else {
                viewModelScope.launch {
                    startLoginFlow(queryParameters, defaultAccount)
                }
            }
        }
    }
}
