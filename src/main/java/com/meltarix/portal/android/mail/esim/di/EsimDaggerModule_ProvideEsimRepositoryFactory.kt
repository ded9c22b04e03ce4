/*
 * Dagger factory for ESimRepository that reads the repository from the global EsimModule
 * component. EsimModule.eSimInjectionComponent must be assigned before get is called, and a null
 * result fails the provides null-check.
 */
package com.meltarix.portal.android.mail.esim.di

import com.meltarix.portal.android.mail.commons.esim.ESimRepository
import com.meltarix.portal.android.mail.esim.EsimModule
import dagger.internal.Factory
import dagger.internal.Preconditions

internal class EsimDaggerModule_ProvideEsimRepositoryFactory:Factory<ESimRepository>
{
    override fun get(): ESimRepository {
        return Preconditions.checkNotNullFromProvides(EsimModule.eSimInjectionComponent.provideEsimRepository())
    }
}
