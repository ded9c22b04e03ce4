/*
 * Deferred action that, when invoked, suspends while the view model's read-marking use case runs
 * for the stored uuid.
 */
package com.meltarix.portal.mail.maillist.view

class TrackAdAsReadAction (
    private val model: MailListFragmentViewModel,
    private val uuid: String
) {

    suspend operator fun invoke() {
        model.markInboxAdReadUseCase(uuid)
    }
}
