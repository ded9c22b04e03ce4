package com.meltarix.portal.commands.mail.rest

/**
 * Outcome of a mail command on the server: done for all mails, done for some of them, or failed.
 */
enum class CommandResult {
    SUCCESS,
    PARTIAL_SUCCESS,
    FAILURE,
}
