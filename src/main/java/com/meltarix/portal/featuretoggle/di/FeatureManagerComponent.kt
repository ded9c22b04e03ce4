/*
 * Dagger component that receives a FeatureManager instance through its builder. Its module exposes
 * the MAIL_DROP toggle as a @FeatureQualifier Boolean. Because the provider is unscoped, the value
 * is read from the manager on each injection.
 */
package com.meltarix.portal.featuretoggle.di

import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager

import dagger.BindsInstance
import dagger.Component
import dagger.Provides

import kotlin.jvm.JvmStatic

@Component(modules = [FeatureManagerComponent.Module::class])
interface FeatureManagerComponent {

    @Component.Builder
    interface Builder {
        /**
         * The manager must be supplied before build(), because the module's only provider depends
         * on it.
         */
        @BindsInstance
        fun featureManager(manager: FeatureManager): Builder
        fun build(): FeatureManagerComponent
    }

    @dagger.Module
    object Module {
        @Provides
        @FeatureQualifier(feature = FeatureEnum.MAIL_DROP)
        @JvmStatic
        fun provideMailDropFeature(featureManager: FeatureManager): Boolean {
            return featureManager.isFeatureEnabled(FeatureEnum.MAIL_DROP)
        }
    }
}
