package com.meltarix.portal.mailview.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 *  Observes the recategorization state while the fragment is started
 */
internal suspend fun MailViewFragment.collectRecategorizationState() {
    // Collection stops when the fragment drops below STARTED and restarts each time it is started
    // again.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        mailViewModel.newSmartFolderTypeFlow.collect(MailViewFragmentInitRecategorizationCollector(this@collectRecategorizationState))
    }
}
