package com.meltarix.portal.android.mail.tracking

/** The outcome of sending one tracking pixel. */
enum class PixelSendResult {
    /** The pixel was sent. */
    SEND,

    /** Sending failed for now; the pixel is tried again later. */
    RETRY,

    /** Sending failed for good; the pixel is dropped. */
    FAILURE
}
