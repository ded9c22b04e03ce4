/*
 * Dagger component that builds the remote config graph from both modules and exposes it as
 * RemoteConfigComponent, sharing RemoteConfigScope objects for its lifetime.
 */
package com.meltarix.portal.android.remoteconfig.internal.di

import com.meltarix.portal.android.remoteconfig.ConfixFeatureToggle
import com.meltarix.portal.android.remoteconfig.RemoteConfigComponent
import dagger.BindsInstance
import dagger.Component

/**
 * Connection between a Dagger component and the implementation
 */
@Component(modules = [RemoteConfigDIModule::class, RemoteConfigDIBindModule::class])
@RemoteConfigScope
internal interface RemoteConfigInjectionComponent : RemoteConfigComponent {

    @Component.Factory
    interface Factory {
        /**
         * The toggle is injectable exactly as passed, and the module instance must be supplied
         * here.
         */
        fun create(
            @BindsInstance confixFeatureToggle: ConfixFeatureToggle,
            module: RemoteConfigDIModule
        ): RemoteConfigInjectionComponent
    }
}
