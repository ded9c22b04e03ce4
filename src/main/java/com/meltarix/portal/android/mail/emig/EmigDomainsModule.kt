/*
 * Holds one process-wide Dagger component for the Emig domains feature, built by init from a
 * Context and an OkHttpClient passed into EmigDomainsInjectionModule. Both accessors return that
 * same stored instance, the second typed as EmigDomainsComponent. Either one throws
 * UninitializedPropertyAccessException if it is read before init has run. Calling init again
 * replaces the component, so later reads see the new graph.
 */
package com.meltarix.portal.android.mail.emig

import android.content.Context
import com.meltarix.portal.android.mail.emig.di.DaggerEmigDomainsInjectionComponent
import com.meltarix.portal.android.mail.emig.di.EmigDomainsInjectionComponent
import com.meltarix.portal.android.mail.emig.di.EmigDomainsInjectionModule
import kotlin.jvm.JvmName
import kotlin.jvm.JvmStatic
import okhttp3.OkHttpClient

class EmigDomainsModule {

    companion object {

        private lateinit var emigDomainsComponent: EmigDomainsInjectionComponent

        @JvmStatic
        fun init(context: Context, okHttpClient: OkHttpClient) {
            emigDomainsComponent = DaggerEmigDomainsInjectionComponent.builder()
                .emigDomainsInjectionModule(EmigDomainsInjectionModule(context, okHttpClient))
                .build()
        }

        @JvmStatic
        @get:JvmName("getEmigDomainsInjectionComponent")
        val injectionComponent: EmigDomainsInjectionComponent
            get() = emigDomainsComponent

        /**
         * Requires prior setup using [EmigDomainsModule.init].
         *
         * The returned instance is valid for the lifetime of the current process.
         */
        @JvmStatic
        fun getEmigDomainsComponent(): EmigDomainsComponent = emigDomainsComponent
    }
}
