package com.meltarix.portal.mail.maillist.usecase

import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.portal.android.mail.ucl.extension.supportedFolders
import com.meltarix.portal.android.remoteconfig.models.UclConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import timber.log.Timber

/**
 * Emits the current UCL message of the selected folder's account, or a single null
 * when UCL is disabled or the selected folder is not supported.
 */
internal suspend inline fun MailListUclUseCase.collectUclForSupportedFolder(
    collector: FlowCollector<PCLMessage?>,
    uclConfig: UclConfig,
) = collector.emitAll(
    if (!uclConfig.enabled) {
        // When disabled, a single null is emitted and the flow then completes.
        flowOf(null)
    } else {
        // Equal consecutive representations are dropped, so reselecting the same folder does not
        // restart the account's UCL flow.
        UclFolderRepresentationFlow(
            uclFolderRepresentationUseCase.selectedMailListRepresentationFlow,
            uclFolderRepresentationUseCase,
        )
            .distinctUntilChanged()
            .transformLatest { uclFolderRepresentation ->
                Timber.tag("UCL").d("UclFolderRepresentation: $uclFolderRepresentation")
                // Inside transformLatest, a new folder representation cancels the previous
                // account's UCL collection before this one starts.
                val accountUuid = uclFolderRepresentation?.accountUuid
                emitAll(
                    if (uclFolderRepresentation != null && accountUuid != null &&
                        uclFolderRepresentation.folderType in supportedFolders
                    ) {
                        uclUseCase.currentUclFlow(accountUuid)
                            .onEach { Timber.tag("UCL").d("PclMessage: $it, title: ${it?.headline}") }
                            .distinctUntilChanged()
                    } else {
                        // A null representation or account, or an unsupported folder type, yields
                        // null in place of the previous message.
                        flowOf(null)
                    },
                )
            }
    },
)

/**
 * The UCL message of the selected folder, read with the UCL configuration current at collection.
 */
fun MailListUclUseCase.uclForSupportedFolderFlow(): Flow<PCLMessage?> = flow {
    collectUclForSupportedFolder(this, remoteConfigsRepository.getAppConfig(UclConfig::class))
}
