/*
 * Shows a preview of one mail attachment: the image itself, a paged PDF, or a file-type icon with
 * an open button for anything else, plus menu actions to open, share, save to device, save to
 * cloud and print. The attachment arrives in the arguments and is stored on
 * AttachmentPreviewViewModel, and the view model drives the screen through the LiveData streams
 * observed in onViewCreated. User actions call view-model downloads after showing a shared
 * progress dialog, and the observer helpers react to the results. onAttach must run before
 * anything touches viewModel, because the viewModels delegate reads the injected factory. The PDF
 * page, a pending print job and the visible snackbar are saved in onSaveInstanceState and restored
 * in onCreate and onViewCreated.
 */
package com.meltarix.portal.ui.attachment.preview

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.os.bundleOf
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.print.PrintJob
import android.print.PrintJobInfo
import android.print.PrintManager
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.futuremind.recyclerviewfastscroll.FastScroller
import io.getstream.photoview.PhotoView
import com.google.android.material.snackbar.Snackbar
import com.meltarix.android.loginlogic.R as LoginLogicR
import com.meltarix.portal.android.mail.compose.ui.dialog.ProgressDialogFragment
import com.meltarix.portal.android.mail.mailutils.R.attr
import com.meltarix.portal.android.mail.mailutils.endsWithAnyOf
import com.meltarix.portal.android.mail.mailutils.lazyResolveAttributeRes
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking2.internal.dsl.builder.AnalyticsAffectedFilesBuilder
import com.meltarix.portal.android.mail.tracking2.model.UserInteractionInfo
import com.meltarix.portal.android.mimeutils.MimeUtility
import com.meltarix.portal.android.ui.ColoredSnackbar
import com.meltarix.portal.authentication.login.AppBrand
import com.meltarix.portal.cloud.SlimErrorType
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.injection.DaggerLiveApplicationComponent.LiveApplicationComponentImpl
import com.meltarix.portal.mail.R
import com.meltarix.portal.mailview.ui.MailViewAttachmentSnackbar
import com.meltarix.portal.tracking.MailTrackerSections
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.ui.attachment.Attachment
import com.meltarix.portal.ui.attachment.AttachmentViewModelFactory
import com.meltarix.portal.ui.attachment.preview.print.PdfDocumentAdapter
import com.meltarix.portal.ui.maildetails.FolderManagerOpener
import timber.log.Timber
import java.io.File
import java.util.Locale
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.launch

/**
 * Preview attachment fragment.
 *
 * This fragment shows the attachment preview depending on its content type:
 * the image itself, the pages of a pdf, or an unsupported content type view.
 */
class AttachmentPreviewFragment : Fragment(), AttachmentBottomBarClickListener {

    /**
     * Title for the save-to-cloud menu item, read from the "save_to_cloud_text" argument; it is
     * applied only when that item is shown.
     */
    var saveToCloudText: String? = null
    /**
     * Set the first time the options menu is built, so the PDF or PDF-preview download starts once
     * per fragment instance rather than on every menu rebuild.
     */
    var hasBeenVisible = false
    /**
     * Restored from the "currentPdfPage" key in onCreate, and 0 on a fresh start;
     * onSaveInstanceState writes the pager's current item under that key.
     */
    var currentPdfPage = 0
    /**
     * Handle from the last print call; onSaveInstanceState reads its state to decide whether
     * printing restarts after recreation.
     */
    var printJob: PrintJob? = null

    /**
     * The factory lambda runs on first access, which is why viewModelFactory has to be injected in
     * onAttach first.
     */
    val viewModel: AttachmentPreviewViewModel by viewModels { viewModelFactory }

    /**
     * These view lookups run once, on first access, against the current view and are then cached;
     * NONE mode adds no locking, so they are for main-thread use only.
     */
    val attachmentImageView: PhotoView? by lazy(LazyThreadSafetyMode.NONE) { view?.findViewById<PhotoView>(R.id.attachment_image_view) }

    private val fileNameTextView: TextView? by lazy(LazyThreadSafetyMode.NONE) { view?.findViewById<TextView>(R.id.file_name_text_view) }

    private val openFileButton: TextView? by lazy(LazyThreadSafetyMode.NONE) { view?.findViewById<TextView>(R.id.open_file_button) }

    private val unsupportedThumbnailViewGroup: ViewGroup? by lazy(LazyThreadSafetyMode.NONE) { view?.findViewById<ViewGroup>(R.id.unsupported_thumbnail_view_group) }

    private val imageTypeImageView: ImageView? by lazy(LazyThreadSafetyMode.NONE) { view?.findViewById<ImageView>(R.id.image_type_image_view) }

    val pdfView: ViewPager2? by lazy(LazyThreadSafetyMode.NONE) { view?.findViewById<ViewPager2>(R.id.pdf_view) }

    internal val pdfDownloadProgressView: View? by lazy(LazyThreadSafetyMode.NONE) { view?.findViewById<View>(R.id.pdf_download_progress_view) }

    /**
     * Holds the type, message and file path of the attachment snackbar shown last, which
     * onSaveInstanceState stores so onViewCreated can show it again.
     */
    val mailViewAttachmentSnackbar = MailViewAttachmentSnackbar()

    lateinit var viewModelFactory: AttachmentViewModelFactory

    lateinit var trackerHelper: Tracker

    lateinit var crashManager: CrashManager

    lateinit var folderManagerOpener: FolderManagerOpener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast assumes the live application component; injection happens here because onAttach
        // precedes onCreate, where viewModel is first used.
        with(ComponentProvider.getApplicationComponent() as LiveApplicationComponentImpl) {
            commandFactoryProvider.get()
            viewModelFactory = attachmentViewModelFactoryProvider.get()
            trackerHelper = provideTrackerProvider.get()
            provideFeatureManagerProvider.get()
            this@AttachmentPreviewFragment.crashManager = provideCrashManagerProvider.get()
            // The opener gets the application context and crash manager, which
            // launchExternalFolder later uses to resolve intents and report when none opens.
            folderManagerOpener = FolderManagerOpener(provideApplicationContextProvider.get(), provideCrashManagerProvider.get())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so onCreateOptionsMenu runs; that callback also starts the PDF downloads.
        setHasOptionsMenu(true)

        arguments?.run {
            // The "attachment" argument is required; a missing one throws here, so instances
            // should come from newInstance.
            viewModel.attachment = getParcelable("attachment")!!
            saveToCloudText = getString("save_to_cloud_text")
        }
        currentPdfPage = savedInstanceState?.getInt("currentPdfPage") ?: 0
        // A print job still in the created state when the fragment was saved is started again;
        // printPdf catches any failure, for example when no PDF is cached yet, and shows an error
        // only if a view exists.
        if (savedInstanceState?.getBoolean("printPdf") == true) {
            printPdf()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_attachment_preview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The pager starts hidden; it is shown only once a PDF has been rendered.
        pdfView?.adapter = AttachmentPdfAdapter(PdfViewUserInteractionCallback(this), lifecycleScope)
        pdfView?.visibility = View.GONE
        val r = pdfView?.getChildAt(0)
        // ViewPager2 hosts a RecyclerView as its first child; the fast scroller binds to it
        // directly so dragging the bubble scrolls the pages, and PdfScrollListener is added to the
        // scroller's listeners.
        if (r is RecyclerView) {
            this.view?.findViewById<FastScroller>(R.id.drag_scroll_bar)?.run {
                setViewProvider(CustomScrollerViewProvider(R.layout.attachment_scroll_bubble_view_big))
                setRecyclerView(r)
                setLinearLayoutManager(r.layoutManager as LinearLayoutManager)
                scrollListener.listeners.add(PdfScrollListener(this@AttachmentPreviewFragment))
            }
        } else {
            // by API of ViewPager2 the child of the view is always a recycler view
            crashManager.submitHandledCrash(
                RuntimeException("Cannot find RecyclerView of ViewPager2"),
                "Probably API of ViewPager2 has changed. Disabled fast scroll.",
                1f
            )
            // Without a RecyclerView the scroll bar would not work, so it is hidden after
            // reporting the handled crash.
            this.view?.findViewById<View>(R.id.drag_scroll_bar)?.run {
                visibility = View.GONE
            }
        }

        // Scale changes and photo taps feed onPhotoScaledDown, which tells the host pager about
        // the zoom level.
        attachmentImageView?.setOnScaleChangeListener(ScaleChangedListener(this))
        attachmentImageView?.setOnPhotoTapListener { _, _, _ ->
            onPhotoScaledDown()
        }

        // Each view-model stream gets its own handler bound to this fragment and to the view
        // lifecycle, so no callbacks arrive after the view is destroyed.
        viewModel.attachmentThumbnailUri.observe(viewLifecycleOwner, ImageLoadCallback(this)::invoke)
        viewModel.attachmentUserEvent.observe(viewLifecycleOwner, ShareOrOpenEventHandler(this)::invoke)
        viewModel.errorMessageLiveData.observe(viewLifecycleOwner, SnackbarMessageHandler(this)::invoke)
        viewModel.attachmentDownloadSuccess.observe(viewLifecycleOwner, AttachmentStatusHandler(this)::invoke)
        viewModel.attachmentSaveToCloudEvent.observe(viewLifecycleOwner, SaveToCloudObserver(this))
        viewModel.showFallbackIconLiveData.observe(viewLifecycleOwner, FallbackIconObserver(this))
        viewModel.pdfAttachmentDownloadedToCache.observe(viewLifecycleOwner, PdfRendererObserver(this))

        // The snackbar is rebuilt only when both a saved type and a saved message are present; the
        // file path may be null.
        val snackbarType = savedInstanceState?.getSerializable("attachment_snackbar_type") as? MailViewAttachmentSnackbar.Type
        snackbarType?.let {
            val actionFilePath = savedInstanceState?.getString("attachment_snackbar_action_filepath")
            // A download snackbar stays for DOWNLOAD_SNACKBAR_DURATION milliseconds, other types
            // for LENGTH_LONG.
            savedInstanceState?.getString("attachment_snackbar_message")?.let { message ->
                val attachmentSnackbar: Snackbar = Snackbar.make(
                    attachmentImageView!!,
                    message, if (snackbarType == MailViewAttachmentSnackbar.Type.ATTACHMENT_DOWNLOAD)
                        DOWNLOAD_SNACKBAR_DURATION else
                        Snackbar.LENGTH_LONG
                ).apply {
                    ColoredSnackbar.initSnackBar(attachmentImageView!!, this)
                }
                mailViewAttachmentSnackbar.showSnackbar(
                    attachmentSnackbar,
                    message,
                    actionFilePath,
                    snackbarType,
                    R.string.snackbar_action_attachment_downloaded
                ) { filePath ->
                    if (filePath != null) {
                        launchExternalFolder(filePath)
                        trackOpenLocalFolder()
                    }
                }
            }
        }
    }

    /**
     * Handles the result of the save-to-cloud screen, identified by RC_SAVE_TO_CLOUD.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == RC_SAVE_TO_CLOUD) {
            if (resultCode == Activity.RESULT_OK) {
                // A returned folder type, for example "photos", becomes "foldername=photos" in the
                // tracking call; with no extra the value is null.
                val folderTracking = data?.getStringExtra("key_folder_type")?.let { "foldername=$it" }
                trackerHelper.callTracker(
                    viewModel.attachment.accountId,
                    MailTrackerSections.ATTACHMENT_PREVIEW_EVENT_SAVED_CLOUD,
                    folderTracking,
                    emptyList()
                )
                // Success is reported through mailViewAttachmentSnackbar so the upload message is
                // part of the saved snackbar state.
                val imageView = attachmentImageView!!
                val snackbar = Snackbar.make(imageView, getString(R.string.tus_upload_ok), Snackbar.LENGTH_LONG)
                ColoredSnackbar.initSnackBar(imageView, snackbar)
                mailViewAttachmentSnackbar.showSnackbar(
                    snackbar,
                    getString(R.string.tus_upload_ok),
                    null,
                    MailViewAttachmentSnackbar.Type.ATTACHMENT_UPLOAD,
                    null,
                    null
                )
            } else if (resultCode == RESULT_UPLOAD_ERROR) {
                // A missing "key_result_error" extra reads as 0 before conversion; data itself
                // must be non-null on this path.
                val errorType = SlimErrorType.fromInt(data!!.getIntExtra("key_result_error", 0))
                // mapped by the position of the error type in SlimErrorType
                val messageRes = when (errorType.ordinal) {
                    1 -> R.string.tus_upload_error_file_exists
                    2 -> R.string.tus_upload_error_insufficient_storage
                    3 -> R.string.tus_upload_error_filename_not_valid
                    4 -> LoginLogicR.string.alert_text_connection_unsuccessful
                    6 -> R.string.tus_upload_error_filename_too_long
                    else -> R.string.tus_upload_error_transfer_general
                }
                ColoredSnackbar.make(attachmentImageView!!, messageRes, Snackbar.LENGTH_LONG).show()
                Timber.e("Error while uploading attachment to cloud")
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.attachment_preview_options, menu)
        // On the first build, a content type containing "pdf" in any case starts the full PDF
        // download; otherwise, if the view model supports a PDF preview, it starts the preview
        // download, and in both cases the progress view is shown until then.
        if (!hasBeenVisible) {
            when {
                viewModel.attachment.contentType.contains("pdf", true) -> {
                    pdfDownloadProgressView?.visibility = View.VISIBLE
                    // Launched in viewModelScope, so the download keeps going when the fragment is
                    // recreated by a configuration change.
                    viewModel.viewModelScope.launch { viewModel.startPdfDownload() }
                }

                viewModel.isPdfPreviewSupported() -> {
                    pdfDownloadProgressView?.visibility = View.VISIBLE
                    viewModel.viewModelScope.launch { viewModel.startPdfPreviewDownload() }
                }
            }
            hasBeenVisible = true
        }

        // Save to cloud is hidden for the ONE_AND_ONE brand and shown with the argument title for
        // every other brand.
        val showSaveToCloud = AppBrand.of(requireContext()) != AppBrand.ONE_AND_ONE
        menu.findItem(R.id.save_to_cloud_attachment_action)?.run {
            if (showSaveToCloud) {
                title = saveToCloudText
            }
            isVisible = showSaveToCloud
        }
        // Print becomes visible only once a cached PDF exists; an invalidated menu must be rebuilt
        // after the download for the item to appear.
        if (viewModel.isPdfPreviewSupported()) {
            val resource = viewModel.pdfAttachmentDownloadedToCache.value
            val downloaded = resource?.content
            if (downloaded != null) {
                menu.findItem(R.id.print_attachment_action)?.isVisible = true
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Open and share use the same download; the boolean chooses share (true) or open
            // (false), and the observer of attachmentUserEvent acts on the result.
            R.id.open_attachment_action -> {
                showDownloadProgress()
                logOptionsMenuItemTapUserAction("save-dialog.open-attachment", "open")
                viewModel.downloadAttachment(false)
                return true
            }

            R.id.share_attachment_action -> {
                showDownloadProgress()
                logOptionsMenuItemTapUserAction("save-dialog.share", "share")
                viewModel.downloadAttachment(true)
                return true
            }

            R.id.save_to_cloud_attachment_action -> {
                logOptionsMenuItemTapUserAction("save-dialog.save-to-cloud", "upload")
                (activity as? AttachmentGalleryActivity)?.run {
                    viewModel.requestSaveToCloud()
                } ?: run {
                    viewModel.saveOnSmartDrive()
                }
                return true
            }

            R.id.print_attachment_action -> {
                logOptionsMenuItemTapUserAction("save-dialog.print", "print")
                printPdf()
                return true
            }

            R.id.download_attachment_action -> {
                logOptionsMenuItemTapUserAction("save-dialog.save-on-device", "download")
                // From Android Q (API 29) the save runs without a storage permission check; below
                // it the permission must already be granted.
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
                    ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    showDownloadProgress()
                    viewModel.downloadAttachmentToExternalStorage()
                    true
                } else if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    requestPermissions(
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        RC_EXTERNAL_STORAGE_PERMISSION
                    )
                    // Returns false because the action has not completed yet.
                    false
                } else {
                    view?.run { showRationale(this) }
                    false
                }
            }
        }
        return false
    }

    private fun showRationale(view: View) {
        // Asks for the permission again only when the user taps OK; dismissing the snackbar leaves
        // the save undone.
        ColoredSnackbar.make(
            view,
            R.string.mailview_store_attachment_permission_rational,
            Snackbar.LENGTH_LONG
        ).setAction(android.R.string.ok) {
            requestPermissions(
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                RC_EXTERNAL_STORAGE_PERMISSION
            )
        }
            .show()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first grant result is checked; an empty array from a cancelled request gives
        // null and nothing is saved.
        if (requestCode == RC_EXTERNAL_STORAGE_PERMISSION &&
            grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED
        ) {
            showDownloadProgress()
            viewModel.downloadAttachmentToExternalStorage()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Without a pager the saved page is 0.
        outState.putInt("currentPdfPage", pdfView?.currentItem ?: 0)
        printJob?.run {
            // Stored as true only while the job is still created, neither queued, started, blocked,
            // completed, failed nor cancelled; with no job the key is absent and reads false.
            outState.putBoolean("printPdf", info.state == PrintJobInfo.STATE_CREATED)
        }
        outState.run {
            // These are written even when no snackbar was shown; null values make onViewCreated
            // skip the rebuild.
            this.putSerializable("attachment_snackbar_type", mailViewAttachmentSnackbar.type)
            this.putString("attachment_snackbar_action_filepath", mailViewAttachmentSnackbar.filePath)
            this.putString("attachment_snackbar_message", mailViewAttachmentSnackbar.message)
        }
    }

    override fun onStart() {
        super.onStart()
        // Images load their thumbnail; anything that is not an image and has no PDF preview gets
        // the icon view; PDFs and PDF previews do nothing here because their download starts from
        // the options menu.
        val attachmentContentType = viewModel.attachment.contentType
        when {
            attachmentContentType.contains("image", true) ->
                viewModel.loadThumbnail()
            !viewModel.isPdfPreviewSupported() ->
                initUnsupportedView()
        }
    }

    override fun onShareClicked() {
        showDownloadProgress()
        viewModel.downloadAttachment(true)
    }

    override fun onSaveToCloudClicked() {
        viewModel.saveOnSmartDrive()
    }

    /**
     * Tells the host pager that the photo is at or back to normal scale; a host lacking
     * ViewPagerUserInteractionCallback only logs an error.
     */
    fun onPhotoScaledDown() {
        (activity as? ViewPagerUserInteractionCallback)?.run {
            onPhotoScaledDown(true)
        } ?: run {
            Timber.e("Ensure that the host of the AttachmentPreviewFragment implements the ViewPagerUserInteractionEnabler")
        }
    }

    /**
     * Replaces the preview with the file name, a tinted type icon and an open button, and hides
     * the progress and image views.
     */
    fun initUnsupportedView() {
        pdfDownloadProgressView?.visibility = View.GONE
        // we take control of the progress bar, so we show our own design of thumbnail
        unsupportedThumbnailViewGroup?.visibility = View.VISIBLE
        attachmentImageView?.visibility = View.GONE

        // The open button runs the same download as the open menu action.
        openFileButton?.setOnClickListener {
            showDownloadProgress()
            viewModel.downloadAttachment(false)
        }

        val context = requireContext()
        val attachmentContentType = viewModel.attachment.contentType
        val attachmentName = viewModel.attachment.name
        val imageRes by lazyResolveAttributeRes(context, attr.composeAttachmentFileImageDrawable)
        val videoRes by lazyResolveAttributeRes(context, attr.composeAttachmentFileVideoDrawable)
        val textRes by lazyResolveAttributeRes(context, attr.composeAttachmentFileTextDrawable)
        val pdfRes by lazyResolveAttributeRes(context, attr.composeAttachmentFilePdfDrawable)
        val musicFileRes by lazyResolveAttributeRes(context, attr.composeAttachmentFileAudioDrawable)
        val zipRes by lazyResolveAttributeRes(context, attr.composeAttachmentFileZipDrawable)
        val calcRes by lazyResolveAttributeRes(context, attr.composeAttachmentFileCalcDrawable)
        val pptRes by lazyResolveAttributeRes(context, attr.composeAttachmentFilePptDrawable)
        val htmlRes by lazyResolveAttributeRes(context, attr.composeAttachmentFileHtmlDrawable)
        val exeRes by lazyResolveAttributeRes(context, attr.composeAttachmentFileExeDrawable)
        val apkRes by lazyResolveAttributeRes(context, attr.composeAttachmentFileApkDrawable)
        val fileRes by lazyResolveAttributeRes(context, attr.composeAttachmentFileDefaultDrawable)

        // Extensions are compared in lower case with Locale.US so names such as "REPORT.DOCX"
        // match and the comparison does not depend on the device locale.
        val attachmentNameLoweredCase = attachmentName.lowercase(Locale.US)
        // Branches are tried in order and the content type check is case-sensitive; "text/html"
        // with "page.htm" skips the text branch and reaches htmlRes, "application/octet-stream"
        // with "a.docx" gives textRes, and an application type with an unknown extension falls to
        // fileRes.
        val drawableResId = when {
            attachmentContentType.startsWith("image") -> imageRes
            attachmentContentType.startsWith("video") -> videoRes
            attachmentContentType.startsWith("text") &&
                    !attachmentNameLoweredCase.endsWithAnyOf(".html", ".htm", ".chm") -> textRes
            attachmentContentType.startsWith("application") &&
                    attachmentNameLoweredCase.endsWithAnyOf(
                        ".stw",
                        ".sxw",
                        ".sxg",
                        ".kwd",
                        ".doc",
                        ".docm",
                        ".dotx",
                        ".dotm",
                        ".docx",
                        ".odt",
                        ".odm",
                        ".ott",
                        ".pages"
                    ) -> textRes
            attachmentContentType.startsWith("application") &&
                    attachmentName.lowercase(Locale.US).endsWith(".pdf") -> pdfRes
            attachmentContentType.startsWith("audio") -> musicFileRes
            attachmentContentType.startsWith("application") &&
                    attachmentNameLoweredCase.endsWithAnyOf(
                        ".zip",
                        ".7z",
                        ".rar",
                        ".bz",
                        ".bz2"
                    ) -> zipRes
            attachmentContentType.startsWith("application") &&
                    attachmentNameLoweredCase.endsWithAnyOf(
                        ".xls",
                        ".xlsx",
                        ".xlam",
                        ".xlsb",
                        ".xltm",
                        ".xlsm",
                        ".xltx",
                        ".sxc",
                        ".stc",
                        ".ods",
                        ".ots",
                        ".numbers"
                    ) -> calcRes
            attachmentContentType.startsWith("application") &&
                    attachmentNameLoweredCase.endsWithAnyOf(
                        ".ppt",
                        ".pptx",
                        ".sldx",
                        ".ppsx",
                        ".potx",
                        ".ppam",
                        ".sldm",
                        ".pptm",
                        ".ppsm",
                        ".otp",
                        ".odp",
                        ".sxi",
                        ".sti",
                        ".key"
                    ) -> pptRes
            attachmentContentType.startsWith("text") &&
                    attachmentNameLoweredCase.endsWithAnyOf(".html", ".htm", ".chm") -> htmlRes
            attachmentContentType.startsWith("application") &&
                    attachmentNameLoweredCase.endsWithAnyOf(
                        ".exe",
                        ".dmg",
                        ".ipa"
                    ) -> exeRes
            attachmentContentType.startsWith("application") &&
                    attachmentNameLoweredCase.endsWithAnyOf(".apk") -> apkRes
            else -> fileRes
        }

        fileNameTextView?.text = viewModel.attachment.name
        // mutate gives this icon its own drawable state, so the grey tint does not change the same
        // drawable used elsewhere.
        requireContext().getDrawable(drawableResId)?.mutate()?.let { drawable ->
            drawable.setTint(requireContext().getColor(R.color.general_grey_C_L45))
            imageTypeImageView?.setImageDrawable(drawable)
        }
    }

    fun showDownloadProgress() {
        // The tag check keeps a second tap from stacking another dialog; retainInstance keeps the
        // dialog across configuration changes.
        if (childFragmentManager.findFragmentByTag(PROGRESS_DIALOG_TAG) == null) {
            ProgressDialogFragment()
                .apply {
                    arguments = Bundle().apply {
                        putInt("message", R.string.attachment_preview_progress_dialog_title)
                    }
                    retainInstance = true
                }.show(childFragmentManager, PROGRESS_DIALOG_TAG)
        }
    }

    fun hideProgress() {
        // Removing the dialog does nothing when none is shown; commit may throw if it runs after
        // state has been saved.
        childFragmentManager.findFragmentByTag(PROGRESS_DIALOG_TAG)?.let { progressDialog ->
            childFragmentManager.beginTransaction()
                .remove(progressDialog)
                .commit()
        }
    }

    /**
     * Prints the cached PDF under the attachment name, and keeps the job so its state can be
     * saved.
     */
    fun printPdf() {
        try {
            val printManager = requireContext().getSystemService(Context.PRINT_SERVICE) as PrintManager
            // A null cache value or a null pdfFile throws here, and the catch below turns that
            // into a snackbar.
            val pdfFile = viewModel.pdfAttachmentDownloadedToCache.value!!
                .content.pdfFile
                ?: throw IllegalStateException("The PDF File must not be null when attempting to print")

            val title = viewModel.attachment.name
            val printAdapter = PdfDocumentAdapter(pdfFile, requireContext(), title)
            printJob = printManager.print(title, printAdapter, null)
        } catch (exception: Exception) {
            Timber.e(exception, "failed to print, this should not happen")
            view?.let {
                ColoredSnackbar.make(
                    it,
                    R.string.message_pdf_print_generic_error,
                    Snackbar.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * Records a menu tap with one affected-file entry for the attachment, whose MIME type is
     * guessed from the file name's extension, together with the tap's component path and action.
     */
    fun logOptionsMenuItemTapUserAction(snowplowContext: String, actionType: String) {
        val accountId = viewModel.attachment.accountId
        val trackerSection = MailTrackerSections.OPTIONS_MENU_ITEM_TAP
        val affectedFilesBuilder = AnalyticsAffectedFilesBuilder()
        val mimeType = MimeUtility.getMimeTypeByExtension(viewModel.attachment.name)
        affectedFilesBuilder.file(
            viewModel.attachment.name,
            true,
            viewModel.attachment.size,
            mimeType
        )
        trackerHelper.callTracker(
            accountId, trackerSection, listOf(
                affectedFilesBuilder.build(),
                UserInteractionInfo(
                    componentPath = snowplowContext,
                    eventType = "tap",
                    userAction = actionType,
                    userActionObject = "file",
                )
            )
        )
    }

    fun launchExternalFolder(filePath: String) {
        // A trailing separator is added only when absent, so "/storage/Download" becomes
        // "/storage/Download/".
        val myFilesPath = if (!filePath.endsWith(File.separator)) {
            filePath + File.separator
        } else {
            filePath
        }
        val myFile = File(myFilesPath)

        // Tries four ways to open the folder in turn, each only when the previous one could not be
        // shown: the com.sec.android.app.myfiles launch intent with a start path, the system
        // downloads view, a directory VIEW intent with an absolute-path extra, and a VIEW intent
        // with a "resource/folder" data type.
        val myFilesIntent = folderManagerOpener.context.packageManager
            .getLaunchIntentForPackage("com.sec.android.app.myfiles")?.apply {
                action = "samsung.myfiles.intent.action.LAUNCH_MY_FILES"
                putExtra("samsung.myfiles.intent.extra.START_PATH", myFile.absolutePath)
            }
        if (!folderManagerOpener.showActivityIfPossible(myFilesIntent)) {
            val intent = Intent("android.intent.action.VIEW_DOWNLOADS")
            // These flags start the downloads view in a fresh task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

            if (!folderManagerOpener.showActivityIfPossible(intent)) {
                val newIntent = Intent("android.intent.action.VIEW").apply {
                    putExtra("android.intent.extra.LOCAL_ONLY", true)
                    type = "vnd.android.document/directory"
                    putExtra(
                        "org.openintents.extra.ABSOLUTE_PATH",
                        myFile.absolutePath
                    )
                }

                if (!folderManagerOpener.showActivityIfPossible(newIntent)) {
                    val intent2 = Intent("android.intent.action.VIEW").apply {
                        putExtra("android.intent.extra.LOCAL_ONLY", true)
                        setDataAndType(
                            Uri.parse(myFile.absolutePath),
                            "resource/folder"
                        )
                    }
                    // When none of the four can be shown, the failure is reported as a handled
                    // crash and the user sees nothing.
                    if (!folderManagerOpener.showActivityIfPossible(intent2)) {
                        folderManagerOpener.crashManager.submitHandledCrash(
                            RuntimeException(),
                            "Failed to open File Manager",
                            1f
                        )
                    }
                }
            }
        }
    }

    /**
     * Sends the tracking pixel for the open-folder action of the download snackbar.
     */
    fun trackOpenLocalFolder() = trackerHelper.submitPixel(
        accountId = viewModel.attachment.accountId,
        section = MailTrackerSections.ATTACHMENT_PREVIEW_SAVED_LOCAL_FOLDER_OPEN,
        url = null,
        additionalInfos = listOf(
            UserInteractionInfo(
                componentPath = "maildetail.attachment.open-folder",
                eventType = "tap",
            )
        )
    )

    companion object {
        // Request code for the storage permission; it shares the value 1 with RESULT_UPLOAD_ERROR,
        // but one is a request code and the other a result code, so they never meet.
        private const val RC_EXTERNAL_STORAGE_PERMISSION = 1
        // Request code that onActivityResult matches to the save-to-cloud screen.
        private const val RC_SAVE_TO_CLOUD = 777
        private const val RESULT_UPLOAD_ERROR = 1
        // Tag under which showDownloadProgress adds the progress dialog and hideProgress finds it.
        private const val PROGRESS_DIALOG_TAG = "progressdialog"
        // In milliseconds; Snackbar accepts a positive custom duration, so the download snackbar
        // stays 6 seconds.
        private const val DOWNLOAD_SNACKBAR_DURATION = 6000

        /** The preview of one attachment, which onCreate reads back from the arguments. */
        fun newInstance(attachment: Attachment): AttachmentPreviewFragment =
            AttachmentPreviewFragment().apply { arguments = bundleOf("attachment" to attachment) }
    }
}
