package com.meltarix.portal.authentication.di

import android.content.Context

import com.meltarix.portal.account.Account
import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface
import com.meltarix.portal.authentication.AuthenticationModuleAdapter
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider

import dagger.Lazy
import dagger.Module

import okhttp3.OkHttpClient

/**
 * Dagger module whose constructor supplies the dependencies; generated factories read them from
 * its properties, e.g. appContext.
 */
@Module
class AuthenticationInjectionModule(
    val appContext: Context,
    val moduleAdapter: AuthenticationModuleAdapter,
    val okHttpClient: OkHttpClient,
    client: OkHttpClient,
    val preferencesInterface: PreferencesInterface,
    val mobileContextListener: Lazy<NetworkCommunicatorProvider.MobileContextListener>,
    val logoutListener: LogoutListener) {

    /**
     * Declared as a fun interface so a lambda can be passed; the account may be null, so
     * implementations must handle that.
     */
    fun interface LogoutListener {
        /**
         * Is called on each logout.
         */
        fun onLogout(account: Account?)
    }
}
