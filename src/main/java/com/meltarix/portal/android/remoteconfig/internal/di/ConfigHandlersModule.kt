/*
 * Empty Hilt module installed in the singleton component, so it contributes no bindings.
 */
package com.meltarix.portal.android.remoteconfig.internal.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal object ConfigHandlersModule
