/*
 * Dagger subcomponent created for the in-app purchase activity from its Params, which any binding
 * inside it can request. It binds the view-model factory and injects the activity's fields.
 */
package com.meltarix.portal.android.inapppurchase.di

import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseActivity
import com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseViewModelFactory
import dagger.Binds
import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(modules = [InAppPurchaseActivityComponent.Module::class])
interface InAppPurchaseActivityComponent {

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance params: InAppPurchaseActivity.Params): InAppPurchaseActivityComponent
    }

    @dagger.Module
    interface Module {

        @Binds
        fun bindVmFactory(factory: InAppPurchaseViewModelFactory): ViewModelProvider.Factory
    }

    fun inject(activity: InAppPurchaseActivity)
}
