/*
 * Holds one shared welcome tour injection component; reading it before it is assigned throws
 * UninitializedPropertyAccessException.
 */
package com.meltarix.portal.android.mail.welcometour

import com.meltarix.portal.android.mail.welcometour.di.`DaggerWelcomeTourInjectionComponent$WelcomeTourInjectionComponentImpl`

object WelcomeTourModule {
    lateinit var welcomeTourInjectionComponent: `DaggerWelcomeTourInjectionComponent$WelcomeTourInjectionComponentImpl`
}
