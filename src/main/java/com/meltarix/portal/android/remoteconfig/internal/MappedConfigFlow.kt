/*
 * Presents a flow of stored config snapshots as a flow of decoded configs. Nothing runs until
 * collect is called. At that point the source is collected through a MappedConfigCollector, which
 * decodes every snapshot with the parser and brand held here.
 */
package com.meltarix.portal.android.remoteconfig.internal

import com.meltarix.portal.android.mail.account.data.AccountBrand
import com.meltarix.portal.android.remoteconfig.internal.data.ConfigSetParser
import com.meltarix.portal.android.remoteconfig.internal.data.local.StoredConfigDto
import com.meltarix.portal.android.remoteconfig.models.RemoteConfig

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Decodes every stored config snapshot of the source with the given parser
internal class MappedConfigFlow(
    private val source: Flow<StoredConfigDto>,
    private val parser: ConfigSetParser<*>,
    private val accountBrand: AccountBrand?
) : Flow<RemoteConfig?> {
    override suspend fun collect(collector: FlowCollector<RemoteConfig?>) {
        // Each collect call collects the source again with a new adapter, so separate collectors
        // do not share decoding work.
        source.collect(MappedConfigCollector(collector, parser, accountBrand))
    }
}
