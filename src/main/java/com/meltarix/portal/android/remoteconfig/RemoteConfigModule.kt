package com.meltarix.portal.android.remoteconfig

import com.meltarix.portal.android.remoteconfig.internal.di.DaggerRemoteConfigInjectionComponent.RemoteConfigInjectionComponentImpl

object RemoteConfigModule {
   /**
    * Must be assigned before getComponent is called, or reading it throws
    * UninitializedPropertyAccessException.
    */
   lateinit var remoteConfigComponent : RemoteConfigInjectionComponentImpl

    /** Debug switch: when on, features that follow it count as enabled whatever the config says. */
    var overrideEnabled = false

    @JvmStatic
    fun getComponent(): RemoteConfigInjectionComponentImpl {
        return remoteConfigComponent
    }
}
