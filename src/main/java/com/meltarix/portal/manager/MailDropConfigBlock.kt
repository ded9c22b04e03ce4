/*
 * Applies the mail drop section of a fetched config document to the mail drop feature config,
 * launching the flag and size-threshold writes on the IO scope so persistConfiguration returns
 * without waiting.
 */
package com.meltarix.portal.manager

import com.meltarix.portal.android.lib.di.async.CoroutineScopeQualifier
import com.meltarix.portal.android.lib.di.async.Scope
import com.meltarix.portal.android.lib.digitalstorage.toStorageSize
import com.meltarix.portal.android.mail.maildrop.config.MailDropFeatureConfig
import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.network.ConfigDocument
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MailDropConfigBlock(
    private val mailDropFeatureConfig: MailDropFeatureConfig,
    @CoroutineScopeQualifier(Scope.IO) private val ioScope: CoroutineScope,
) : ConfigBlock<ConfigDocument> {

    override fun persistConfiguration(configDocument: ConfigDocument) {
        // A missing section returns early and leaves both stored values unchanged.
        val mailDropConfig = configDocument.mailDropConfig ?: return
        ioScope.launch {
            // A null enabled value turns the remote flag off rather than keeping its previous
            // state.
            mailDropFeatureConfig.toggleRemoteFlag(mailDropConfig.isEnabled ?: false)
            mailDropFeatureConfig.sizeThreshold(mailDropConfig.sizeInBytesThreshold.toStorageSize())
        }
    }

    override fun postConfigHook() = Unit
}
