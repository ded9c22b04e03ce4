package com.meltarix.portal.android.mail.compose.helper

import java.util.regex.Pattern

/**
 * Where a quoted HTML body takes the reply header and footer. Each pattern matches the whole body;
 * group 1 is the opening tag (its end is the insertion point) or the closing tag (its start is the
 * insertion point, the last one in the body).
 */
object InsertionHelper {
    @JvmField
    val FIND_INSERTION_POINT_HTML: Pattern = Pattern.compile("(?si)^.*?(<html(?:\\s[^>]*)?>).*$")

    @JvmField
    val FIND_INSERTION_POINT_HEAD: Pattern = Pattern.compile("(?si)^.*?(<head(?:\\s[^>]*)?>).*$")

    @JvmField
    val FIND_INSERTION_POINT_BODY: Pattern = Pattern.compile("(?si)^.*?(<body(?:\\s[^>]*)?>).*$")

    @JvmField
    val FIND_INSERTION_POINT_HTML_END: Pattern = Pattern.compile("(?si)^.*(</html>).*$")

    @JvmField
    val FIND_INSERTION_POINT_BODY_END: Pattern = Pattern.compile("(?si)^.*(</body>).*$")
}
