package com.meltarix.portal.android.mail.alertcenter

import com.meltarix.portal.android.mail.alertcenter.di.DaggerAlertCenterInjectionComponent.AlertCenterInjectionComponentImpl

/**
 * Holds the alert center's component. The module initializer sets it at start-up; reading it
 * before that throws UninitializedPropertyAccessException.
 */
object AlertCenterModule {
    lateinit var alertCenterInjectionComponent: AlertCenterInjectionComponentImpl
}
