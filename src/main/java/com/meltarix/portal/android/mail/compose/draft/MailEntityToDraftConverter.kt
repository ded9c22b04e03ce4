package com.meltarix.portal.android.mail.compose.draft

/**
 * Declares no members, constructor parameters or behaviour of its own.
 */
class MailEntityToDraftConverter
