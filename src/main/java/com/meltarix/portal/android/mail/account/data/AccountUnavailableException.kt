package com.meltarix.portal.android.mail.account.data

/**
 * Indicates that the account can not be used.
 */
class AccountUnavailableException : IllegalStateException {
    /**
     * The message becomes "" rather than null.
     */
    constructor() :
            super("")

    constructor(message: String) :
            super(message)
}
