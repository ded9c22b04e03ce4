package com.meltarix.portal.ads

import timber.log.Timber

object ApplicationHelper {

    /**
     * Builds a numeric version code from a version name, ignoring any suffix after "-".
     *
     * example: "9.20.1-pre1" -> 920010
     * @param versionName e.g. "9.21.0-preX"
     * @return the version code, or -1 if the name cannot be parsed
     */
    @JvmStatic
    fun generateVersionCodeInt(versionName: String): Int {
        return try {
            // Only the part before the first "-" counts.
            val correct = versionName.substringBefore("-").split(".")
            // One to three dot-separated parts; more throws and the method returns -1.
            require(1 <= correct.size && correct.size < 4)
            // Missing parts count as 0, e.g. "9.21" gives 921000. A non-numeric part throws and
            // gives -1.
            val v = List(3) { index -> correct.getOrElse(index) { "0" }.toInt() }
            v[0] * 100000 + v[1] * 1000 + v[2] * 10
        } catch (e: Exception) {
            Timber.e(e, "Error creating version code from name")
            -1
        }
    }
}
