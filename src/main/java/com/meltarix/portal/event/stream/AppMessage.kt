/*
 * Holds an account id, category and message text, and replaces the generated hashCode and toString
 * so both also include a fixed mail-list location and two false flags.
 */
package com.meltarix.portal.event.stream

data class AppMessage(
    val accountId: Long,
    val category: AppMessageCategory,
    val message: String
) {
    // Location is always the mail list; the message is neither consumed nor account independent.
    override fun hashCode(): Int {
        var result = accountId.hashCode()
        result = 31 * result + AppMessageLocation.MAIL_LIST.hashCode()
        result = 31 * result + category.hashCode()
        result = 31 * result + message.hashCode()
        // The two false terms are consumed and isAccountIndependent, in the order toString prints
        // them. They are constants, so messages that the generated equals finds equal still hash
        // equally.
        result = 31 * result + false.hashCode()
        result = 31 * result + false.hashCode()
        return result
    }

    override fun toString(): String {
        return "AppMessage(accountId=" + accountId + ", location=" + AppMessageLocation.MAIL_LIST +
            ", category=" + category + ", message=" + message + ", consumed=false, isAccountIndependent=false)"
    }
}
