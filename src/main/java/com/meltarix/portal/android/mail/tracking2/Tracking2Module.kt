/*
 * Holds the generated Dagger component in a lateinit field; reading it before assignment throws.
 */
package com.meltarix.portal.android.mail.tracking2

import com.meltarix.portal.android.mail.tracking2.di.DaggerTracking2InjectionComponent

object Tracking2Module {
    lateinit var tracking2InjectionComponent: DaggerTracking2InjectionComponent.Tracking2InjectionComponentImpl
}
