/*
 * Unchecked exception that wraps a message and an optional underlying cause.
 */
package com.meltarix.portal.android.mail.account.data.exception

class AccountCreationException(message: String?, cause: Throwable?) : RuntimeException(message, cause)
