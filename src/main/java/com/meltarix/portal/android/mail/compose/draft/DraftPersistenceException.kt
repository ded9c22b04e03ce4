package com.meltarix.portal.android.mail.compose.draft

/**
 * @param message A message for this Exception.
 * @param cause Some additional Exception causing this Exception.
 * */
class DraftPersistenceException(message: String?, cause: Throwable?) : Exception(message, cause)
