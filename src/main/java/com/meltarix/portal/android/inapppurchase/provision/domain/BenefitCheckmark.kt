/*
 * Holds one benefit line for the screen, unchecked unless stated otherwise.
 */
package com.meltarix.portal.android.inapppurchase.provision.domain

data class BenefitCheckmark(
    val title: String,
    val isChecked: Boolean = false
)
