/*
 * Holds the TemplateParser it is constructed with and declares no other members.
 */
package com.meltarix.portal.android.inapppurchase.fallback

import com.meltarix.portal.android.inapppurchase.facadeservice.parser.TemplateParser

@Suppress("UnusedPrivateProperty")
class FallbackManager(val templateParser: TemplateParser)
