/*
 * Builds an HTML mail body wrapped in html and body tags. With shouldEncodeAndLinkify set, text is
 * parsed as HTML by Jsoup. Each text node outside code-related tags is scanned with Android's
 * WEB_URL pattern, and matches whose group 5 is in allowedTlds become anchors. Replaced text nodes
 * are collected and removed only after traversal, so the tree is not changed under the running
 * traversal. Without the flag, text is entity-escaped as plain text. Set text and the flag before
 * calling build.
 */
package com.meltarix.portal.android.mail.compose.helper

import android.util.Patterns

import kotlin.sequences.generateSequence

import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element
import org.jsoup.nodes.Entities
import org.jsoup.nodes.Node
import org.jsoup.nodes.TextNode
import org.jsoup.select.NodeTraversor
import org.jsoup.select.NodeVisitor

class HtmlMailBuilder {

    companion object {
        /**
         * Group 5 of a match must equal an entry exactly, so "com" qualifies but "COM" does not.
         */
        private val allowedTlds = setOf(
            "com", "net", "org", "edu", "gov",
            "co", "io", "info", "biz", "me",
            "us", "ca", "uk", "de", "fr", "au",
            "in", "jp", "cn", "ru", "br", "it",
            "es", "pl", "mx", "kr", "se", "ch",
            "nl", "tv", "asia", "me", "ws",
            "eu", "global", "club", "xyz", "store",
            "online", "tech", "pro", "tld"
        )
        /**
         * Text under any ancestor with one of these tags stays unlinked, which also keeps existing
         * anchors from being nested.
         */
        private val codeRelatedTags = setOf("a", "script", "style", "code", "pre", "textarea")
    }

    /**
     * Kept across build calls and cleared at the end of each linkified build.
     */
    private val leafsToRemove = arrayListOf<Node>()

    var shouldEncodeAndLinkify: Boolean = false

    var text: String = ""

    fun build(): String {
        var encodedText = ""
        if (shouldEncodeAndLinkify) {
            val doc: Document = Jsoup.parse(text)
            // Disabling pretty printing keeps the whitespace as parsed when the body is
            // serialized.
            doc.outputSettings().prettyPrint(false)
            NodeTraversor.traverse(object : NodeVisitor {
                override fun head(node: Node, depth: Int) {
                    if (node is TextNode) {
                        val tn = node
                        if (belongsToCodeRelatedTag(node)) return
                        // Text nodes whose parent is not an element are left unchanged.
                        val parent = tn.parentNode() as? Element ?: return
                        val replaceNodes = mutableListOf<Node>()
                        val tnText = tn.text()
                        var lastMatchEndIndex = 0
                        val matcher = Patterns.WEB_URL.matcher(tnText)

                        while (matcher.find()) {
                            // Skipped matches do not move lastMatchEndIndex, so their text ends up
                            // in the next preceding-text slice.
                            val url = matcher.group(0) ?: continue
                            val tld = matcher.group(5) ?: continue
                            if (tld !in allowedTlds) continue

                            // Add the preceding text as a text node if there is any
                            if (matcher.start() > lastMatchEndIndex) {
                                val precedingText = tnText.substring(lastMatchEndIndex, matcher.start())
                                replaceNodes.add(TextNode(precedingText))
                            }

                            // Determine the URL prefix
                            val prefix =
                                if (Regex("^[A-Za-z][A-Za-z0-9+.-]*://").containsMatchIn(url)) url else "http://$url" // Add "http://" only if no protocol is present

                            // Create an anchor element for the link
                            val el = Element("a").apply {
                                attr("href", prefix)
                                text(url) // Use the full URL as text
                            }
                            replaceNodes.add(el)

                            // Update the last match end
                            lastMatchEndIndex = matcher.end()
                        }

                        // If no matches were found, skip further processing
                        if (replaceNodes.isEmpty()) return

                        // Add any remaining text after the last match, without trailing whitespace
                        if (lastMatchEndIndex < tnText.length) {
                            // "visit example.com now " yields "visit ", the anchor and " now"; the
                            // trailing space is dropped.
                            val remainingText = tnText.substring(lastMatchEndIndex).trimEnd()
                            replaceNodes.add(TextNode(remainingText))
                        }

                        // Replace the original text node with the new nodes
                        parent.insertChildren(parent.childNodes().indexOf(tn), replaceNodes)
                        // The new nodes now sit before tn; tn itself is removed after traversal
                        // ends.
                        leafsToRemove.add(tn)
                    }
                }
            }, doc)
            leafsToRemove.forEach { it.remove() }
            leafsToRemove.clear()
            // Jsoup places parsed fragments inside a body, so only the inner body HTML is taken
            // here.
            encodedText = doc.body().html()
        } else {
            // Escaping without parsing makes any tags in text appear literally.
            encodedText = Entities.escape(text)
        }

        return encodedText.run {
            // Already wrapped output is returned as is, so the wrapper is never doubled.
            if (startsWith("<html><body>") && endsWith("</body></html>")) {
                return@run this
            }

            return@run "<html><body>$this</body></html>"
        }
    }

    private fun belongsToCodeRelatedTag(node: Node): Boolean {
        val element = node.parentNode() as? Element
        // Walks from the direct parent through every ancestor until parentNode() is null; the
        // Jsoup Document, itself an Element, is included.
        val parents = generateSequence(element) { it.parentNode() as Element? }

        // If any of the parents is a code-related tag, we should not linkify it
        return parents.any { it.tagName() in codeRelatedTags }
    }
}
