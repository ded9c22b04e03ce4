/*
 * Creates the netID view model from the seven dependencies given to the factory, passing each one
 * through unchanged.
 */
package com.meltarix.portal.android.mail.netid.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.netid.NetIdModuleAdapter
import com.meltarix.portal.android.mail.netid.model.NetIdTextsProvider
import com.meltarix.portal.android.mail.netid.network.FollowUriBuilder
import com.meltarix.portal.android.mail.netid.network.NetIdModuleNetworkCommunicatorProvider
import com.meltarix.portal.android.mail.netid.network.QueryParser
import com.meltarix.portal.android.mail.netid.timing.LoginTimer

internal class NetIdViewModelFactory(
    private val moduleAdapter: NetIdModuleAdapter,
    private val textsProvider: NetIdTextsProvider,
    private val queryParser: QueryParser,
    private val followUriBuilder: FollowUriBuilder,
    private val netIdModuleNetworkCommunicatorProvider: NetIdModuleNetworkCommunicatorProvider,
    private val accountManager: AccountManager,
    private val loginTimer: LoginTimer
) : ViewModelProvider.Factory {

    /**
     * modelClass is never checked and every request gets a NetIdViewModel, so callers must ask for
     * that type for the unchecked cast to T to hold.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        NetIdViewModel(
            moduleAdapter = moduleAdapter,
            textsProvider = textsProvider,
            queryParser = queryParser,
            followUriBuilder = followUriBuilder,
            netIdModuleNetworkCommunicatorProvider = netIdModuleNetworkCommunicatorProvider,
            accountManager = accountManager,
            loginTimer = loginTimer
        ) as T
}
