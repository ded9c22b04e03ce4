/*
 * Builds, with Dagger, a graph whose one exposed object is an InAppPurchaseAvailabilityRepo. Types
 * this graph cannot create come from the provision methods of ApplicationComponent and
 * IAPModuleComponent, while the NetworkCommunicatorProvider is handed in as a ready instance. The
 * nested module maps each repository interface to its implementation, so users get implementations
 * without naming them. All three builder setters must be called before build(), or Dagger's
 * builder fails.
 */
package com.meltarix.portal.iap.di

import androidx.compose.runtime.internal.StabilityInferred
import com.meltarix.portal.android.inapppurchase.di.IAPModuleComponent
import com.meltarix.portal.android.inapppurchase.repository.IapCocosConfigDownloader
import com.meltarix.portal.android.inapppurchase.repository.IapCocosDataRepository
import com.meltarix.portal.android.inapppurchase.repository.InAppPurchaseAvailabilityRepo
import com.meltarix.portal.android.inapppurchase.repository.PacsDownloaderRepo
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider
import com.meltarix.portal.iap.repo.IapCocosConfigDownloaderImpl
import com.meltarix.portal.iap.repo.IapCocosDataRepositoryImpl
import com.meltarix.portal.iap.repo.InAppPurchaseAvailabilityRepoImpl
import com.meltarix.portal.iap.repo.PacsDownloaderImpl
import com.meltarix.portal.injection.ApplicationComponent
import dagger.Binds
import dagger.BindsInstance
import dagger.Component

@Component(
    dependencies = [ApplicationComponent::class, IAPModuleComponent::class],
    modules = [IapAvailabilityComponent.Module::class],
)
interface IapAvailabilityComponent {
    @Component.Builder
    interface Builder {
        /**
         * Bound as an instance, so any binding in this graph can inject the provider directly.
         */
        fun networkCommunicatorProvider(@BindsInstance dependency: NetworkCommunicatorProvider): Builder
        fun applicationComponent(applicationComponent: ApplicationComponent): Builder
        fun iapComponent(iapModuleComponent: IAPModuleComponent): Builder
        fun build(): IapAvailabilityComponent
    }

    /**
     * The only entry point; the other bindings are created only when something this repo needs
     * asks for them.
     */
    fun inAppPurchaseAvailabilityRepo(): InAppPurchaseAvailabilityRepo

    @dagger.Module
    @StabilityInferred(parameters = 1)
    abstract class Module {
        @Binds
        internal abstract fun bindInAppPurchaseAvailabilityRepoImpl(repo: InAppPurchaseAvailabilityRepoImpl): InAppPurchaseAvailabilityRepo

        @Binds
        internal abstract fun bindPacsDownloaderImpl(repo: PacsDownloaderImpl): PacsDownloaderRepo

        @Binds
        internal abstract fun bindIapCocosConfigDownloader(repo: IapCocosConfigDownloaderImpl): IapCocosConfigDownloader

        @Binds
        internal abstract fun bindIapCocosDataDownloader(repo: IapCocosDataRepositoryImpl): IapCocosDataRepository
    }
}
