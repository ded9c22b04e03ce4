/*
 * Tells Dagger which concrete class to supply wherever code in the remote config component asks
 * for one of these interfaces. Each @Binds method has no body: its single parameter is the
 * implementation and its return type is the requested interface, so Dagger must be able to build
 * the implementation itself, for example through an injectable constructor.
 */
package com.meltarix.portal.android.remoteconfig.internal.di

import androidx.lifecycle.LifecycleObserver
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository
import com.meltarix.portal.android.remoteconfig.RemoteConfigurationAppLifecycleObserver
import com.meltarix.portal.android.remoteconfig.SyncAllConfigurationsUseCase
import com.meltarix.portal.android.remoteconfig.UpdateUserConfig
import com.meltarix.portal.android.remoteconfig.internal.RemoteConfigsRepositoryImpl
import com.meltarix.portal.android.remoteconfig.internal.data.local.DataStoreProvider
import com.meltarix.portal.android.remoteconfig.internal.data.local.DataStoreProviderImpl
import com.meltarix.portal.android.remoteconfig.internal.data.local.UpdateUserConfigImpl
import com.meltarix.portal.android.remoteconfig.internal.data.network.NetworkDataSource
import com.meltarix.portal.android.remoteconfig.internal.data.network.NetworkDataSourceImpl
import com.meltarix.portal.android.remoteconfig.internal.doamin.SyncAllConfigurationsUseCaseImpl
import dagger.Binds
import dagger.Module

/**
 * Dagger module with bindings
 */
@Module
internal interface RemoteConfigDIBindModule {

    /**
     * Callers that inject SyncAllConfigurationsUseCase receive a SyncAllConfigurationsUseCaseImpl.
     */
    @Binds
    fun bindSyncAllConfigurationsUseCase(syncAllConfigurationsUseCaseImpl: SyncAllConfigurationsUseCaseImpl): SyncAllConfigurationsUseCase

    @Binds
    fun bindRemoteConfigsRepository(remoteConfigsRepositoryImpl: RemoteConfigsRepositoryImpl): RemoteConfigsRepository

    @Binds
    fun bindDataStoreProvider(remoteConfigsRepositoryImpl: DataStoreProviderImpl): DataStoreProvider

    @Binds
    fun bindNetworkDataSource(remoteConfigsRepositoryImpl: NetworkDataSourceImpl): NetworkDataSource

    /**
     * Offers the observer only as a LifecycleObserver, so any other LifecycleObserver binding in
     * the same component would clash as a duplicate binding.
     */
    @Binds
    fun bindLifecycleObserver(remoteConfigurationAppLifecycleObserver: RemoteConfigurationAppLifecycleObserver): LifecycleObserver

    @Binds
    fun bindUpdateUserConfig(updateUserConfigImpl: UpdateUserConfigImpl): UpdateUserConfig
}
