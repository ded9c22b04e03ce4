package com.meltarix.portal.android.mail.advertising.domain.model.inboxad

/**
 * Describes a image the ad to display.
 */
interface AdImage {
    val clickUrl: String
    /**
     * Width and height are nullable, so callers must handle an image without a size.
     */
    val height: Int?
    val url: String
    val width: Int?
    val measurePoints: List<String>
}
