package com.meltarix.portal.util

/**
 * Helper class to operate with the Test Group
 */
object TestGroupHelper {
    private val invalidGroups = setOf("", "null")
    /**
     * Drops empty and literal "null" names; filterNotNull also removes null entries.
     */
    fun filterIncorrectGroupNames(testGroups: Set<String>) =
        testGroups.filterNot { testGroup -> testGroup in invalidGroups }.filterNotNull().toSet()
}
