package com.meltarix.portal.android.mail.alertcenter.di

import dagger.Module

/**
 * Binds the alert center repository that the host screen, the account settings and the debug
 * drawer read.
 */
@Module
class AlertCenterDaggerModule
