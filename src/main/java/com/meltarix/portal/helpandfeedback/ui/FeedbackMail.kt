/*
 * Carries a feedback mail's text and attachment files, defaulting to no attachments.
 */
package com.meltarix.portal.helpandfeedback.ui

import java.io.File

data class FeedbackMail(val text: String, val attachments: List<File>) {

    constructor(text: String) : this(text, emptyList())
}
