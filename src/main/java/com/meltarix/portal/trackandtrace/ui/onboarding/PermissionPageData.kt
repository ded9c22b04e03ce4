/*
 * Holds the title, legal and consent texts, and link values for one permission page.
 */
package com.meltarix.portal.trackandtrace.ui.onboarding

class PermissionPageData(
    val toolbarTitle: String,
    val linkTextRes: Int,
    val legalText: String,
    val consentText: String,
    val linkUrl: Int
)
