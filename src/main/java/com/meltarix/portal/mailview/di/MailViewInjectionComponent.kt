package com.meltarix.portal.mailview.di

import com.meltarix.portal.mailview.MailViewComponent

import dagger.Component

/**
 * Built from bound objects (DaggerMailViewInjectionComponent); the older module form stays out of
 * the build.
 */
@Component
interface MailViewInjectionComponent : MailViewComponent
