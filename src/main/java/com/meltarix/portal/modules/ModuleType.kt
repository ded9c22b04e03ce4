/*
 * Lists module kinds, each with a text equal to its constant name, which toString returns.
 */
package com.meltarix.portal.modules

enum class ModuleType(val text: String) {
    MAIL("MAIL"),
    MOBILE_BUNDLE("MOBILE_BUNDLE"),
    ONLINE_STORAGE("ONLINE_STORAGE"),
    NEWS_READER("NEWS_READER"),
    OTHER("OTHER");

    override fun toString(): String {
        return this.text
    }
}
