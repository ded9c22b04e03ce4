package com.meltarix.portal.mail.maillist.view.oneinbox

/**
 * Private key, so only this file reads or writes that argument.
 */
private const val ARG_ON_BOARDING_BUBBLE_VIEW_DETAILS = "on_boarding_bubble_view_details"

/**
 * Fully qualified so it cannot clash with other fragment tags.
 */
const val BUBBLE_ON_BOARDING_FRAGMENT_TAG = "com.meltarix.portal.mail.maillist.view.oneinbox.BubbleOnboardingFragment.tag"
