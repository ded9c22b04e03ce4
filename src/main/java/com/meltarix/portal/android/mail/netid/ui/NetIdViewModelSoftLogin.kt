/*
 * Starts a soft login guarded by the login timer. A timeout is reported through onError as
 * NETID_ERROR_TIMEOUT.
 */
package com.meltarix.portal.android.mail.netid.ui

import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.mail.netid.model.NetIdAccount
import com.meltarix.portal.android.mail.netid.network.NetIdQueryParameters
import com.meltarix.portal.android.mail.netid.ui.NetIdError.NETID_ERROR_TIMEOUT
import kotlinx.coroutines.launch

internal fun NetIdViewModel.softLogin(
    queryParameters: Map<NetIdQueryParameters, String?>,
    selectedAccount: NetIdAccount,
) {
    viewModelScope.launch {
        // The login flow is started from onTimerStarted, so it runs only after the timer has
        // reported that it started.
        loginTimer.startSoftLoginTimer(
            onTimeout = {
                onError(NETID_ERROR_TIMEOUT)
            },
            onTimerStarted = {
                startLoginFlow(queryParameters, selectedAccount)
            }
        )
    }
}
