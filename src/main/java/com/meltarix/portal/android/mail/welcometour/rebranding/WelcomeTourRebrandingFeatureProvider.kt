package com.meltarix.portal.android.mail.welcometour.rebranding

import kotlinx.coroutines.flow.Flow

/**
 * Tells the welcome tour whether the rebranded screens are shown; the app's feature
 * configuration implements it.
 */
interface WelcomeTourRebrandingFeatureProvider {
    fun isEnabled(): Flow<Boolean>
}
