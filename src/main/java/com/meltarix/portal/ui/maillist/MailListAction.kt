package com.meltarix.portal.ui.maillist

/**
 * An action that the mail list's selection mode can offer. Passed between modules by name, so a
 * constant's name must not change.
 */
enum class MailListAction {
    DELETE,
    MOVE,
    READ,
    STAR,
    SPAM,
    REPLY,
    FORWARD,
    SELECT_ALL,
}
