package com.meltarix.portal.injection.modules

import dagger.Module

/**
 * Binds the ad dependencies provider that the ad module reads; its factory builds the provider from
 * the mail app's own repositories.
 */
@Module
class AdDependencyProviderModule
