package com.meltarix.portal.android.mail.emig.di

import android.content.Context

import dagger.Module

import okhttp3.OkHttpClient

/**
 * Holds what the trusted-domains module gets from the app: the context and the shared HTTP client.
 */
@Module
class EmigDomainsInjectionModule(
    @JvmField val context: Context,
    @JvmField val okHttpClient: OkHttpClient,
) {
    fun provideContext(): Context = context
}
