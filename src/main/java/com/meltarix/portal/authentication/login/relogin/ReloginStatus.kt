package com.meltarix.portal.authentication.login.relogin

/**
 * Response from LegacyReloginUseCase to describe the state of the operation.
 */
enum class ReloginStatus {
    /**
     * Operation successful. New login credentials were retrieved and local config updated.
     */
    SUCCESSFUL,

    /**
     * Operation finished with error and aborted.
     */
    ERROR,

    /**
     * Account is locked and can't be set up.
     */
    ACCOUNT_LOCKED,

    /**
     * Use authorization code grant.
     */
    USE_AUTH_CODE_GRANT,

    /**
     * User entered invalid credentials.
     */
    WRONG_CREDENTIALS
}
