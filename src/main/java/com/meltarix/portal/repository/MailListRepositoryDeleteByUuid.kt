/*
 * Deletes the mails with the given uids via the mail DAO.
 */
package com.meltarix.portal.repository

suspend fun MailListRepository.deleteByUuid(uuids: List<String>) {
    mailDao().deleteByUids(uuids)
}
