/*
 * Sets every mail id in one chunk to the given starred state; updateMailStarredStates applies it
 * to each chunk.
 */
package com.meltarix.portal.android.database.repository

class StarredStateUpdater(
    private val mailRepository: MailRepository,
    private val isStarred: Boolean,
) : (List<Long>) -> Unit {
    override fun invoke(mailIds: List<Long>) {
        mailRepository.mailDao.updateMailStarredState(mailIds, isStarred)
    }
}
