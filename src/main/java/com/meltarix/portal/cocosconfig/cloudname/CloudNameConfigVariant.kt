package com.meltarix.portal.cocosconfig.cloudname

/**
 * The cloud name variant of the A/B test, by the test group name that the remote configuration
 * sends. Undefined stands for no group or one the app does not know.
 */
enum class CloudNameConfigVariant(val testGroup: String) {
    Variant1("variant1"),
    Variant2("variant2"),
    Undefined("");

    companion object {
        @JvmStatic
        fun from(testGroup: String?): CloudNameConfigVariant =
            entries.firstOrNull { it != Undefined && it.testGroup == testGroup } ?: Undefined
    }
}
