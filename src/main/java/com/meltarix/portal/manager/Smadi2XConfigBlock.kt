/*
 * Copies the smadi2x section of a config document into Smadi2XDataStoreManager: four banner and
 * IBA flags and a set of excluded ad placement folders.
 */
package com.meltarix.portal.manager

import com.meltarix.portal.android.mail.smadi2.data.local.Smadi2XDataStoreManager
import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.network.ConfigDocument
import dagger.Lazy
import kotlinx.coroutines.runBlocking

/**
 * Persists the smadi2x section: which banner types the config enables and the folders that show
 * no ad placement (a comma separated list).
 */
class Smadi2XConfigBlock(
    private val smadi2XDataStoreManager: Lazy<Smadi2XDataStoreManager>
) : ConfigBlock<ConfigDocument> {

    override fun persistConfiguration(configDocument: ConfigDocument) {
        val smadi2x = configDocument.smadi2x
        // The Lazy creates or fetches the manager here, on the first persist rather than when the
        // block is built.
        val dataStoreManager = smadi2XDataStoreManager.get()
        // runBlocking keeps the calling thread until all five writes have run, one after the
        // other, in the order shown.
        runBlocking {
            dataStoreManager.setIsIbaEnabledByCocos(smadi2x.isIbaEnabled)
            dataStoreManager.setIsHTMLBannerEnabledByCocos(smadi2x.isHtmlBannerEnabled)
            dataStoreManager.setIsGoogleBannerEnabledByCocos(smadi2x.isGoogleBannerEnabled)
            dataStoreManager.setIsCriteoBannerEnabledByCocos(smadi2x.isCriteoBannerEnabled)
            // Example: " Inbox, ,Spam,Inbox" gives {"Inbox", "Spam"}, because blanks are trimmed
            // and dropped and duplicates collapse. A null list becomes "", whose single empty
            // piece is filtered out, so an empty set is stored.
            dataStoreManager.setCocosExcludedAdPlacementFolders(
                smadi2x.excludedAdPlacementFolders.orEmpty().split(',')
                    .map { it.trim() }.filter { it.isNotEmpty() }.toSet()
            )
        }
    }

    override fun postConfigHook() {}
}
