/*
 * Returns true for any account and folder id given.
 */
package com.meltarix.portal.mail.maillist.view

class ShouldScrollToTopCheck {

    suspend operator fun invoke(
            accountId: Long,
            folderId: Long
    ): Boolean {
        return true
    }

}
