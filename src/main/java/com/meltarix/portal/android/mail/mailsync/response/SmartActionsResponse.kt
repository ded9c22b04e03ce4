/*
 * Holds a content list and nullable contract info, and can serialize itself to JSON through its
 * interface.
 */
package com.meltarix.portal.android.mail.mailsync.response

data class SmartActionsResponse(
    val content: List<Content>,
    val contractInfo: ContractInfo?
) : SmartActionsLoadingState
