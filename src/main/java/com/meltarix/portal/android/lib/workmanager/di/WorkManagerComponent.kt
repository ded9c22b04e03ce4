/*
 * Dagger component that hands out the app's WorkManager and its Configuration.Provider, with the
 * module binding the project's own worker factory and configuration provider to the androidx
 * types. The Builder takes the WorkerFactory set and the app Context as bound instances, and both
 * must be set before build() or Dagger's generated builder fails.
 */
package com.meltarix.portal.android.lib.workmanager.di

import android.content.Context
import androidx.work.Configuration
import androidx.work.DelegatingWorkerFactory
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import com.meltarix.portal.android.lib.workmanager.WorkManagerConfigurationProvider
import dagger.Binds
import dagger.BindsInstance
import dagger.Component
import dagger.Provides

@Component(
    modules = [WorkManagerComponent.Module::class],
)
interface WorkManagerComponent {

    fun getWorkManager(): WorkManager

    fun configProvider(): Configuration.Provider

    @dagger.Module
    abstract class Module {

        /**
         * The project's DelegatingWorkerFactory must extend the androidx one for this binding to
         * compile, and any request for the androidx type receives the project's class.
         */
        @Binds
        internal abstract fun bindMailWorkerFactoryDelegator(
            delegator: com.meltarix.portal.android.lib.workmanager.DelegatingWorkerFactory,
        ): DelegatingWorkerFactory

        @Binds
        internal abstract fun bindWorkManagerConfiguration(
            configurationProvider: WorkManagerConfigurationProvider,
        ): Configuration.Provider

        companion object {
            @Provides
            @JvmStatic
            fun provideWorkManager(context: Context): WorkManager = WorkManager.getInstance(context)
        }
    }

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun factoriesSet(factories: Set<@JvmSuppressWildcards WorkerFactory>): Builder

        @BindsInstance
        fun appContext(context: Context): Builder

        fun build(): WorkManagerComponent
    }
}
