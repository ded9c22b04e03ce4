/*
 * Declares an empty class with no members or body.
 */
package com.meltarix.portal.android.remoteconfig.cocosconfig.injection

class OnboardingWizardCocosModule
