/*
 * Dagger component that builds the alert center object graph from AlertCenterInjectionModule and
 * hands objects out by field injection or by direct lookup.
 */
package com.meltarix.portal.android.mail.alertcenter.di

import com.meltarix.portal.android.mail.alertcenter.repository.AlertCenterRepository
import com.meltarix.portal.android.mail.alertcenter.ui.account_notification.AccountNotificationScreenViewModelFactory
import com.meltarix.portal.android.mail.alertcenter.ui.upp.UppActivity
import dagger.Component

@AlertCenterScope
@Component(modules = [AlertCenterInjectionModule::class])
interface AlertCenterInjectionComponent {
    fun inject(activity: UppActivity)
    fun provideAlertCenterRepository(): AlertCenterRepository
    fun inject(accountNotificationScreenViewModelFactory: AccountNotificationScreenViewModelFactory)
}
