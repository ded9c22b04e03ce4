/*
 * Shows a mail's attachments in a full-screen, swipeable pager with a toolbar and a bottom action
 * bar, and sends analytics for screen views and taps. onCreate gets dependencies from the
 * application component, sets up the window and views, reads the account, mail and selected
 * attachment from the intent (or saved state), then asks the view model to load attachments. The
 * view model's attachment list fills the pager adapter and picks the starting page. Its action
 * events start the cloud upsell flow or forward save-to-cloud to the visible preview fragment.
 * Photo tap and zoom callbacks from the fragments show or hide the bars and lock or unlock paging.
 */
package com.meltarix.portal.ui.attachment.preview

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.ViewGroupCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.insets.GradientProtection
import androidx.core.view.insets.ProtectionLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.MaterialToolbar
import com.meltarix.portal.android.lib.digitalstorage.DigitalStorageFormatter
import com.meltarix.portal.android.lib.digitalstorage.toStorageSize
import com.meltarix.portal.android.lib.view.setPaddingInsetUpdateListener
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.mail.mailutils.lazyBindView
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking2.internal.dsl.builder.AnalyticsAffectedFilesBuilder
import com.meltarix.portal.android.mail.tracking2.model.AffectedFilesInfo
import com.meltarix.portal.android.mail.tracking2.model.EventType
import com.meltarix.portal.android.mail.tracking2.model.UserInteractionInfo
import com.meltarix.portal.android.mimeutils.MimeUtility
import com.meltarix.portal.authentication.login.AppBrand
import com.meltarix.portal.cloud.CloudPluginImpl
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.injection.DaggerLiveApplicationComponent.LiveApplicationComponentImpl
import com.meltarix.portal.mail.R
import com.meltarix.portal.tracking.MailTrackerSections
import com.meltarix.portal.ui.attachment.Attachment
import com.meltarix.portal.ui.attachment.AttachmentViewModelFactory
import com.meltarix.portal.util.viewmodel.Event
import timber.log.Timber

class AttachmentGalleryActivity : AppCompatActivity(), ViewPagerUserInteractionCallback {

    /**
     * Intent extra keys that a caller must use when starting this activity.
     */
    companion object {
        const val ACCOUNT_ID_TAG = "account_id"
        const val MAIL_ID_TAG = "mail_id"
        const val SELECTED_ATTACHMENT_ID_TAG = "selected_attachment_id"
        const val SELECTED_ATTACHMENT_CID_TAG = "selected_attachment_cid"
    }

    /**
     * Backing list for the pager adapter and the page-change callback. The attachments observer
     * replaces it as a whole, and a position is valid only while it is below this list's size.
     */
    var attachments: List<Attachment> = listOf()
    /**
     * These defaults stay only when the intent has no extras at all. When extras exist, getLong
     * returns 0 for any key that is missing.
     */
    var accountId: Long = -333
    var mailId: Long = -1

    /**
     * Lazy lookups are only valid after setContentView in onCreate. NONE skips locking because
     * they are touched only on the main thread.
     */
    internal val viewPager by lazy(LazyThreadSafetyMode.NONE) { findViewById<ViewPager2>(R.id.attachment_preview_fragment_pager) }
    private val toolbar by lazy(LazyThreadSafetyMode.NONE) { findViewById<MaterialToolbar>(R.id.toolbar) }
    private val bottomActionBar by lazyBindView<ComposeView>(R.id.attachment_browser_bottom_action_bar)
    /**
     * Compose state read by BottomActions, so changing it shows or hides the bottom bar without
     * rebuilding the ComposeView content.
     */
    private val bottomActionBarVisibility = mutableStateOf(false)

    lateinit var viewModelFactory: AttachmentViewModelFactory
    /**
     * viewModelFactory must be assigned before the first access to viewModel. onCreate assigns it
     * before anything reads viewModel.
     */
    internal val viewModel: AttachmentGalleryViewModel by viewModels { viewModelFactory }

    /**
     * Id of the page shown now. The page callback updates it, it is saved on rotation, and the
     * attachments observer uses it to choose the starting page.
     */
    var selectedAttachmentId: Long = 0
    /**
     * When not empty, only the attachment with this content id is loaded, not all of the mail's
     * attachments.
     */
    var selectedInlineImageCid: String = ""
    internal lateinit var cloudPlugin: CloudPluginImpl

    /** Launches the Austria levy exit cloud upsell flow */
    lateinit var austriaLevyExitUpsellLauncher: ActivityResultLauncher<Intent>

    /**
     * Inner adapter, so it reads the activity's current attachments list each time the pager asks
     * for a count or a fragment.
     */
    private val adapter = AttachmentGalleryViewPagerAdapter()

    lateinit var trackerHelper: Tracker

    /**
     * Reads the attachment at the current page; adds no file while attachments is still empty.
     */
    fun getAffectedFileInfoExtra(): AffectedFilesInfo {
        val builder = AnalyticsAffectedFilesBuilder()
        // Uses the pager position as an index into attachments, so the two must stay in step.
        val attachment = attachments.getOrNull(viewPager.currentItem)
        if (attachment != null) {
            builder.file(
                name = attachment.name,
                isFile = true,
                size = attachment.size,
                mimeType = MimeUtility.getMimeTypeByExtension(attachment.name),
            )
        }
        return builder.build()
    }

    /**
     * Sends one BOTTOM_MENU_TAP event carrying the current file's details and the tapped element,
     * with "file" as the object acted on.
     */
    fun logOptionsItemTapUserAction(elementName: String, actionType: String) {
        trackerHelper.callTracker(
            accountId = accountId,
            section = MailTrackerSections.BOTTOM_MENU_TAP,
            listOf(
                getAffectedFileInfoExtra(),
                UserInteractionInfo(
                    componentPath = elementName,
                    eventType = "tap",
                    userAction = actionType,
                    userActionObject = "file",
                ),
            ),
        )
    }

    /**
     * Built on first use, which happens when the bottom bar's compose content is first set, not
     * when the activity is constructed.
     */
    private val bottomActionListener by lazy {
        object : AttachmentBottomBarClickListener {
            override fun onShareClicked() {
                logOptionsItemTapUserAction("toolbar.share-icon", "share")
                // FragmentStateAdapter tags its fragments with "f" + item id
                val fragment = supportFragmentManager
                    .findFragmentByTag("f" + viewPager.currentItem)
                (fragment as? AttachmentPreviewFragment)?.onShareClicked()
            }

            override fun onSaveToCloudClicked() {
                logOptionsItemTapUserAction("toolbar.savetocloud-icon", "upload")
                // The view model decides the flow. It may emit LaunchAustriaLevyExitUpsell or
                // SaveCurrentAttachmentToCloud, which the action observer in onCreate handles.
                viewModel.requestSaveToCloud()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Dependencies are pulled first because the viewModels delegate, the tracker and the
        // upsell launcher all need them before any view or observer setup.
        val component = ComponentProvider.getApplicationComponent() as LiveApplicationComponentImpl
        viewModelFactory = component.attachmentViewModelFactoryProvider.get()
        trackerHelper = component.provideTrackerProvider.get()
        cloudPlugin = component.cloudPluginImpl()

        // Result launchers must be registered before the activity reaches STARTED, so this happens
        // in onCreate. The result itself is ignored and only the view model is notified.
        austriaLevyExitUpsellLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                viewModel.onAustriaLevyExitUpsellFinished()
            }

        // transparent system bars drawn over the content
        val systemBarStyle = SystemBarStyle.dark(Color.TRANSPARENT)
        enableEdgeToEdge(systemBarStyle, systemBarStyle)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        // Android R and newer draws into cutouts on every edge. Older versions allow only the
        // short edges.
        val cutoutMode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
        } else {
            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        val attributes = window.attributes
        // Window attributes are reassigned only when the mode differs, which avoids a needless
        // layout update.
        if (attributes.layoutInDisplayCutoutMode != cutoutMode) {
            attributes.layoutInDisplayCutoutMode = cutoutMode
            window.attributes = attributes
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Turns off the system contrast scrim so the transparent bars set above are not
            // tinted.
            window.isStatusBarContrastEnforced = false
            window.isNavigationBarContrastEnforced = false
        }

        // Must come before any lazy view property is read.
        setContentView(R.layout.activity_attachment_gallery)

        // Sends insets to child views in the same way on older API levels, so each child's inset
        // listener sees them.
        findViewById<View>(R.id.image_browser_root)?.also {
            ViewGroupCompat.installCompatInsetsDispatch(it)
        }
        // The same root is used as a ProtectionLayout to draw a top gradient in the toolbar colour
        // behind the status bar.
        findViewById<ProtectionLayout>(R.id.image_browser_root)?.also {
            it.setProtections(
                listOf(
                    GradientProtection(WindowInsetsCompat.Side.TOP, getColor(R.color.attachment_gallery_toolbar_color)).also {
                        // Fully opaque: the gradient itself fades towards the content.
                        it.setAlpha(1f)
                    },
                ),
            )
        }

        intent?.extras?.also {
            accountId = it.getLong(ACCOUNT_ID_TAG)
            mailId = it.getLong(MAIL_ID_TAG)
            selectedAttachmentId = it.getLong(SELECTED_ATTACHMENT_ID_TAG)
            selectedInlineImageCid = it.getString(SELECTED_ATTACHMENT_CID_TAG, "")
        }

        // Saved state overrides the intent's selection, so after recreation the pager returns to
        // the page the user last swiped to.
        savedInstanceState?.also {
            selectedAttachmentId = it.getLong("current_attachment_id")
        }

        viewPager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                // Keeps the toolbar title and selectedAttachmentId in step with the visible page.
                override fun onPageSelected(position: Int) {
                    val data = attachments[position]
                    Timber.d("onPageSelected: %s", data)
                    setActionBarText(data)
                    selectedAttachmentId = data.attachmentId
                }
            },
        )

        viewPager.adapter = adapter

        // The toolbar pads itself from window insets and consumes them.
        toolbar.setPaddingInsetUpdateListener(647, 0x1f, consume = true)

        setSupportActionBar(toolbar)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Each new list resets the pager. For example, with selectedAttachmentId 42 at position 2
        // the pager opens on page 2, and if 42 is absent it falls back to page 0.
        viewModel.attachmentsLiveData.observe(
            this,
            Observer { list: List<Attachment> ->
                if (list.isEmpty()) {
                    Toast.makeText(
                        applicationContext,
                        R.string.msgAttachmentsCouldNotBeLoaded,
                        Toast.LENGTH_SHORT,
                    ).show()
                    finish()
                    return@Observer
                }

                attachments = list
                // The adapter is refreshed before setCurrentItem so the pager already knows the
                // new item count.
                adapter.notifyDataSetChanged()

                val index = attachments.indexOfFirst {
                    it.attachmentId == selectedAttachmentId
                }.takeIf {
                    it >= 0
                } ?: 0

                if (index >= 0) {
                    viewPager.setCurrentItem(index)
                    setActionBarText(attachments[index])
                }

                // When the list is reloaded after the upsell flow, this re-queues saving the
                // current attachment to the cloud.
                if (viewModel.shouldSaveToCloudAfterUpsell) {
                    viewModel._attachmentGalleryActionEvents.value =
                        Event(AttachmentGalleryAction.SaveCurrentAttachmentToCloud)
                }
            },
        )
        viewModel.attachmentGalleryActionEvents.observe(
            this,
            Observer { event: Event<AttachmentGalleryAction>? ->
                val action = event?.getContentIfNotHandled() ?: return@Observer
                when (action) {
                    AttachmentGalleryAction.LaunchAustriaLevyExitUpsell ->
                        austriaLevyExitUpsellLauncher.launch(cloudPlugin.getCloudAccessUpsellIntent())
                    AttachmentGalleryAction.SaveCurrentAttachmentToCloud -> {
                        val fragment = supportFragmentManager
                            .findFragmentByTag("f" + viewPager.currentItem)
                        (fragment as? AttachmentPreviewFragment)?.let {
                            it.onSaveToCloudClicked()
                            viewModel.shouldSaveToCloudAfterUpsell = false
                        }
                    }
                }
            },
        )

        // The ids must be set before loading, since both load calls work from them.
        viewModel.selectedMailId = mailId
        viewModel.selectedAccountId = accountId
        if (selectedInlineImageCid.isEmpty()) {
            viewModel.loadAttachments()
        } else {
            viewModel.loadAttachment(selectedInlineImageCid)
        }

        // For the brand tested here, the bottom bar is hidden and never given compose content, so
        // its listener is never built.
        val isOneAndOne = AppBrand.of(this) == AppBrand.ONE_AND_ONE

        bottomActionBar.visibility = if (isOneAndOne) View.GONE else View.VISIBLE

        bottomActionBarVisibility.value = !isOneAndOne

        if (!isOneAndOne) {
            bottomActionBar.setContent {
                LooksTheme {
                    BottomActions(visible = bottomActionBarVisibility.value) {
                        DualActionVariant(
                            bottomActionListener,
                            R.drawable.attachment_preview_ic_share,
                            R.string.attachment_bottom_menu_share,
                            R.drawable.attachment_preview_ic_upload,
                            R.string.attachment_bottom_menu_cloud_upload_variant2,
                        )
                    }
                }
            }
        }
        // Page impression event sent once per onCreate, including after recreation.
        trackerHelper.callTracker(
            accountId = accountId,
            section = MailTrackerSections.ATTACHMENT_PREVIEW_PI,
            listOf(EventType(count = 0)),
        )
    }

    /**
     * Logs a tap event with the current file's details and an expose event, then lets the
     * framework open the menu.
     */
    override fun onMenuOpened(featureId: Int, menu: Menu): Boolean {
        trackerHelper.callTracker(
            accountId = accountId,
            section = MailTrackerSections.MORE_MENU_TAP,
            listOf(
                getAffectedFileInfoExtra(),
                MailTrackerSections.moreMenuTapExtra,
            ),
        )
        trackerHelper.callTracker(
            accountId = accountId,
            section = MailTrackerSections.MORE_MENU_EXPOSE,
        )
        return super.onMenuOpened(featureId, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home (up) closes the gallery. Any other item returns false so that other handlers can
        // take it.
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> false
        }
    }

    /**
     * Toggles the toolbar and bottom bar on a tap at normal zoom. For example, scale 1.5 returns
     * at once, while scale 1.0 flips visibility and animates the toolbar.
     */
    override fun onPhotoTapped(scale: Float) {
        if (scale >= 1.01) {
            // keep the actionbar hidden if we are zooming
            return
        }

        val show = !bottomActionBarVisibility.value
        val animation = when (show) {
            true -> AnimationUtils.loadAnimation(this@AttachmentGalleryActivity, R.anim.slide_in_fade_in_animation)
            else -> AnimationUtils.loadAnimation(this@AttachmentGalleryActivity, R.anim.slide_out_fade_out_animation)
        }
        toolbar.visibility = if (show) View.VISIBLE else View.GONE
        toolbar.startAnimation(animation)

        bottomActionBarVisibility.value = show
        // Swiping between pages is re-enabled because onPhotoScaledUp may have disabled it.
        viewPager.isUserInputEnabled = true
    }

    /**
     * While a photo is zoomed in, the bars are hidden and pager swipes are disabled so that drag
     * gestures pan the image.
     */
    override fun onPhotoScaledUp() {
        if (toolbar.visibility == View.VISIBLE) {
            toolbar.visibility = View.GONE
            toolbar.startAnimation(
                AnimationUtils.loadAnimation(
                    this@AttachmentGalleryActivity,
                    R.anim.slide_out_fade_out_animation,
                ),
            )
        }
        bottomActionBarVisibility.value = false
        viewPager.isUserInputEnabled = false
    }

    /**
     * Restores the bars and paging once the photo is back to normal size. The toolbar animates
     * only if it was hidden.
     */
    override fun onPhotoScaledDown(isScaledDown: Boolean) {
        if (toolbar.visibility != View.VISIBLE) {
            toolbar.visibility = View.VISIBLE
            toolbar.startAnimation(
                AnimationUtils.loadAnimation(
                    this@AttachmentGalleryActivity,
                    R.anim.slide_in_fade_in_animation,
                ),
            )
        }
        bottomActionBarVisibility.value = true
        viewPager.isUserInputEnabled = true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The key must match the one read back in onCreate.
        outState.putLong("current_attachment_id", selectedAttachmentId)
        super.onSaveInstanceState(outState)
    }

    /**
     * The title is the file name and the subtitle is its size in human-readable storage units.
     */
    private fun setActionBarText(data: Attachment) {
        val actionBar = supportActionBar
        actionBar?.title = data.name
        actionBar?.subtitle = DigitalStorageFormatter.format(data.size.toStorageSize())
    }

    /**
     * FragmentStateAdapter with default item ids, so each fragment's tag is "f" plus its position.
     * Both fragment lookups in this activity rely on this.
     */
    inner class AttachmentGalleryViewPagerAdapter : FragmentStateAdapter(supportFragmentManager, lifecycle) {

        override fun getItemCount(): Int = attachments.size

        override fun createFragment(position: Int): Fragment = AttachmentPreviewFragment.newInstance(attachments[position])
    }
}
