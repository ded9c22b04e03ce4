/*
 * A RichEditor web view that wraps plain HTML in a div when set and strips that div again when the
 * content is read. The shared RichHtmlTextHelper flag records whether the wrapper was added. It
 * also focuses the page on the first touch and passes vertical scrolling between the web view and
 * the enclosing FocusRejecterNestedScrollView.
 */
package com.meltarix.portal.android.mail.compose.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.meltarix.portal.android.mail.commons.ui.FocusRejecterNestedScrollView
import jp.wasabeef.richeditor.RichEditor

class RichHtmlEditor(context: Context, attrs: AttributeSet) :
    RichEditor(context, attrs),
    FocusRejecterNestedScrollView.FocusRejecter {

    /**
     * Holds the flag that setHtml sets and htmlContent reads and clears.
     */
    private val richHtmlTextHelper: RichHtmlTextHelper = RichHtmlTextHelper()

    /**
     * For example, setHtml("Hi") stores "<div>Hi</div>", and the first read returns "Hi" and
     * clears the flag. Later reads return the editor's HTML with the div, and a null html reads as
     * an empty string.
     */
    val htmlContent: String
        get() {
            var html = html ?: ""
            if (richHtmlTextHelper.artificialDivAdded) {
                html = html.removeEnclosingDivs()
                richHtmlTextHelper.artificialDivAdded = false
            }
            return html
        }

    /**
     * removePrefix and removeSuffix each strip a tag only when the string starts or ends with it.
     */
    private fun String.removeEnclosingDivs(): String = removePrefix(prefix = DIV_START_TAG).removeSuffix(suffix = DIV_END_TAG)

    /**
     * Runs a script in the editor page; the compose screen uses it for its own caret and body
     * scripts.
     */
    public override fun exec(trigger: String?) = super.exec(trigger)

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // When the view is not focused, a touch down gives it view focus and also runs RE.focus()
        // in the page so the caret moves into the editable content.
        if (!isFocused && event != null && event.action == MotionEvent.ACTION_DOWN) {
            requestFocus()
            exec("javascript:RE.focus();")
        }
        return super.onTouchEvent(event)
    }

    override fun setHtml(contents: String?) {
        // A null value is passed through unchanged and does not set the flag. For example,
        // "<p>a</p>" becomes "<div><p>a</p></div>", while "<body>a" is passed through as is.
        val html: String? = if (contents != null && !contents.getAlreadyWrapped()) {
            richHtmlTextHelper.artificialDivAdded = true
            DIV_START_TAG + contents + DIV_END_TAG
        } else {
            contents
        }
        super.setHtml(html)
    }

    /**
     * Any one of the four checks counts as wrapped, so "a</div>" is treated as already wrapped.
     */
    private fun String.getAlreadyWrapped(): Boolean {
        return startsWith(DIV_START_TAG) || endsWith(DIV_END_TAG) || startsWith(HTML_START_TAG) || startsWith(BODY_START_TAG)
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setupPassThroughScrolling(composeScrollView: FocusRejecterNestedScrollView) {
        // The listener returns false, so the web view still receives every event after the
        // parent's intercepting has been set.
        setOnTouchListener { v: View, me: MotionEvent ->
            val htmlWebView: RichHtmlEditor = v as RichHtmlEditor

            when (me.action) {
                MotionEvent.ACTION_DOWN -> {
                    // On touch down the parent may not intercept, so the web view gets the gesture
                    // first.
                    composeScrollView.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_UP -> {
                    htmlWebView.performClick()
                    composeScrollView.requestDisallowInterceptTouchEvent(false)
                }
                MotionEvent.ACTION_MOVE -> {
                    // diffY compares the current y with the oldest historical sample in this event
                    // batch, and a positive value means the finger moved down. For example, y 120
                    // against a historical 100 gives 20; with scrollY 0 the parent may pull.
                    // Without history diffY stays 0 and the else branch keeps the web view in
                    // control.
                    var diffY = 0f
                    if (me.historySize > 0) {
                        diffY = me.y - me.getHistoricalY(0)
                    }

                    if (htmlWebView.scrollY == 0 && diffY > 0) {
                        // we are at the very top of the WebView - the user can pull down the NestedScrollView
                        composeScrollView.requestDisallowInterceptTouchEvent(false)
                    } else if (diffY < 0) {
                        // the user is scrolling down - the whole Compose screen has to scroll down
                        composeScrollView.requestDisallowInterceptTouchEvent(false)
                    } else {
                        // default: allow WebView to intercept all other touch because we are probably in the middle of the HTML content.
                        composeScrollView.requestDisallowInterceptTouchEvent(true)
                    }
                }
                MotionEvent.ACTION_CANCEL -> {
                    // A cancelled gesture returns interception to the scroll view.
                    composeScrollView.requestDisallowInterceptTouchEvent(false)
                }
            }
            false
        }
    }

    companion object {
        private const val DIV_START_TAG = "<div>"
        private const val DIV_END_TAG = "</div>"
        private const val HTML_START_TAG = "<html>"
        private const val BODY_START_TAG = "<body>"
    }
}
