/*
 * Groups the folder-representation use case, the UCL use case and the remote config repository as
 * the receiver of the UCL-for-supported-folder extension functions.
 */
package com.meltarix.portal.mail.maillist.usecase

import com.meltarix.portal.android.mail.ucl.domain.UclUseCase
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository

class MailListUclUseCase internal constructor(
    val uclFolderRepresentationUseCase: UclFolderRepresentationUseCase,
    internal val uclUseCase: UclUseCase,
    val remoteConfigsRepository: RemoteConfigsRepository,
)
