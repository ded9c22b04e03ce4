/*
 * Holds the process-wide eSim injection component, which must be assigned before the repository
 * factory reads it.
 */
package com.meltarix.portal.android.mail.esim

import com.meltarix.portal.android.mail.esim.di.DaggerEsimInjectionComponent.EsimInjectionComponentImpl

object EsimModule {
    lateinit var eSimInjectionComponent: EsimInjectionComponentImpl
}
