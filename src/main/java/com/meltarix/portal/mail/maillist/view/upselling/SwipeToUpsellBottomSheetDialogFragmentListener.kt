package com.meltarix.portal.mail.maillist.view.upselling

/**
 * What the swipe-to-upsell bottom sheet reports to the fragment or activity that shows it.
 */
interface SwipeToUpsellBottomSheetDialogFragmentListener {
    fun onSwipe2UpsellBottomSheetDismiss()

    fun onSwipe2UpsellBottomSheetAction()

    fun onSwipe2UpsellBottomSheetUserCancel()

    fun onSwipe2UpsellBottomSheetView()
}
