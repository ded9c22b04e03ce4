/*
 * Holds a lateinit authentication component that must be assigned before either accessor reads it,
 * because reading it earlier throws.
 */
package com.meltarix.portal.authentication

import com.meltarix.portal.authentication.di.DaggerAuthenticationInjectionComponent

/**
 * Authentication User-API.
 */
object AuthenticationModule {
     @get:JvmName("authenticationComponent")
     lateinit var authenticationComponent: DaggerAuthenticationInjectionComponent.AuthenticationInjectionComponentImpl

     @JvmStatic
     fun getAuthenticationComponent() = authenticationComponent
}
