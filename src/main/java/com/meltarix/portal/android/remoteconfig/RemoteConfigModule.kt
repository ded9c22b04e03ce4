package com.meltarix.portal.android.remoteconfig

import com.meltarix.portal.android.remoteconfig.internal.di.DaggerRemoteConfigInjectionComponent.RemoteConfigInjectionComponentImpl

object RemoteConfigModule {
   /**
    * Must be assigned before getComponent is called, or reading it throws
    * UninitializedPropertyAccessException.
    */
   lateinit var remoteConfigComponent : RemoteConfigInjectionComponentImpl

    @JvmStatic
    fun getComponent(): RemoteConfigInjectionComponentImpl {
        return remoteConfigComponent
    }
}
