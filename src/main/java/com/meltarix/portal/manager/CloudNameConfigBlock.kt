/*
 * Writes the cloud-name A/B test variant from each remote configuration document into a store and
 * reads back the stored variant's test group.
 */
package com.meltarix.portal.manager

import com.meltarix.portal.android.lib.ExcludeFromJacocoGeneratedReport
import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.network.ConfigDocument
import com.meltarix.portal.core.store.CloudNameABTestStore
import kotlinx.coroutines.runBlocking

@ExcludeFromJacocoGeneratedReport
class CloudNameConfigBlock constructor(
    private val cloudNameABTestStore: CloudNameABTestStore
) : ConfigBlock<ConfigDocument> {
    override fun postConfigHook() {}

    override fun persistConfiguration(configDocument: ConfigDocument) {
        // Blocks the calling thread until the suspending store write finishes.
        runBlocking {
            cloudNameABTestStore.setCloudNameVariant(
                configDocument.cloudNameABTest.cloudNameVariant
            )
        }
    }

    /**
     * An empty stored test group is returned as null, so callers get a value only when a group is
     * set.
     */
    suspend fun getCloudNameVariantTestGroup() =
        cloudNameABTestStore.getCloudNameVariant()
            .testGroup
            .ifEmpty { null }
}
