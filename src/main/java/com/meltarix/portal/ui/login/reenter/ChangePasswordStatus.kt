package com.meltarix.portal.ui.login.reenter

/**
 * How changing an account's password ended.
 */
enum class ChangePasswordStatus {
    CHANGE_SUCCESSFUL,
    CHANGE_ACCOUNT_LOCKED,
    CHANGE_ERROR,
}
