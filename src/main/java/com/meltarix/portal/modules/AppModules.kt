/*
 * Pairs the enabled module adapters with the full list of module adapters.
 */
package com.meltarix.portal.modules

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class AppModules(val availableModules: List<ModulesAdapter>, val allModules: List<ModulesAdapter>)
