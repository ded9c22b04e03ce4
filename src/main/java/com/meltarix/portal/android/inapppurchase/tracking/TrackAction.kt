package com.meltarix.portal.android.inapppurchase.tracking

/**
 * What happened on the purchase screens, handed to TrackIapActionListener.
 */
enum class TrackAction {
    VIEW_LANDING_PAGE,
    ACTION_PURCHASE,
    EVENT_DISCOUNT_SHOWN,
    EVENT_PURCHASE_SUCCESS,
    EVENT_PURCHASE_CANCELED_BY_USER,
    EVENT_PURCHASE_FAILED,
    EVENT_TOGGLE_CLICK,
    EVENT_FACADE_ERROR
}
