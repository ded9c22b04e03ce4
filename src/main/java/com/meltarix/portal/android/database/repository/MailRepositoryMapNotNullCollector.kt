/*
 * Forwards each non-null MailEntity downstream as a Mail; a null value is dropped without
 * emitting, and so is a null conversion.
 */
package com.meltarix.portal.android.database.repository

import com.meltarix.portal.android.database.room.entities.MailEntity
import com.meltarix.portal.android.database.utils.toMail
import com.meltarix.portal.android.mail.commons.core.Mail
import kotlinx.coroutines.flow.FlowCollector

class MailRepositoryCollector(private val downstream: FlowCollector<Mail>) : FlowCollector<MailEntity?> {
    override suspend fun emit(value: MailEntity?) {
        value?.toMail()?.let { downstream.emit(it) }
    }
}
