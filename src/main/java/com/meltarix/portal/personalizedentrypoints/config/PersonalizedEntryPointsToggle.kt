package com.meltarix.portal.personalizedentrypoints.config

import kotlinx.coroutines.flow.Flow

/**
 * Whether personalized entry points are switched on for the current account.
 */
interface PersonalizedEntryPointsToggle {
    fun isEnabled(): Flow<Boolean>
}
