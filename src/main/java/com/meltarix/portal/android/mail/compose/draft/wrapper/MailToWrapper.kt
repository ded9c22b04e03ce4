package com.meltarix.portal.android.mail.compose.draft.wrapper

/**
 * Has no members, so instances carry no state or behavior.
 */
class MailToWrapper
