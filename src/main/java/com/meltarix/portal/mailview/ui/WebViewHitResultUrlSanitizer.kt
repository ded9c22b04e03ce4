/*
 * Declares WebViewHitResultUrlSanitizer as a class with no members.
 */
package com.meltarix.portal.mailview.ui

class WebViewHitResultUrlSanitizer
