package com.meltarix.portal.android.onlinestorage.mediabackup.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.meltarix.portal.android.onlinestorage.activity.AccountStateAwareActivity
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import javax.inject.Inject

/**
 * Lets the user pick which media folders of the device the photo backup uploads.
 */
class BackupFolderListActivity : AccountStateAwareActivity() {

    @Inject
    lateinit var factory: BackupFolderListViewModelFactory

    /**
     * Read lazily, so the factory is injected before the first use.
     */
    private val viewModel: BackupFolderListViewModel by viewModels { factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        ComponentProvider.getApplicationComponent().inject(this)
        super.onCreate(savedInstanceState)
        setContent {
            BackupFolderListScreen(model = viewModel, onGoBack = ::finish)
        }
    }
}
