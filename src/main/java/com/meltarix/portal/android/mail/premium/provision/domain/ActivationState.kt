package com.meltarix.portal.android.mail.premium.provision.domain

/**
 * Whether the premium features are active yet, and the seconds left until they are.
 */
data class ActivationState(
    val isActive: Boolean,
    val timeInSeconds: Int
)
