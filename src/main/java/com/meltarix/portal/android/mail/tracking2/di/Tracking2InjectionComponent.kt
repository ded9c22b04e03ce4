package com.meltarix.portal.android.mail.tracking2.di

import com.meltarix.portal.android.mail.tracking2.Collector
import com.meltarix.portal.android.mail.tracking2.PayloadEnricher
import com.meltarix.portal.android.mail.tracking2.Tracking2ModuleAdapter
import dagger.Component

/**
 * The tracking 2.0 graph: the collector that events go to, the enrichers that complete their
 * payloads and the adapter that the host app hands in.
 */
@Component(modules = [Tracking2InjectionModule::class])
interface Tracking2InjectionComponent {
    fun provideModuleAdapter(): Tracking2ModuleAdapter

    fun provideCollector(): Collector

    fun getEnricherSet(): Set<PayloadEnricher>
}
