package com.meltarix.portal.core.exception

/**
 * The server refused the login because the account is locked.
 */
class AccountLockedException : MessagingException("The account is locked.")
