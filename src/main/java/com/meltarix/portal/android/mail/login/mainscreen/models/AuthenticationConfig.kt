/*
 * Pairs the locale and app brand that the factory derives per creation.
 */
package com.meltarix.portal.android.mail.login.mainscreen.models

import com.meltarix.portal.authentication.login.AppBrand
import java.util.Locale

data class AuthenticationConfig(
    val locale: Locale,
    val appBrand: AppBrand
)
