package com.meltarix.portal.mailview.di

import com.meltarix.portal.mailview.MailViewComponent

import dagger.Component

/**
 * The module takes constructor arguments, so an instance must be supplied when building this
 * component.
 */
@Component(modules = [MailViewInjectionModule::class])
interface MailViewInjectionComponent : MailViewComponent
