/*
 * Maps send-failure code strings to error kinds and turns each kind into a message for the user.
 * parseErrorMessage matches an exact code string to a constant. It folds several codes into one
 * kind and uses GENERIC_PERMANENT_ERROR for anything it does not recognise. getErrorDescription
 * then loads the chosen constant's string resource through the given Context. No constant reads
 * mailCount, so the text stays the same however many mails failed.
 */
package com.meltarix.portal.android.mail.outboxsync.notification

import android.content.Context
import com.meltarix.portal.android.mail.outboxsync.R

/**
 * Constants carry no code string of their own, and parseErrorMessage is the only place codes
 * become constants. A new constant can only be reached from a code once a branch for it is added
 * there.
 */
enum class MailSentErrorType {
    TOO_MANY_MAILS_SENT {
        override fun getErrorDescription(context: Context, mailCount: Int): String {
            val stringRes = R.string.message_sent_failed_too_many_mails
            return context.getString(stringRes)
        }
    },
    /**
     * The code "ENTITY_LOCKED" leads here, not a code named after this constant.
     */
    MAIL_SENDING_LOCKED {
        override fun getErrorDescription(context: Context, mailCount: Int): String {
            val stringRes = R.string.message_sent_failed_user_blocked
            return context.getString(stringRes)
        }
    },
    /**
     * Three codes lead here: INVALID_ADDRS, INVALID_MAILADDRESS and MISSING_RECIPIENTS.
     */
    INVALID_RECIPIENT_ADDRESS {
        override fun getErrorDescription(context: Context, mailCount: Int): String {
            val stringRes = R.string.message_sent_failed_invalid_address
            return context.getString(stringRes)
        }
    },
    TOO_MANY_RECIPIENTS {
        override fun getErrorDescription(context: Context, mailCount: Int): String {
            val stringRes = R.string.message_sent_failed_too_many_recipients
            return context.getString(stringRes)
        }
    },
    /**
     * Both MSG_NOT_FOUND and PART_NOT_FOUND resolve to this constant.
     */
    MAIL_NOT_FOUND {
        override fun getErrorDescription(context: Context, mailCount: Int): String {
            val stringRes = R.string.message_sent_failed_message_not_found
            return context.getString(stringRes)
        }
    },
    ATTACHMENT_NOT_FOUND {
        override fun getErrorDescription(context: Context, mailCount: Int): String {
            val stringRes = R.string.message_sent_failed_attachment_not_found
            return context.getString(stringRes)
        }
    },
    /**
     * Reached from UNKNOWN_MSG_TYPE and also from the else branch. Any unmatched code, such as a
     * lowercase "quota_exceeded", ends up here.
     */
    GENERIC_PERMANENT_ERROR {
        override fun getErrorDescription(context: Context, mailCount: Int): String {
            val stringRes = R.string.message_sent_failed_permanently
            return context.getString(stringRes)
        }
    },
    QUOTA_EXCEEDED {
        override fun getErrorDescription(context: Context, mailCount: Int): String {
            val stringRes = R.string.message_sent_failed_quota
            return context.getString(stringRes)
        }
    },
    MAIL_SIZE_LIMIT_EXCEEDED {
        override fun getErrorDescription(context: Context, mailCount: Int): String {
            val stringRes = R.string.message_sent_failed_max_size_limit_exceeded
            return context.getString(stringRes)
        }
    },
    INVALID_SENDER {
        override fun getErrorDescription(context: Context, mailCount: Int): String {
            val stringRes = R.string.message_sent_failed_invalid_sender
            return context.getString(stringRes)
        }
    },
    MISSING_SENDER {
        override fun getErrorDescription(context: Context, mailCount: Int): String {
            val stringRes = R.string.message_sent_failed_missing_sender
            return context.getString(stringRes)
        }
    },
    ACCOUNT_NOT_FOUND {
        override fun getErrorDescription(context: Context, mailCount: Int): String {
            val stringRes = R.string.message_sent_failed_account_not_found
            return context.getString(stringRes)
        }
    },
    MISSING_ENCRYPTION_CERTIFICATE {
        override fun getErrorDescription(context: Context, mailCount: Int): String {
            val stringRes = R.string.message_sent_failed_missing_encryption_certificate
            return context.getString(stringRes)
        }
    },
    ADDRESS_TOO_LONG {
        override fun getErrorDescription(context: Context, mailCount: Int): String {
            val stringRes = R.string.message_sent_failed_address_too_long
            return context.getString(stringRes)
        }
    },
    /**
     * MSG_SEND_PROC and MAILCL_ERR resolve here.
     */
    GENERIC_TEMPORARY_ERROR {
        override fun getErrorDescription(context: Context, mailCount: Int): String {
            val stringRes = R.string.message_sent_failed_generic_temporary
            return context.getString(stringRes)
        }
    },
    /**
     * Unlike the other constants, this one reads the resource named as the notification title
     * rather than a message specific to its kind.
     */
    NO_AUTH_EXCEPTION {
        override fun getErrorDescription(context: Context, mailCount: Int): String {
            val stringRes = R.string.message_sent_failed_notification_title
            return context.getString(stringRes)
        }
    },
    NO_NETWORK_ERROR {
        override fun getErrorDescription(context: Context, mailCount: Int): String {
            val stringRes = R.string.message_sent_failed_no_network

            return context.getString(stringRes)
        }
    };

    /**
     * Every constant overrides this method and none uses mailCount. Passing 1 or 5 returns the
     * same string.
     */
    abstract fun getErrorDescription(context: Context, mailCount: Int): String

    companion object {
        @JvmStatic
        fun parseErrorMessage(errorMessage: String): MailSentErrorType {
            // Matching uses exact, case-sensitive string equality. "NO_NETWORK" gives
            // NO_NETWORK_ERROR, while "NO_NETWORK " with a trailing space falls to else and gives
            // GENERIC_PERMANENT_ERROR.
            return when (errorMessage) {
                "TOO_MANY_MAILS_SENT" -> TOO_MANY_MAILS_SENT
                "INVALID_ADDRS" -> INVALID_RECIPIENT_ADDRESS
                "TOO_MANY_RECIPIENTS" -> TOO_MANY_RECIPIENTS
                "PART_NOT_FOUND",
                "MSG_NOT_FOUND" -> MAIL_NOT_FOUND
                "ATTACHMENT_NOT_FOUND" -> ATTACHMENT_NOT_FOUND
                "MSG_SEND_PROC",
                "MAILCL_ERR" -> GENERIC_TEMPORARY_ERROR
                "UNKNOWN_MSG_TYPE" -> GENERIC_PERMANENT_ERROR
                "QUOTA_EXCEEDED" -> QUOTA_EXCEEDED
                "MAIL_SIZE_LIMIT_EXCEEDED" -> MAIL_SIZE_LIMIT_EXCEEDED
                "INVALID_SENDER" -> INVALID_SENDER
                "MISSING_SENDER" -> MISSING_SENDER
                "ACCOUNT_NOT_FOUND" -> ACCOUNT_NOT_FOUND
                "MISSING_ENCRYPTION_CERTIFICATE" -> MISSING_ENCRYPTION_CERTIFICATE
                "INVALID_MAILADDRESS",
                "MISSING_RECIPIENTS" ->
                    INVALID_RECIPIENT_ADDRESS
                "ADDRESS_TOO_LONG" -> ADDRESS_TOO_LONG
                "ENTITY_LOCKED" -> MAIL_SENDING_LOCKED
                "NO_NETWORK" -> NO_NETWORK_ERROR
                "NO_AUTH" -> NO_AUTH_EXCEPTION
                else -> GENERIC_PERMANENT_ERROR
            }
        }
    }
}
