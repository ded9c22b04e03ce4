/*
 * A day count paired with its display label; the Int constructor narrows the count to Short.
 */
package com.meltarix.portal.ui.foldermanagement

data class ExpireTimeObject(
    val days: Short,
    val prettyPrintString: String
) {
    constructor(numberDays: Int, prettyPrintString: String) : this(
        numberDays.toShort(),
        prettyPrintString
    )
}
