package com.meltarix.portal.authentication.login

import android.content.Context

import com.meltarix.portal.android.lib.brand.BrandHelper

/**
 * Declaration order does not follow the detected numbers (WEB_DE is first but comes from 1), so
 * use of() rather than ordinal.
 */
enum class AppBrand(brandId: Int) {
    /** Uses web.de branding. */
    WEB_DE(1),
    /** Uses gmx branding. */
    GMX(0),
    /** Uses mail.com branding. */
    MAIL_COM(2),
    /** Uses 1&1 branding. */
    ONE_AND_ONE(3),
    /** Cannot detect branding. */
    UNKNOWN(4);

    companion object {
        /**
         * Brand detection by context.
         * @param context Context
         * @return the detected brand or [UNKNOWN]
         */
        fun of(context: Context): AppBrand {
            return of(context.packageName)
        }

        /**
         * Brand detection by package name.
         * @param packageName Package name
         * @return the detected brand or [UNKNOWN]
         */
        fun of(packageName: String): AppBrand {
            // Only the values 0 to 3 map to a concrete brand; any other result yields UNKNOWN.
            val app = BrandHelper.detectBrand(packageName)
            return if (app == 1) {
                WEB_DE
            } else if (app == 0) {
                GMX
            } else if (app == 2) {
                MAIL_COM
            } else if (app == 3) {
                ONE_AND_ONE
            } else {
                UNKNOWN
            }
        }
    }
}
