/*
 * Exposes Android's WEB_URL pattern through an instance property, next to a fixed group index.
 */
package com.meltarix.portal.android.mail.compose.helper

import android.util.Patterns
import java.util.regex.Pattern

const val TLD_GROUP_INDEX = 5

class WebUrlPattern {
    val webUrlMatcher: Pattern
        get() = Patterns.WEB_URL
}
