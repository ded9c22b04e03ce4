/*
 * Copies the eSim section of a remote configuration document into the eSim data store: an enabled
 * flag, default and alternative-brand URLs for the eSim-supported and not-supported cases, and a
 * URL regex. The store is resolved lazily through dagger Lazy on first persist, so building this
 * block does not create it.
 */
package com.meltarix.portal.manager

import com.meltarix.portal.android.mail.esim.data.local.ESimDataStoreManager
import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.network.ConfigDocument
import dagger.Lazy
import dagger.Reusable
import kotlinx.coroutines.runBlocking
import timber.log.Timber

@Reusable
class ESimConfigBlock constructor(
    private val eSimDataStoreManager: Lazy<ESimDataStoreManager>
) : ConfigBlock<ConfigDocument> {

    override fun postConfigHook() {
        // This method is intentionally left blank as no actions are required after the configuration is set.
    }

    override fun persistConfiguration(configDocument: ConfigDocument) {
        val eSimConfig = configDocument.eSimJson
        Timber.d("Got eSimJson configuration: %s", eSimConfig.toString())

        // Blocks the calling thread until all six setters have run one after another in this
        // order, so persistConfiguration returns only once every value has been handed to the
        // store.
        runBlocking {
            with(eSimDataStoreManager.get()) {
                setIsEnabledByCocos(eSimConfig.isEnabled)
                setDefaultUrlIfESimSupportedByCocos(eSimConfig.defaultUrlIfESimSupported)
                setDefaultUrlIfESimNotSupportedByCocos(eSimConfig.defaultUrlIfESimNotSupported)
                setAlternativeBrandUrlIfESimSupported(eSimConfig.alternativeBrandUrlIfEsimSupported)
                setAlternativeBrandUrlIfESimNotSupported(eSimConfig.alternativeBrandUrlIfEsimNotSupported)
                setUrlRegexByCocos(eSimConfig.urlRegex)
            }
        }
    }
}
