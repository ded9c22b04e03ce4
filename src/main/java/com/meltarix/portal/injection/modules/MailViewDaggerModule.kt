/*
 * Hands the adapter held by MailViewModule.moduleAdapter to Dagger, reading the property on each
 * request instead of creating an adapter.
 */
package com.meltarix.portal.injection.modules

import androidx.compose.runtime.internal.StabilityInferred

import com.meltarix.portal.mailview.MailViewModule
import com.meltarix.portal.mailview.MailViewModuleAdapter

import dagger.Module
import dagger.Provides

/**
 * Module holding code providing all mailView-related code.
 */
@Module
@StabilityInferred(parameters = 1)
class MailViewDaggerModule {
    @Provides
    fun  provideMailViewModuleAdapter(): MailViewModuleAdapter = MailViewModule.moduleAdapter
}
