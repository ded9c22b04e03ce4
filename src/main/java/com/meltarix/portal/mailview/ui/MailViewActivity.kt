package com.meltarix.portal.mailview.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class MailViewActivity {
    private fun setupFolderAndLoadMails() {
        lifecycleScope.launch {
            // Collection runs only while the activity is started; stopping cancels it and starting
            // again resubscribes, so the adapter is never updated in the background.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Subscribe to selected mail changes from the ViewModel
                viewModel.selectedMail
                    .filter { it.mailId > 0 } // Ignore invalid mail ID
                    .map { it.mailId } // Extract the mail ID
                    .collectLatest { mailId ->
                        adapter.setSelectedMail(mailId) // Update the adapter with the selected mail ID
                    }
            }
        }
    }
}
