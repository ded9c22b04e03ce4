/*
 * Sealed contract for wizard steps: headline, subline and the skip and destroy callbacks default
 * to null or no-op, while implementors must supply the rest.
 */
package com.meltarix.portal.android.lib.moduleintegrator.module

sealed interface LoginWizardStep {

    val headline: String? get() = null

    val subline: String? get() = null

    val activateButtonText: String

    val skipButtonText: String

    val trackingLabel: String

    fun onSkipButtonClicked() {}

    fun onDestroyed() {}

    fun onPositiveClickedAndPermissionsAreGranted()
}
