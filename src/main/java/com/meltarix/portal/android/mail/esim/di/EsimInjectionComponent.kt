/*
 * Dagger component, scoped by EsimScope, exposing an ESimRepository built from EsimInjectionModule
 * bindings.
 */
package com.meltarix.portal.android.mail.esim.di

import com.meltarix.portal.android.mail.commons.esim.ESimRepository
import dagger.Component

@EsimScope
@Component(modules = [EsimInjectionModule::class])
interface EsimInjectionComponent {
    fun provideEsimRepository(): ESimRepository
}
