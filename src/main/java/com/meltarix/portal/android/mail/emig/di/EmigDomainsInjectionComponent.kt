/*
 * Dagger component built from EmigDomainsInjectionModule that exposes DomainRepo through
 * EmigDomainsComponent.
 */
package com.meltarix.portal.android.mail.emig.di

import com.meltarix.portal.android.mail.emig.EmigDomainsComponent

import dagger.Component

@Component(modules = [EmigDomainsInjectionModule::class])
interface EmigDomainsInjectionComponent : EmigDomainsComponent
