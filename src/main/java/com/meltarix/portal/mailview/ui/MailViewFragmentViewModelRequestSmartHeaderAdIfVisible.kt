package com.meltarix.portal.mailview.ui

private suspend fun MailViewFragmentViewModel.requestSmartHeaderAdIfVisible(visible: Boolean) {
    // The ad is requested even when hidden; null is then stored instead.
    smartHheadersAdLiveData.value = requestSmartHeaderAd(currentMail.dao)
            .takeIf { visible }
}
