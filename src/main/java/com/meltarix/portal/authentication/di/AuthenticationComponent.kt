/*
 * Exposes, as provision methods, the request interceptor, the network communicator provider and
 * the OAuth2 login controller to whatever holds this component.
 */
package com.meltarix.portal.authentication.di

import com.meltarix.portal.android.lib.retrofit.interceptor.MobileServiceInterceptor
import com.meltarix.portal.authentication.login.OAuth2LoginController
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider

interface AuthenticationComponent {
    fun provideMobileServiceInterceptor(): MobileServiceInterceptor
    fun provideNetworkCommunicatorProvider(): NetworkCommunicatorProvider
    fun provideOAuth2LoginController(): OAuth2LoginController
}
