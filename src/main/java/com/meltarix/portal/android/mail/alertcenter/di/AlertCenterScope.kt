package com.meltarix.portal.android.mail.alertcenter.di

import javax.inject.Scope

/**
 * Scope of the alert center component: a scoped binding lives as long as the component.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class AlertCenterScope
