package com.meltarix.portal.android.mail.compose.di

import javax.inject.Scope

/**
 * Scope of the compose component: a scoped binding lives as long as the component.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ComposeScope
