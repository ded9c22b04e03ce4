/*
 * Dagger module that builds connectivity objects from the Context given to its constructor:
 * provideConnectivityManager fetches the system ConnectivityManager, and Dagger feeds that into
 * provideConnectionService, which wraps it in InternetConnectionServiceImpl.
 */
package com.meltarix.portal.android.mail.login.di

import android.content.Context
import android.net.ConnectivityManager
import com.meltarix.portal.android.mail.login.utils.connection.InternetConnectionService
import com.meltarix.portal.android.mail.login.utils.connection.InternetConnectionServiceImpl
import dagger.Module
import dagger.Provides

@Module
class ConnectionModule(private val context: Context) {
    @Provides
    fun provideConnectivityManager(): ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    @Provides
    fun provideConnectionService(connectivityManager: ConnectivityManager): InternetConnectionService =
        InternetConnectionServiceImpl(connectivityManager)
}
