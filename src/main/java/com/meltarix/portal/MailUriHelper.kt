package com.meltarix.portal

/**
 * parseMailId turns "../../Mail/42/Body" into "42", removing every occurrence of each fragment.
 */
object MailUriHelper {

    /**
     * "../Mail/x" becomes "../../Mail/x"; other paths are unchanged.
     */
    @JvmStatic
    fun ensureDoubleBackPath(path: String): String =
        if (path.startsWith("../Mail/")) {
            "../$path"
        } else {
            path
        }

    /**
     * This method can remove some characters in the provided [path]
     * that are not part if the mailId!
     */
    @JvmStatic
    fun parseMailId(path: String): String =
        path.replace("../", "")
            .replace("/Body", "")
            .replace("Mail/", "")
}
