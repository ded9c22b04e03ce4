/*
 * Picks a processor provider for a Pcl class and falls back to the injected default processor when
 * no provider is registered.
 */
package com.meltarix.portal.android.mail.ucl.factory

import com.meltarix.portal.android.mail.ucl.domain.Pcl

import javax.inject.Provider

class PclFactoryImpl constructor(
    private val factories: Map<Class<out Pcl>, @JvmSuppressWildcards Provider<PclProcessor>>,
    private val defaultFactory: DefaultPclProcessor
) : PclFactory {

    override fun <T : Pcl> create(pclClass: Class<T>): PclProcessor {
        // The lookup uses the exact class as the key, so a subclass of a registered class still
        // gets the default processor.
        val factory = factories[pclClass] ?: Provider { defaultFactory }
        return factory.get()
    }
}
