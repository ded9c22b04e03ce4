/*
 * Wraps a Flow of possibly null MailEntity so collectors receive only Mail values, and each
 * collect subscribes to the source anew.
 */
package com.meltarix.portal.android.database.repository

import com.meltarix.portal.android.database.room.entities.MailEntity
import com.meltarix.portal.android.mail.commons.core.Mail
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MailRepositoryFlow(private val mail: Flow<MailEntity?>) : Flow<Mail> {
    override suspend fun collect(collector: FlowCollector<Mail>) {
        mail.collect(MailRepositoryCollector(collector))
    }
}
