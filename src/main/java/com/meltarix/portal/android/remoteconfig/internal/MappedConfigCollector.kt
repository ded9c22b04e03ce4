/*
 * Adapts a collector of decoded configs to accept stored config snapshots: each snapshot it
 * receives is decoded by the parser with the optional account brand, and the result goes to the
 * wrapped collector.
 */
package com.meltarix.portal.android.remoteconfig.internal

import com.meltarix.portal.android.mail.account.data.AccountBrand
import com.meltarix.portal.android.remoteconfig.internal.data.ConfigSetParser
import com.meltarix.portal.android.remoteconfig.internal.data.local.StoredConfigDto
import com.meltarix.portal.android.remoteconfig.models.RemoteConfig

import kotlinx.coroutines.flow.FlowCollector

internal class MappedConfigCollector(
    private val collector: FlowCollector<RemoteConfig?>,
    private val parser: ConfigSetParser<*>,
    private val accountBrand: AccountBrand?
) : FlowCollector<StoredConfigDto> {
    override suspend fun emit(value: StoredConfigDto) {
        // Decoding runs inside each emit call, so a snapshot is decoded and passed on before the
        // source can emit the next one.
        collector.emit(parser.decode(value, accountBrand))
    }
}
