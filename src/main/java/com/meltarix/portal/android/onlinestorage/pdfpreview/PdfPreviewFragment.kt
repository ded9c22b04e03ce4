/*
 * Hosts the Compose PDF preview screen in a media-preview fragment and passes download progress
 * from EventBus to the view model. onAttach builds the view model factory from
 * application-component dependencies and registers on the default EventBus, and onDetach
 * unregisters. onCreateView gives PdfPreviewScreen the account, the item and the view model.
 * Toolbox visibility and immersive toggling go to the hosting activity. Progress events that match
 * are sent to the view model as LoadFile on the main thread.
 */
package com.meltarix.portal.android.onlinestorage.pdfpreview

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.fragment.compose.content

import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaPreviewBaseFragment
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.event.DownloadProgressEvent
import com.meltarix.portal.android.onlinestorage.utils.FileUtilsWrapper
import com.meltarix.portal.android.onlinestorage.workers.initializers.ExternalDownloadInitializer


import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PdfPreviewFragment : MediaPreviewBaseFragment() {

    /**
     * onAttach assigns this. The viewModels delegate reads it only when the view model is first
     * used, so the view model must not be touched before attach.
     */
    lateinit var factory: PdfPreviewViewModelFactory

    private val viewModel: PdfPreviewViewModel by viewModels { factory }

    override fun onAttach(context: Context) {
        val component = ComponentProvider.getApplicationComponent()

        val applicationContext = component.context
        val fileUtilsWrapper = FileUtilsWrapper()
        val oOVPreviewRepository = component.oovPreviewRepository
        val externalDownloadInitializer = ExternalDownloadInitializer()
        val ioDispatcher = component.dispatcherComponent.ioDispatcher()
        val mainScope = component.mainScope
        val accountManager = component.onlineStorageAccountManager

        factory = PdfPreviewViewModelFactory(
            applicationContext,
            accountManager,
            oOVPreviewRepository,
            fileUtilsWrapper,
            externalDownloadInitializer,
            ioDispatcher,
            mainScope,
        )

        // The isRegistered check stops a repeated attach from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return content {
            LooksTheme {
                // requireNotNull throws if the base fragment's accountId or item is still null
                // when the content is composed.
                PdfPreviewScreen(
                    accountId = requireNotNull(accountId),
                    resource = requireNotNull(item),
                    viewModel = viewModel,
                    isSheetInitiallyVisible = this@PdfPreviewFragment::isToolboxVisible,
                    onSheetDismiss = this@PdfPreviewFragment::toggleImmersiveMode,
                )
            }
        }
    }

    /**
     * Matches the registration in onAttach, so a detached fragment no longer receives progress
     * events.
     */
    override fun onDetach() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDetach()
    }

    /**
     * EventBus delivers this on the main thread, so viewModel.onEvent also runs there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(
        downloadProgressEvent: DownloadProgressEvent,
    ) = with(downloadProgressEvent) {
        // An event counts as the preview file only when idInTable equals this exact string. Any
        // other id compares false, including null.
        val isPreviewFile = "2147483647" == idInTable
        val status = resultCode

        // A reload is requested only for result codes 3 and 5 on the preview file. Every other
        // code and every other file is ignored.
        if (isPreviewFile && (status == 3.toByte() || status == 5.toByte())) {
            viewModel.onEvent(PdfPreviewEvent.LoadFile)
        }
    }
}
