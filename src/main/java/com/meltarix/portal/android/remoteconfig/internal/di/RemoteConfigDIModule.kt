/*
 * Supplies one app-wide Json instance to Hilt's singleton component so that other classes can
 * inject it.
 */
package com.meltarix.portal.android.remoteconfig.internal.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.serialization.json.Json

@Module
@InstallIn(SingletonComponent::class)
object RemoteConfigDIModule {

    /**
     * With ignoreUnknownKeys, decoding skips input properties that the target class lacks instead
     * of throwing.
     */
    @Provides
    @Singleton
    fun provideJson(): Json = Json { ignoreUnknownKeys = true }
}
