package com.meltarix.portal.android.chips

import android.content.Context
import android.text.Spannable
import android.text.util.Rfc822Token
import android.text.util.Rfc822Tokenizer
import android.util.AttributeSet
import android.widget.MultiAutoCompleteTextView
import com.meltarix.portal.android.chips.recipientchip.DrawableRecipientChip

/**
 * Text field for comma-separated recipients, with suggestions from a [BaseRecipientAdapter].
 */
open class RecipientEditTextView(context: Context, attrs: AttributeSet?) : MultiAutoCompleteTextView(context, attrs) {

    /**
     * How many recipients the caller counts in this field; it resets it when it replaces the text.
     */
    var number: Int = 0

    /**
     * The address the mail is sent from, which the suggestions are looked up for.
     */
    var senderEmail: String? = null
        private set

    private var recipientDetailsChecker: RecipientDetailsChecker? = null

    /**
     * The recipients as typed, in order; an entry without an '@' is a group.
     */
    val allRecipients: List<RecipientEntry>
        get() = Rfc822Tokenizer.tokenize(text).mapNotNull { token ->
            token.address?.takeIf { it.isNotBlank() }?.let { RecipientEntry(token.name, it, !it.contains('@')) }
        }

    fun setSenderEmail(email: String) {
        senderEmail = email
    }

    fun setRecipientDetailsChecker(checker: RecipientDetailsChecker) {
        recipientDetailsChecker = checker
    }

    override fun getAdapter(): BaseRecipientAdapter = super.getAdapter() as BaseRecipientAdapter

    /**
     * Hands each recipient to the details checker, then lets the validator fix invalid ones.
     */
    fun validate() {
        recipientDetailsChecker?.let { checker -> allRecipients.forEach { checker.isTrustedRecipient(it.destination) } }
        performValidation()
    }

    /**
     * Checks each recipient as the field loses focus: an address that the validator accepts stays
     * with its name ("Name <address>"), a group (no '@') stays, and the validator's fix takes the
     * place of any other, which is dropped when the fix is blank.
     */
    override fun performValidation() {
        val validator = validator ?: return
        val tokens = Rfc822Tokenizer.tokenize(text)
        val isKept = { token: Rfc822Token -> token.address.orEmpty().let { '@' !in it || validator.isValid(it) } }
        if (tokens.all(isKept)) return
        val recipients = tokens.map { if (isKept(it)) it.toString() else validator.fixText(it.address) }
        setText(recipients.filter { it.isNotBlank() }.joinToString(", "), false)
    }

    /**
     * The chips in the text, in the order they stand.
     */
    open fun getSortedRecipients(): Array<DrawableRecipientChip>? {
        val spannable = getSpannable()
        return spannable.getSpans(0, spannable.length, DrawableRecipientChip::class.java)
            .sortedBy { spannable.getSpanStart(it) }
            .toTypedArray()
    }

    open fun getSpannable(): Spannable = text

    open fun getViewWidth(): Int = width

    interface RecipientDetailsChecker {
        fun isTrustedRecipient(recipientAddress: String)
    }
}
