/*
 * Dagger module that injects CloudPluginImpl wherever a CloudPlugin is requested.
 */
package com.meltarix.portal.cloud

import dagger.Binds
import dagger.Module

@Module
internal interface CloudModule {

    @Binds
    fun bindCloudPlugin(impl: CloudPluginImpl): CloudPlugin
}
