package com.meltarix.portal.authentication.login.relogin

import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.android.mail.account.data.store.DataStoreProvider
import com.meltarix.portal.android.mail.account.manager.SystemAccountManager
import com.meltarix.portal.authentication.AuthenticationModuleAdapter
import com.meltarix.portal.authentication.login.OAuth2LoginController
import kotlinx.coroutines.CoroutineDispatcher

/**
 * OAuth2 accounts have no password grant: the login controller only exchanges an authorization
 * code, so a relogin sends the user through the code grant ([ReloginWithCodeGrantUseCase]).
 */
class ReloginUseCaseImpl(
    private val systemAccountManager: SystemAccountManager,
    private val oAuth2LoginController: OAuth2LoginController,
    private val loginModuleAdapter: AuthenticationModuleAdapter,
    private val ioDispatcher: CoroutineDispatcher,
    private val dataStoreProvider: DataStoreProvider,
) : ReloginUseCase {
    override suspend fun relogin(account: Account2, password: String): ReloginStatus = ReloginStatus.USE_AUTH_CODE_GRANT
}
