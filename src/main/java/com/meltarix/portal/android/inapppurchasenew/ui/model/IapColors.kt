package com.meltarix.portal.android.inapppurchasenew.ui.model

/**
 * The colour hints the IAP content names for card borders, bullets and badges.
 */
enum class IapColors { PRIMARY, PREMIUM, EVENT, DEFAULT }
