/*
 * Holds the generated Dagger injection component globally; reading it before assignment throws
 * UninitializedPropertyAccessException.
 */
package com.meltarix.portal.android.mail.smadi2

import com.meltarix.portal.android.mail.smadi2.di.DaggerSmadi2InjectionComponent

object Smadi2Module {

    lateinit var smadi2InjectionComponent: DaggerSmadi2InjectionComponent.Smadi2InjectionComponentImpl

}
