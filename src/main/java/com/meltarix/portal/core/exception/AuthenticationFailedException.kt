package com.meltarix.portal.core.exception

/**
 * The server refused the account's credentials.
 */
class AuthenticationFailedException(message: String) : MessagingException(message)
