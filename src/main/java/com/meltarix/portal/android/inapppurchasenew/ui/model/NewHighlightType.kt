package com.meltarix.portal.android.inapppurchasenew.ui.model

/**
 * Bullet style of a card highlight.
 */
enum class NewHighlightType { SUCCESS, ERROR }
