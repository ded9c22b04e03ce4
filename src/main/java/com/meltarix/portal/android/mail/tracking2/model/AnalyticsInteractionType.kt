/*
 * Interaction kinds, each mapped to the lowercase string kept in its type property.
 */
package com.meltarix.portal.android.mail.tracking2.model

@Suppress("MagicNumber")
enum class AnalyticsInteractionType(val type: String) {
    Load("load"),
    Tap("tap"),
    Touch("touch"),
    LongPress("longpress"),
    DragStart("dragstart"),
    Drop("drop"),
    Foreground("foreground"),
    Swipe("swipe")
}
