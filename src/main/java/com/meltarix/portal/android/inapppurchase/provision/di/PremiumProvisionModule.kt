/*
 * Dagger module for the provisioning screen: it binds the repository and view-model factory
 * implementations to the types callers ask for, and builds the state reducer directly.
 */
package com.meltarix.portal.android.inapppurchase.provision.di

import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.android.inapppurchase.provision.data.ProvisionRepositoryImpl
import com.meltarix.portal.android.inapppurchase.provision.domain.ProvisionRepository
import com.meltarix.portal.android.inapppurchase.provision.ui.PremiumProvisionViewModelFactory
import com.meltarix.portal.android.inapppurchase.provision.ui.PremiumProvisionViewStateReducer
import dagger.Binds
import dagger.Module
import dagger.Provides
import kotlin.jvm.JvmStatic

@Module
interface PremiumProvisionModule {

    @Binds
    fun bindRepository(repository: ProvisionRepositoryImpl): ProvisionRepository

    @Binds
    fun bindFactory(factory: PremiumProvisionViewModelFactory): ViewModelProvider.Factory

    companion object {
        /**
         * The static provider in the companion lets Dagger call it without an instance; it has no
         * scope annotation, so each request gets a new reducer.
         */
        @JvmStatic
        @Provides
        fun provideStateReducer(): PremiumProvisionViewStateReducer {
            return PremiumProvisionViewStateReducer()
        }
    }
}
