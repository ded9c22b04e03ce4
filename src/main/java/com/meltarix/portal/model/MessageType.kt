/*
 * Maps the type strings from ad responses and message data onto MessageType values, and tests raw
 * strings against single types. Parsing ignores case, but every is* check compares exactly and is
 * case-sensitive.
 */
package com.meltarix.portal.model

import kotlin.jvm.JvmField

enum class MessageType(@JvmField val text: String) {
    EMAIL_AD("emailAd"),
    EMAIL_NEWS("emailNews"),
    EMAIL("email"),
    CHROMETAB("browser"),
    EXTERNAL_BROWSER("externalBrowser"),
    GOOGLE("google"),
    CRITEO("criteo"),
    LEADGEN("UPP"),
    PREMIUM("premium"),
    META("meta"),
    UNKNOWN("unknown");

    companion object {
        /**
         * Scans in declaration order and ignores case; a null input matches no entry and yields
         * UNKNOWN.
         */
        fun fromString(text: String?): MessageType {
            for (type in values()) {
                if (type.text.equals(text, ignoreCase = true)) {
                    return type
                }
            }
            return UNKNOWN
        }

        /**
         * Null or empty input means EMAIL_AD, and a plain email type also maps to EMAIL_AD; e.g.
         * "Email" gives EMAIL_AD, "upp" gives LEADGEN, "foo" gives UNKNOWN.
         */
        fun fromInboxAdResponse(type: String?): MessageType {
            if (type.isNullOrEmpty()) {
                return EMAIL_AD
            }

            for (candidate in values()) {
                if (type.equals(candidate.text, ignoreCase = true)) {
                    return if (candidate == EMAIL) EMAIL_AD else candidate
                }
            }
            return UNKNOWN
        }

        /**
         * As above; a "browser" ad that opens in the app is an in-app ad, and a Google ad is
         * UNKNOWN while Google ads are off.
         */
        fun fromInboxAdResponse(
            inboxAdServerMessageType: String?,
            openInApp: Boolean,
            isGoogleEnabled: Boolean = true,
        ): MessageType =
            when (val type = fromInboxAdResponse(inboxAdServerMessageType)) {
                CHROMETAB -> if (openInApp) EMAIL_AD else CHROMETAB
                GOOGLE -> if (isGoogleEnabled) GOOGLE else UNKNOWN
                else -> type
            }

        fun isEmail(type: String): Boolean = EMAIL.text == type

        /**
         * Exact match, so "upp" is false here even though fromString accepts it as LEADGEN.
         */
        fun isInboxAd(type: String): Boolean {
            return EMAIL_AD.text == type
                    || CHROMETAB.text == type
                    || LEADGEN.text == type
                    || PREMIUM.text == type
        }

        fun isGoogleAd(type: String): Boolean = GOOGLE.text == type

        fun isCriteoAd(type: String): Boolean = CRITEO.text == type

        fun isNews(type: String): Boolean = EMAIL_NEWS.text == type

        fun isPremium(type: String): Boolean = PREMIUM.text == type
    }
}
