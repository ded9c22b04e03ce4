/*
 * Names the two origins of a feedback request: a user click or app start.
 */
package com.meltarix.portal.ui.main

enum class FeedbackSource {
    USER_CLICK,
    APP_START
}
