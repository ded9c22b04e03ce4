/*
 * Dagger Factory returning a Json set up like provideJson; each get() call builds a new instance.
 */
package com.meltarix.portal.android.remoteconfig.internal.di

import dagger.internal.Factory
import kotlinx.serialization.json.Json

class RemoteConfigDIModule_ProvideJsonFactory : Factory<Json> {
    override fun get(): Json = Json {
        ignoreUnknownKeys = true
    }
}
