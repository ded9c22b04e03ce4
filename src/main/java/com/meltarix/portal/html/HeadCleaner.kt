package com.meltarix.portal.html

import org.jsoup.nodes.Document
import org.jsoup.nodes.Element
import org.jsoup.nodes.Node
import org.jsoup.select.NodeFilter.FilterResult
import timber.log.Timber

/**
 * Cleans the head of a Document: only the tags in [ALLOWED_TAGS] are kept,
 * meta refresh and meta Content-Type tags are removed as well.
 */
object HeadCleaner {

    /**
     * Walks the head like jsoup's NodeTraversor.filter() and removes every unsafe node.
     *
     * @param document
     * @return filtered html
     */
    fun clean(document: Document): Element {

        // The walk starts at head and stops on returning to it, so body is never visited.
        var node = document.head() as Node?
        val filter = HeadNodeFilter()
        val root = node
        var depth = 0

        while (node != null) {
            // STEP 1
            Timber.d("head: node %s, depth %s", node.nodeName(), depth)

            // Head is only descended into. Allowed tags keep their children untouched. Anything
            // else is removed, including text and comment nodes.
            var result = if (node.nodeName() == "head") {
                FilterResult.CONTINUE
            } else if (HeadNodeFilter.isSafeTag(node)) {
                FilterResult.SKIP_CHILDREN
            } else {
                FilterResult.REMOVE
            }
            if (result === FilterResult.STOP) {
                break
            }

            // STEP 2
            // Descend into child nodes:
            if (result === FilterResult.CONTINUE && node.childNodeSize() > 0) {
                node = node.childNode(0)
                ++depth
                continue
            }
            // STEP 3
            // No siblings, move upwards:
            while (node!!.nextSibling() == null && depth > 0) {
                if (result === FilterResult.CONTINUE || result === FilterResult.SKIP_CHILDREN) {
                    result = filter.tail(node, depth)
                    if (result === FilterResult.STOP) {
                        return document.head()
                    }
                }
                // up we go;
                val prev = node
                node = node.parentNode()
                depth--

                if (result === FilterResult.REMOVE) {
                    // The node is removed only after moving up to its parent. Removing it first
                    // would lose the parent link the walk needs.
                    prev.remove() // in case result remove, remove this node from its parent, which now in the child node list of node.
                }

                // Reset so the parent is judged by its own tail check, not by the removed child's
                // result.
                result = FilterResult.CONTINUE // reset
            }
            // STEP 4
            if (result === FilterResult.CONTINUE || result === FilterResult.SKIP_CHILDREN) {
                result = filter.tail(node, depth)
                if (result === FilterResult.STOP) {
                    break
                }
            }

            // STEP 5
            if (node === root) {
                break
            }

            // STEP 5.2
            val prev = node

            // STEP 6
            node = node.nextSibling() // move right

            // STEP 6.2
            if (result === FilterResult.REMOVE) {
                // The node is removed only after its next sibling was read, because a detached
                // node has no sibling to step to.
                prev.remove() // remove the sibling
            }
        }
        return document.head()
    }
}
