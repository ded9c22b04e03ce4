/*
 * Declares the remote-config dependencies a component must supply, so other modules obtain the
 * repository, cleanup hook, lifecycle observer and use cases ready-built.
 */
package com.meltarix.portal.android.remoteconfig

import androidx.lifecycle.LifecycleObserver

interface RemoteConfigComponent {

    fun provideLocalConfigsCleaner(): LocalConfigsCleaner
    fun provideRemoteConfigsRepository(): RemoteConfigsRepository
    fun provideLifecycleObserver(): LifecycleObserver
    fun provideSyncAllConfigurationsUseCase(): SyncAllConfigurationsUseCase
    fun provideUpdateUserConfig(): UpdateUserConfig
}
