package com.meltarix.portal.android.mail.login

import javax.inject.Scope

/**
 * Scope of the login component: a scoped binding lives as long as the component.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class LoginScope
