package com.meltarix.portal.trackandtrace.ui.onboarding.featurelist

/**
 * One bullet of a permission's feature list on the onboarding page.
 */
data class PermissionFeatureDescription(val description: String)
