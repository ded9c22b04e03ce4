/*
 * Reduces an AC string to 1 if longer than two characters, else 0.
 */
package com.meltarix.portal.ads

object TcfLogic {

    @JvmStatic
    fun convertAcStringForAdition(acString: String?): String {
        return if (acString != null && acString.length > 2) "1" else "0"
    }
}
