package com.meltarix.portal.mailview.ui

// Click on the top app bar's back icon: goes back and tracks the return to the mail list
internal fun MailViewActivity.onToolbarBackClicked() {
    // Goes through the dispatcher so registered back callbacks handle it.
    onBackPressedDispatcher.onBackPressed()
    viewModel.trackToolbarBackToMailList()
}
