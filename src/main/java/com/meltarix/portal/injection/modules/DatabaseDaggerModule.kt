/*
 * Declares an empty Dagger module, so including it adds no bindings.
 */
package com.meltarix.portal.injection.modules

import androidx.compose.runtime.internal.StabilityInferred

import dagger.Module

@Module
@StabilityInferred(parameters = 1)
class DatabaseDaggerModule
