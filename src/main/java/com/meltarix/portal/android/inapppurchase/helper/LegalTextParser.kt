/*
 * Turns legal copy into LegalTextData by first filling in or removing the [PR]/[PE] price
 * placeholders, then extracting the first bracketed link to a .pdf file. A null legal text gives
 * an all-null result.
 */
package com.meltarix.portal.android.inapppurchase.helper

object LegalTextParser {

    internal fun updateWithPriceAndParse(
        legalText: String?,
        price: String?,
        pricingPeriod: String?,
    ): LegalTextData = if (legalText != null) {
        parse(legalText = updatePricing(legalText, price, pricingPeriod))
    } else {
        LegalTextData()
    }

    private fun updatePricing(
        legalText: String,
        price: String?,
        pricingPeriod: String?,
    ): String {
        var text = legalText
        // The text changes only if both markers are present; for example, "[PR] per [PE]." becomes
        // "9.99 per month.", with every occurrence replaced.
        if (text.contains(REPLACEMENT_PRICE) && text.contains(REPLACEMENT_PERIOD)) {
            if (price != null && pricingPeriod != null) {
                text =
                    text
                        .replace(REPLACEMENT_PRICE, price)
                        .replace(REPLACEMENT_PERIOD, pricingPeriod)
            } else {
                // Without pricing info, drop the whole "[PR]...[PE]." part
                val content =
                    REPLACEMENT_PRICE +
                        text.substringAfter(REPLACEMENT_PRICE).substringBefore(REPLACEMENT_PERIOD) +
                        REPLACEMENT_PERIOD +
                        "."
                // For example, "Costs [PR] per [PE]. Terms" becomes "Costs  Terms"; if no period
                // follows [PE], nothing matches and the text is unchanged.
                text = text.replace(content, "")
            }
        }
        return text
    }

    private fun parse(legalText: String): LegalTextData {
        // Matches a link of the form [clickable text](http(s)://.../file.pdf)
        val pattern =
            (
                "\\[[\\p{L}-_]+(\\s[\\p{L}-_]+)*]" +
                    "\\((https|http)://[-a-zA-Z0-9@:%" +
                    "._\\+~#=]{1,256}\\.[a-zA-Z]{1,6}" +
                    "(/[a-zA-Z0-9-_()@:%\\+." +
                    "~#?&\\/=]+)*/[a-zA-Z0-9-_]+.pdf\\)"
            ).toRegex()
        val result = pattern.find(legalText)?.value
        val clickableText = result?.substringAfter("[")?.substringBefore("]")
        val contractUrl = result?.substringAfter("(")?.substringBefore(")")
        // With no match, the URL is null, so "(null)" is the string removed from displayText;
        // otherwise only "(url)" is removed and the bracketed text stays.
        return LegalTextData(
            clickableText = clickableText,
            contractUrl = contractUrl,
            displayText = legalText.replace("($contractUrl)", ""),
        )
    }

    private const val REPLACEMENT_PRICE = "[PR]"
    private const val REPLACEMENT_PERIOD = "[PE]"
}
