/*
 * Suspending MessageNotificationBuilder extension that asks the builder's virtualFolderRepository
 * for the first smart folder tied to a mail's id.
 */
package com.meltarix.portal.notifications.message

import com.meltarix.portal.android.database.orm.ExtendedMail

internal suspend fun MessageNotificationBuilder.firstSmartFolder(mail: ExtendedMail) =
    virtualFolderRepository.getFirstSmartFolderForMail(mail.id)
