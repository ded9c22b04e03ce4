/*
 * Exposes the module adapter and OkHttpClient that the dependency graph provides.
 */
package com.meltarix.portal.android.mail.smadi2.di

import com.meltarix.portal.android.mail.smadi2.Smadi2ModuleAdapter

import okhttp3.OkHttpClient

interface Smadi2Component {
    fun provideModuleAdapter(): Smadi2ModuleAdapter
    fun provideOkHttpClient(): OkHttpClient
}
