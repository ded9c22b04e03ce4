/*
 * Shows a swipeable browser over a list of resources. showBrowserActivity parks the list in
 * DataHelper and passes the rest as intent extras. onCreate reads both back and hands them to
 * MediaBrowserViewModel. The view model then drives the pager contents, position, title, progress
 * dialog, toasts, casting and closing through LiveData, while page changes flow back into
 * viewModel.onPageSelected. The cast session listener is attached only between onResume and
 * onPause, and the parked list is dropped once the activity finishes.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.cast.MediaMetadata
import com.meltarix.portal.android.onlinestorage.activity.AccountStateAwareActivity
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.DelayedProgressDialogStarter
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabrowser.cast.GoogleCastSender
import com.meltarix.portal.android.onlinestorage.mediabrowser.image.ImagePreviewFragment
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.ViewPagerSwipeEvent
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceBasic
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.util.MimeUtils
import com.meltarix.portal.android.onlinestorage.module.databinding.CloudActivityImagebrowserBinding
import com.meltarix.portal.android.onlinestorage.oovpreview.repository.OOVPreviewRepository
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository
import com.meltarix.portal.android.onlinestorage.search.TimelineAlteredEventBus
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.toResource
import com.meltarix.portal.android.onlinestorage.shares.detail.ShareDetailActivity
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.utils.DataHelper
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper
import com.meltarix.portal.apps.android.core.analytics.model.FileOpenScreen
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

/**
 * Pages through the images, videos and documents of a list, starting at the selected one. The list
 * comes through DataHelper (IMAGE_BROWSER), the rest through the intent. The bottom bar shares or
 * deletes the current item; a tap on a page toggles the bars.
 */
class MediaBrowserActivity :
    AccountStateAwareActivity(),
    MediaPreviewBaseFragment.ToolboxActions,
    ImagePreviewFragment.ViewPagerSwipeEnabler {

    /**
     * These are set by the inject call at the start of onCreate. MediaBrowserViewModelFactory
     * reads them, so they must be injected before viewModel is first touched.
     */
    @Inject lateinit var tracker: Tracker
    @Inject lateinit var downloadUrlRepository: DownloadUrlRepository
    @Inject lateinit var exceptionHelper: ExceptionHelper
    @Inject lateinit var resourceRepository: ResourceRepository
    @Inject lateinit var timelineAlteredEventBus: TimelineAlteredEventBus
    @Inject lateinit var oovPreviewCommunicator: OOVPreviewRepository

    lateinit var binding: CloudActivityImagebrowserBinding
    lateinit var adapter: MediaBrowserAdapter
    lateinit var launchSource: MediaLaunchSource
    lateinit var fileOpenScreen: FileOpenScreen
    /**
     * Null until onCreate builds it. The cast paths use safe calls, so a sender or session manager
     * that is null simply skips casting.
     */
    private var googleCastSender: GoogleCastSender? = null
    /**
     * Holds the inverse of the last immersive request. It starts true because the bars are visible
     * at launch.
     */
    private var toolboxVisible = true

    val root: View
        get() = binding.root

    /**
     * Created on first access through a factory that pulls the injected repositories off this
     * activity. The same instance is kept across configuration changes.
     */
    internal val viewModel: MediaBrowserViewModel by viewModels { MediaBrowserViewModelFactory(this) }

    /**
     * Lazy, so the fragment manager is only read once a delete first asks for the dialog.
     */
    val delayedProgressDialogStarter by lazy { DelayedProgressDialogStarter(supportFragmentManager) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before anything else so the lateinit fields exist when the view model
        // factory runs.
        ComponentProvider.getApplicationComponent().inject(this)
        super.onCreate(savedInstanceState)
        binding = CloudActivityImagebrowserBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // A missing extra, or one of the wrong type, falls back to RESOURCES. Likewise the screen
        // falls back to FOLDERS on the next line.
        launchSource = intent.getSerializableExtra(EXTRA_LAUNCH_SOURCE) as? MediaLaunchSource ?: MediaLaunchSource.RESOURCES
        fileOpenScreen = intent.getSerializableExtra(EXTRA_FILE_OPEN_SCREEN) as? FileOpenScreen ?: FileOpenScreen.FOLDERS
        val selectedResource = intent.getParcelableExtra<Resource>(EXTRA_SELECTED_RESOURCE)
        val account = accountManager.selectedAccount
        // Without a selected resource or a signed-in account, the activity closes before the
        // adapter or observers are set up. The return keeps the rest of onCreate from touching the
        // uninitialised adapter.
        if (selectedResource == null || account == null) {
            finish()
            return
        }

        // The cached preview size extra defaults to 0 when absent.
        adapter = MediaBrowserAdapter(supportFragmentManager, account.accountId, intent.getIntExtra(EXTRA_CACHED_PREVIEW_SIZE, 0))
        binding.imagePager.adapter = adapter
        binding.imagePager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // getOrNull leaves the title null instead of throwing if the position is beyond
                // the adapter's list.
                viewModel.onPageSelected(position)
                supportActionBar?.title = adapter.resources.getOrNull(position)?.name
            }

            override fun onPageScrollStateChanged(state: Int) {
                // Every scroll state change of the pager is posted on the default EventBus as a
                // ViewPagerSwipeEvent.
                EventBus.getDefault().post(ViewPagerSwipeEvent(state))
            }
        })
        binding.cloudButtonShare.setOnClickListener {
            // The share screen gets the view model's current item converted with toResource.
            ShareDetailActivity.startShareDetailActivity(this, viewModel.currentResource.toResource())
        }
        // The launch source is passed along so the view model can treat deletes differently per
        // origin.
        binding.cloudButtonDelete.setOnClickListener { viewModel.deleteCurrentItem(launchSource) }

        googleCastSender = GoogleCastSender(this, this)
        observeViewModel()

        // The view model is initialised on first creation, and also when a restored activity finds
        // the view model without a list. If DataHelper no longer holds the list, only the selected
        // resource is shown. After a plain rotation the retained view model keeps its list and
        // this is skipped.
        if (savedInstanceState == null || viewModel.resources.value == null) {
            val resources = DataHelper.getResources(DataHelper.DataType.IMAGE_BROWSER) ?: listOf(selectedResource)
            viewModel.initialize(selectedResource, resources)
        }
    }

    private fun observeViewModel() {
        viewModel.resources.observe(this) { mediaList ->
            // An empty media list closes the browser; otherwise the adapter contents are replaced
            // as a whole.
            if (mediaList.isEmpty()) {
                finish()
            } else {
                // The adapter's list is cleared and refilled in place because the adapter keeps a
                // reference to it. notifyDataSetChanged then rebuilds the pages.
                adapter.resources.clear()
                adapter.resources.addAll(mediaList)
                adapter.notifyDataSetChanged()
            }
        }
        viewModel.viewPagerPageChanger.observe(this) { position ->
            binding.imagePager.currentItem = position
            // setCurrentItem does not report an unchanged position, so the selection is told here.
            viewModel.onPageSelected(position)
            supportActionBar?.title = adapter.resources.getOrNull(position)?.name
        }
        viewModel.deleteProgressDialog.observe(this) { needToShowProgressDialog ->
            // True schedules a delayed progress dialog, and false cancels it.
            if (needToShowProgressDialog) {
                // Here resources is the activity's Android Resources object, not the media list.
                // The dialog starter uses it for its text.
                delayedProgressDialogStarter.showDelayed(resources)
            } else {
                delayedProgressDialogStarter.cancel()
            }
        }
        // Failures from the view model are shown by ExceptionHelper against the root view.
        viewModel.exception.observe(this) { exception ->
            exceptionHelper.handleException(this, root, exception, supportFragmentManager)
        }
        // messageId is a resource id. For a plurals resource, getQuantityString(id, 1, 1) picks
        // the singular form and fills its placeholder with 1; any other type is read as a plain
        // string.
        viewModel.alertMessage.observe(this) { messageId ->
            val text = if (resources.getResourceTypeName(messageId) == "plurals") {
                resources.getQuantityString(messageId, 1, 1)
            } else {
                getString(messageId)
            }
            Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
        }
        // Deleting the last item closes the browser.
        viewModel.lastItemDeleted.observe(this) { finish() }
        viewModel.castResource.observe(this) { castResource(it) }
    }

    /**
     * Sends the current item to a connected cast device; without a session nothing happens.
     */
    private fun castResource(resource: ResourceBasic) {
        // Each missing piece (sender, session manager, session, remote client or download URI)
        // ends the call without casting.
        val session = googleCastSender?.sessionManager?.currentCastSession ?: return
        val client = session.remoteMediaClient ?: return
        val url = resource.toResource().downloadUri ?: return
        // Video MIME types are cast as a movie, everything else as a photo. The name goes in as
        // the title.
        val mediaType = if (MimeUtils.isVideo(resource.mimeType)) MediaMetadata.MEDIA_TYPE_MOVIE else MediaMetadata.MEDIA_TYPE_PHOTO
        val metadata = MediaMetadata(mediaType).apply { putString(MediaMetadata.KEY_TITLE, resource.name) }
        val mediaInfo = MediaInfo.Builder(url)
            .setContentType(resource.mimeType)
            .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
            .setMetadata(metadata)
            .build()
        // The remote client loads the item built above, with the resource's MIME type as content
        // type.
        client.load(MediaLoadRequestData.Builder().setMediaInfo(mediaInfo).build())
    }

    override fun onResume() {
        super.onResume()
        // Paired with the removal in onPause, so the session listener is registered only while the
        // activity is in the foreground.
        googleCastSender?.let { sender -> sender.sessionManager?.addSessionManagerListener(sender.sessionManagerListener) }
    }

    override fun onPause() {
        super.onPause()
        googleCastSender?.let { sender -> sender.sessionManager?.removeSessionManagerListener(sender.sessionManagerListener) }
        // The shared list is cleared only when finishing, so a recreated activity can still read it.
        if (isFinishing) {
            DataHelper.removeResources(DataHelper.DataType.IMAGE_BROWSER)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.cloud_menu_media_browser, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow just finishes, returning to whichever screen started the browser.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The detail screen hands back the resource after a rename, move or description change.
        if (requestCode == MEDIA_DETAIL_REQUEST && resultCode == Activity.RESULT_OK) {
            // A result without data or without the "resultingResource" extra is ignored.
            data?.getParcelableExtra<Resource>("resultingResource")?.let { viewModel.onResourceChanged(it) }
        }
    }

    override fun isToolboxVisible(): Boolean = toolboxVisible

    /**
     * Immersive mode hides the action bar, the bottom bar and the system bars; a swipe brings the
     * system bars back briefly. Leaving it shows all three again.
     */
    override fun onRequestImmersiveMode(immersive: Boolean) {
        toolboxVisible = !immersive
        val controller = WindowCompat.getInsetsController(window, root)
        if (immersive) {
            supportActionBar?.hide()
            binding.cloudImageBrowserBottomBar.visibility = View.GONE
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            controller.hide(WindowInsetsCompat.Type.systemBars())
        } else {
            supportActionBar?.show()
            binding.cloudImageBrowserBottomBar.visibility = View.VISIBLE
            controller.show(WindowInsetsCompat.Type.systemBars())
        }
    }

    override fun toggleImmersiveMode() {
        // The current visibility is passed as the immersive flag. Visible bars therefore get
        // hidden, and hidden bars get shown.
        onRequestImmersiveMode(toolboxVisible)
    }

    override fun enableSwipe() {
        // The pager's swipeEnabled flag decides whether it reacts to touches. This turns page
        // swiping back on.
        binding.imagePager.swipeEnabled = true
    }

    override fun disableSwipe() {
        // Turns page swiping off, for example so a zoomed image can be panned without changing
        // page.
        binding.imagePager.swipeEnabled = false
    }

    /** Where the browser was opened from; HISTORY deletes without a message. */
    enum class MediaLaunchSource {
        RESOURCES,
        TIMELINE,
        TRASH,
        HISTORY,
    }

    companion object {
        private const val EXTRA_CACHED_PREVIEW_SIZE = "EXTRA_CACHED_PREVIEW_SIZE"
        private const val EXTRA_SELECTED_RESOURCE = "EXTRA_SELECTED_RESOURCE"
        private const val EXTRA_LAUNCH_SOURCE = "EXTRA_LAUNCH_SOURCE"
        private const val EXTRA_FILE_OPEN_SCREEN = "EXTRA_FILE_OPEN_SCREEN"

        /** The request code MediaPreviewBaseFragment starts the detail screen with. */
        private const val MEDIA_DETAIL_REQUEST = 9657

        /**
         * The list goes through DataHelper, not the intent, because it can be too large for a
         * Binder transaction.
         */
        @JvmStatic
        fun showBrowserActivity(
            activity: Activity,
            cachedPreviewSize: Int,
            resources: List<ResourceBasic>,
            selectedResource: Resource,
            launchSource: MediaLaunchSource,
            fileOpenScreen: FileOpenScreen,
        ) {
            // ArrayList(...) copies the list, so later changes to the caller's list do not reach
            // the browser. The copy is removed in onPause once the activity finishes.
            DataHelper.putResources(DataHelper.DataType.IMAGE_BROWSER, ArrayList(resources))
            val intent = Intent(activity, MediaBrowserActivity::class.java)
                .putExtra(EXTRA_CACHED_PREVIEW_SIZE, cachedPreviewSize)
                .putExtra(EXTRA_SELECTED_RESOURCE, selectedResource)
                .putExtra(EXTRA_LAUNCH_SOURCE, launchSource)
                .putExtra(EXTRA_FILE_OPEN_SCREEN, fileOpenScreen)
            activity.startActivity(intent)
        }
    }
}
