/*
 * Fills the [PR] and [PE] placeholders in the template with a price and a period. When both values
 * are null, it removes the whole span from price to period. It then collapses runs of whitespace
 * and trims the result.
 */
package com.meltarix.portal.android.inapppurchase.helper

import java.util.regex.Pattern

internal fun String.formatPriceAndPeriod(price: String?, period: String?): String {
    val template = this
    val priceAndPeriod = if (price == null && period == null && template.contains("[PR]") &&
        template.contains("[PE]")
    ) {
        // For example, "Try [PR] per [PE] now" becomes "Try now".
        val pattern = Pattern.compile("\\s*\\[PR].*?\\[PE]\\s*")
        pattern.matcher(template).replaceAll(" ")
    } else {
        template
            .replace("[PR]", price ?: "")
            .replace("[PE]", period ?: "")
            .let {
                val pattern = Pattern.compile("\\s*\\[(PR|PE)]")
                pattern.matcher(it).replaceAll("")
            }
    }
    return Pattern.compile("\\s{2,}").matcher(priceAndPeriod).replaceAll(" ").trim()
}
