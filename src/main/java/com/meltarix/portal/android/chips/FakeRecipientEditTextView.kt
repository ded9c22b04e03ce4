/*
 * Stands in for RecipientEditTextView by serving text, spannable, length and sorted chips from
 * fields set through setters, and fixes the line height at 48 and the view width at 100.
 */
package com.meltarix.portal.android.chips

import android.content.Context
import android.text.Editable
import android.text.SpannableStringBuilder
import android.util.AttributeSet

import com.meltarix.portal.android.chips.recipientchip.DrawableRecipientChip

internal class FakeRecipientEditTextView(
    context: Context,
    attr: AttributeSet?
) : RecipientEditTextView(
    context,
    attr
) {

    /**
     * Null until setSortedRecipients is called, so getSortedRecipients returns null by default.
     */
    private var mockRecipients: Array<DrawableRecipientChip>? = null
    /**
     * Starts empty, so text, length and toString report nothing until setEditable replaces it.
     */
    private var mockEditable: Editable = SpannableStringBuilder()

    override fun getSortedRecipients(): Array<DrawableRecipientChip>? {
        return mockRecipients
    }

    fun setSortedRecipients(recipients: Array<DrawableRecipientChip>?) {
        mockRecipients = recipients
    }

    override fun getText() = mockEditable

    override fun toString() = mockEditable.toString()

    override fun getSpannable() = mockEditable

    override fun length() = mockEditable.length

    fun setEditable(editable: Editable) {
        mockEditable = editable
    }

    override fun getLineHeight(): Int {
        return 48
    }

    override fun getViewWidth(): Int {
        return 100
    }
}
