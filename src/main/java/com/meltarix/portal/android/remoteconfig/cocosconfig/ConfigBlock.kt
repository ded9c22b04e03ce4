/*
 * Contract for persisting a configuration document of type T.
 */
package com.meltarix.portal.android.remoteconfig.cocosconfig

interface ConfigBlock<T> {
    fun persistConfiguration(configuration: T)
}
