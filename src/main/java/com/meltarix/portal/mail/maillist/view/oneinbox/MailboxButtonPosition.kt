/*
 * The return button's two places: Start keeps it pushed down, Finish slides it into view.
 */
package com.meltarix.portal.mail.maillist.view.oneinbox

internal enum class MailboxButtonPosition {
    Start,
    Finish
}
