/*
 * Decides whether a head node stays. Meta refresh and meta Content-Type tags are rejected, and
 * otherwise only node names found in ALLOWED_TAGS pass. tail turns that decision into a traversal
 * result and lets head itself be descended into.
 */
package com.meltarix.portal.html

import java.util.Locale
import org.jsoup.nodes.Node
import org.jsoup.select.NodeFilter.FilterResult
import timber.log.Timber

class HeadNodeFilter {

    companion object {
        @JvmStatic
        fun isSafeTag(n: Node): Boolean {
            // Both meta checks trim the http-equiv value and ignore case, so " REFRESH " is
            // rejected too.
            return if (("meta".equals(n.nodeName(), ignoreCase = true) && n.attributes().getIgnoreCase("http-equiv").trim().equals("refresh", ignoreCase = true)) ||
                ("meta".equals(n.nodeName(), ignoreCase = true) && n.attributes().getIgnoreCase("http-equiv").trim().equals("Content-Type", ignoreCase = true))) {
                false
            } else {
                // Lowercasing lets "TITLE" match, while text or comment nodes (names such as
                // "#text") never match.
                ALLOWED_TAGS.contains(n.nodeName().lowercase(Locale.ROOT))
            }
        }
    }

    fun tail(node: Node, depth: Int): FilterResult {
        Timber.d("tail: node %s, depth %s", node.nodeName(), depth)

        // Exact, case-sensitive match, unlike the lookups in isSafeTag.
        return if (node.nodeName() == "head") {
            FilterResult.CONTINUE
        } else if (isSafeTag(node)) {
            FilterResult.SKIP_CHILDREN
        } else {
            FilterResult.REMOVE
        }
    }
}
