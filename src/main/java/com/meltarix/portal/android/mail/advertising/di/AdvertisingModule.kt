/*
 * Keeps one process-wide advertising component in a companion property; it must be assigned before
 * getComponent is called, or the lateinit read throws.
 */
package com.meltarix.portal.android.mail.advertising.di

import kotlin.jvm.JvmStatic

class AdvertisingModule {
    companion object {
        lateinit var advertisingInjectionComponent: DaggerAdvertisingInjectionComponent.AdvertisingInjectionComponentImpl

        @JvmStatic
        fun getComponent(): DaggerAdvertisingInjectionComponent.AdvertisingInjectionComponentImpl =
            advertisingInjectionComponent
    }

}
