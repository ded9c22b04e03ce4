/*
 * Shows the details of one stored media resource: a preview image, a row of aspect views (date,
 * location, camera, file info, parent folder, shares) and an editable description. The resource
 * comes from the "resource" argument and is handed to a fragment-scoped view model, which
 * publishes and re-queries it. LiveData observers then fill the aspect view holders. User actions
 * write the current resource into command LiveData fields, and their observers open dialogs or
 * start activities. Updated resources go back to the host activity through setResult and are also
 * kept in the arguments under RESOURCE, so they survive recreation. onAttach must run before
 * onViewCreated, because the view model factory is built there.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.Target
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.lib.rest.HeaderProvider
import com.meltarix.portal.android.lib.util.DeviceUtils
import com.meltarix.portal.android.lib.util.SoftwareKeyboardManager
import com.meltarix.portal.android.lib.view.AmxRect
import com.meltarix.portal.android.lib.view.setMarginInsetUpdateListener
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.activity.TargetOperationActivity
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogFragment
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameError
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.aspect.DateAspectViewHolder
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.aspect.DeviceInfoAspectViewHolder
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.aspect.FileInfoAspectViewHolder
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.aspect.FolderAspectViewHolder
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.aspect.LocationAspectViewHolder
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.aspect.ShareInfoAspectViewHolder
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.glide.CachingGlideUrl
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ThumbnailUtils
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.toResource
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider
import com.meltarix.portal.android.onlinestorage.shares.ShareLabelsProvider
import com.meltarix.portal.android.onlinestorage.shares.detail.ShareDetailActivity
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import timber.log.Timber

@Suppress("TooManyFunctions")
class MediaDetailFragment : Fragment() {
    /**
     * Application context, used for strings and the package manager instead of the fragment's own
     * context.
     */
    private lateinit var applicationContext: Context
    private lateinit var mediaDetailViewModelFactory: MediaDetailViewModelFactory
    private lateinit var mediaDetailViewModel: MediaDetailViewModel
    /**
     * Starts as the "resource" argument and is replaced on every resourceLiveData emission.
     */
    private lateinit var resource: Resource
    private lateinit var networkUtils: NetworkUtils
    private lateinit var cloudSnackbar: CloudSnackbar
    private lateinit var exceptionHelper: ExceptionHelper
    private lateinit var shareExpirityDecider: ShareExpirityDecider
    private lateinit var shareLabelsProvider: ShareLabelsProvider
    private lateinit var onlineStorageAccountManager: OnlineStorageAccountManager
    private lateinit var developerPreferences: DeveloperPreferences
    private lateinit var hostApi: HostApi

    /**
     * Parent container passed to every aspect view holder; the spacer view is appended to it last.
     */
    private lateinit var ctrAspects: LinearLayout
    private lateinit var dateAspect: DateAspectViewHolder
    private lateinit var locationAspect: LocationAspectViewHolder
    private lateinit var deviceAspect: DeviceInfoAspectViewHolder
    private lateinit var fileInfoAspect: FileInfoAspectViewHolder
    private lateinit var folderAspectViewHolder: FolderAspectViewHolder
    private lateinit var shareDetailAspect: ShareInfoAspectViewHolder
    private lateinit var resourceDescription: EditText
    private lateinit var ivPreview: ImageView
    private lateinit var scrollViewContainer: LinearLayout
    private lateinit var btnHome: ImageView
    private lateinit var fragmentContainer: View
    private lateinit var spacerView: View

    /**
     * Collects collaborators from the application component and builds the view model factory
     * before super.onAttach, so everything is ready before onViewCreated asks ViewModelProvider
     * for the view model. A new ExifDataManager is created on each attach.
     */
    override fun onAttach(context: Context) {
        val applicationComponent = ComponentProvider.getApplicationComponent()
        applicationContext = applicationComponent.context
        val resourceRepository = applicationComponent.resourceRepository
        val exifDataManager = ExifDataManager(
            applicationComponent.context,
            applicationComponent.onlineStorageAccountManager
        )
        val resourceNameDialogEventBus = applicationComponent.resourceNameDialogEventBus
        val timelineAlteredEventBus = applicationComponent.timelineAlteredEventBus

        mediaDetailViewModelFactory = MediaDetailViewModelFactory(
            resourceNameDialogEventBus,
            exifDataManager,
            resourceRepository,
            timelineAlteredEventBus
        )
        networkUtils = applicationComponent.networkUtils
        cloudSnackbar = applicationComponent.cloudSnackbar
        exceptionHelper = applicationComponent.exceptionHelper
        shareExpirityDecider = ShareExpirityDecider()
        shareLabelsProvider = applicationComponent.shareLabelsProvider
        onlineStorageAccountManager = applicationComponent.onlineStorageAccountManager
        developerPreferences = applicationComponent.developerPreferences
        hostApi = applicationComponent.hostApi

        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The caller must supply the "resource" argument; without it the !! throws. This input key
        // differs from RESOURCE, which carries the result.
        resource = requireArguments().getParcelable("resource")!!
        // RESOURCE is present only if onSaveInstanceState stored an updated resource. Setting the
        // result again and copying it back into the arguments means the caller still gets the
        // updated resource after the activity is recreated.
        savedInstanceState?.let {
            if (it.containsKey(RESOURCE)) {
                val resultingResource = it.getParcelable<Resource>(RESOURCE)!!
                val data = Intent()
                data.putExtra(RESOURCE, resultingResource)
                requireActivity().setResult(Activity.RESULT_OK, data)
                requireArguments().putParcelable(RESOURCE, resultingResource)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Declares that this fragment contributes options menu items.
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.cloud_media_detail_fragment, container, false)
    }

    /**
     * Persists the result only when a resulting resource was recorded in the arguments by the
     * setResultingResourceLiveData observer. postValue queues the value for delivery on the main
     * thread.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        arguments?.let {
            if (it.containsKey(RESOURCE)) {
                val resultingResource = it.getParcelable<Resource>(RESOURCE)
                outState.putParcelable(RESOURCE, resultingResource)
                mediaDetailViewModel.resourceLiveData.postValue(resultingResource)
            }
        }
    }

    @Suppress("LongMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ctrAspects = view.findViewById(R.id.ctrAspects)
        resourceDescription = view.findViewById(R.id.resource_description)
        ivPreview = view.findViewById(R.id.ivPreview)
        fragmentContainer = view.findViewById(R.id.root_of_imagedetail_fragment)
        scrollViewContainer = view.findViewById(R.id.sv_media_details_container)
        btnHome = view.findViewById(R.id.btnHome)

        // Routes the home button through the back dispatcher, so it behaves like the system back
        // action.
        btnHome.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        dateAspect = DateAspectViewHolder(layoutInflater, ctrAspects)

        // The click listeners read mediaDetailViewModel only when invoked. The property is
        // assigned further down in this method, before any click can happen. The rename click
        // copies the current resource into showRenameDialogLiveData, and the observer below opens
        // the dialog.
        fileInfoAspect = FileInfoAspectViewHolder(
            layoutInflater,
            ctrAspects,
            clickListener = {
                mediaDetailViewModel.showRenameDialogLiveData.value = mediaDetailViewModel.resourceLiveData.value
            }
        )
        deviceAspect = DeviceInfoAspectViewHolder(layoutInflater, ctrAspects)
        // The first listener requests the move flow. The second opens the parent folder in all
        // files, but only when the parent info and its resourceId are non-null.
        folderAspectViewHolder = FolderAspectViewHolder(
            layoutInflater,
            ctrAspects,
            clickListener = {
                mediaDetailViewModel.showMoveDialogLiveData.value = mediaDetailViewModel.resourceLiveData.value
            },
            clickListenerSec = {
                mediaDetailViewModel.parentInfoLiveData.value?.resourceId?.let {
                    mediaDetailViewModel.openInAllFilesLiveData.value = it
                }
            }
        )
        locationAspect = LocationAspectViewHolder(layoutInflater, ctrAspects)
        // With no network, only a snackbar is shown. Otherwise ShareDetailActivity starts for a
        // result, and onActivityResult re-queries the resource when it returns.
        shareDetailAspect = ShareInfoAspectViewHolder(
            layoutInflater,
            aspectsContainer = ctrAspects,
            shareClickListener = {
                if (!networkUtils.hasActiveNetworkConnection()) {
                    cloudSnackbar.show(requireView(), R.string.cloud_no_internet_connection)
                } else {
                    val intent = Intent(context, ShareDetailActivity::class.java)
                    intent.putExtra("resource", mediaDetailViewModel.resourceLiveData.value)
                    startActivityForResult(intent, MediaDetailFragment.SHARE_DETAIL_REQUEST)
                }
            },
            shareExpirityDecider = shareExpirityDecider,
            shareLabelsProvider = shareLabelsProvider,
            onlineStorageAccountManager = onlineStorageAccountManager,
            developerPreferences = developerPreferences,
            hostApi = hostApi
        )

        // Spacer at the end of the aspects list, created in code.
        spacerView = View(requireContext())
        // Gives the code-created spacer its own generated id.
        spacerView.id = View.generateViewId()
        // The spacer is a square of CONTENT_SPACE_SIZE_DIP converted to pixels, added after all
        // aspect rows.
        val spaceSize = DeviceUtils.dpToPx(requireContext(), CONTENT_SPACE_SIZE_DIP)
        ctrAspects.addView(spacerView, spaceSize, spaceSize)
        ctrAspects.requestLayout()

        val padding = DeviceUtils.dpToPx(requireContext(), DEFAULT_SPACE_SIZE_DIP)
        // Fixes the preview height to 85dp plus the top system inset by setting both minimum and
        // maximum. For example, at density 2 with a 24px top inset, this gives 170 + 24 = 194px.
        // The insets are returned unconsumed, so other listeners still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(ivPreview) { view, insets ->
            val topInset = insets.getInsets(INSET_TYPES).top
            val size = DeviceUtils.dpToPx(requireContext(), 85f) + topInset
            if (view is ImageView) {
                view.minimumHeight = size
                view.maxHeight = size
            }

            insets
        }
        // Keeps the home button's margins in step with INSET_TYPES, starting from
        // DEFAULT_SPACE_SIZE_DIP padding on both axes.
        btnHome.setMarginInsetUpdateListener(
            INSET_TYPES,
            0xa or 0x10,
            AmxRect.create(padding, padding)
        )

        scrollViewContainer.setMarginInsetUpdateListener(INSET_TYPES, 15)

        // The spacer follows only the navigation bar inset, and the root view follows the IME
        // inset, so content is pushed above the keyboard.
        spacerView.setMarginInsetUpdateListener(WindowInsetsCompat.Type.navigationBars(), 32)

        fragmentContainer.setMarginInsetUpdateListener(WindowInsetsCompat.Type.ime(), 32)

        // Every finished edit, including the setText in the resource observer, offers the full
        // text to the view model. A null Editable becomes an empty string. The debounce/filter
        // pipeline below decides whether anything is saved.
        resourceDescription.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val current = s?.toString() ?: ""
                mediaDetailViewModel.descriptionChangedEmitter.offer(current)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })

        // The view model is scoped to the fragment, not its view. Its state, its initialized flag
        // and its disposables therefore outlive view recreation, while each observer below is tied
        // to viewLifecycleOwner and is registered again with every new view.
        mediaDetailViewModel = ViewModelProvider(
            this,
            mediaDetailViewModelFactory
        )[MediaDetailViewModel::class.java]

        mediaDetailViewModel.locationDataLiveData.observe(viewLifecycleOwner, Observer {
            fillLocation(it)
        })

        // The date value is converted to epoch milliseconds; fillOriginalDate hides the row for
        // values of zero or less.
        mediaDetailViewModel.dateLiveDate.observe(viewLifecycleOwner, Observer {
            val date: Long = it.toLong()
            fillOriginalDate(date)
        })

        mediaDetailViewModel.deviceDetailLiveData.observe(viewLifecycleOwner, Observer {
            fillDeviceInfo(it)
        })

        mediaDetailViewModel.fileInfoLiveData.observe(viewLifecycleOwner, Observer {
            fillFileInfo(it)
        })

        mediaDetailViewModel.parentInfoLiveData.observe(viewLifecycleOwner, Observer {
            fillParentResource(it)
        })

        // Keeps the latest resource and shows its description with the cursor at the end; a null
        // description puts the cursor at 0.
        mediaDetailViewModel.resourceLiveData.observe(viewLifecycleOwner, Observer {
            resource: Resource ->
            this@MediaDetailFragment.resource = resource
            resourceDescription.setText(resource.description)
            resourceDescription.setSelection(resource.description?.length ?: 0)
            // The thumbnail URL is requested at PREVIEW_MAX_SIZE in both dimensions. A null URL
            // passes null to Glide.
            val url = ThumbnailUtils.buildThumbnailUrl(
                resource,
                PREVIEW_MAX_SIZE,
                PREVIEW_MAX_SIZE
            )
            // Loads the preview with request headers from HeaderProvider, disk caching off but
            // memory caching on, at original size and without transformation.
            Glide
                .with(this)
                .load(url?.let {
                    CachingGlideUrl(
                        HeaderProvider(
                            requireContext()
                        ), it,
                        PREVIEW_MAX_SIZE
                    )
                })
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(false)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .dontTransform()
                .into(ivPreview)

            shareDetailAspect.update(resource)
        })

        // Returns the changed resource to the caller as RESULT_OK. It also stores the resource in
        // the arguments, which onSaveInstanceState and onCreate rely on to keep the result across
        // recreation.
        mediaDetailViewModel.setResultingResourceLiveData.observe(viewLifecycleOwner, Observer {
            resultingResource: Resource ->
            val data = Intent()
            data.putExtra(RESOURCE, resultingResource)
            requireActivity().setResult(Activity.RESULT_OK, data)
            requireArguments().putParcelable(RESOURCE, resultingResource)
        })

        // Starts the "move" target operation for this single resource, beginning in its current
        // parent; the outcome arrives under MOVE_OPERATION_REQUEST.
        mediaDetailViewModel.showMoveDialogLiveData.observe(viewLifecycleOwner, Observer {
            val resourceToStartDetailOn: Resource = it.toResource()
            val resources = arrayListOf(resourceToStartDetailOn)
            val intent = TargetOperationActivity.getIntent(
                requireContext(),
                resources,
                it.parentResourceId,
                "move"
            )
            startActivityForResult(intent, MOVE_OPERATION_REQUEST)
        })

        // Asks the host launcher to switch to the online storage tab and open the all-files view
        // on the given folder id; CLEAR_TOP brings an existing launcher instance to the front.
        mediaDetailViewModel.openInAllFilesLiveData.observe(viewLifecycleOwner, Observer {
            val resourceId: String = it
            val intent = hostApi.launcherActivityIntent.apply {
                action = "SWITCH_TO_ONLINE_STORAGE_TAB"
                putExtra(
                    "ONLINE_STORAGE_TAB_DEEP_NAVIGATION_TARGET",
                    "TARGET_ALL_FILES_FRAGMENT"
                )
                putExtra(
                    "ALL_FILES_TARGET_FOLDER_ID",
                    resourceId
                )
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            startActivity(intent)
        })

        // The dialog posts its result on the resource name event bus under
        // RENAME_EVENT_TAG_MEDIA_DETAIL, which is the tag subscribed to below. "old_name" carries
        // the whole resource parcelable.
        mediaDetailViewModel.showRenameDialogLiveData.observe(viewLifecycleOwner, Observer {
            val title = applicationContext.getString(R.string.cloud_rename)
            val dialog = ResourceNameDialogFragment()
            val dialogArguments = Bundle()
            dialogArguments.putString("title", title)
            dialogArguments.putString("event_tag", RENAME_EVENT_TAG_MEDIA_DETAIL)
            dialogArguments.putParcelable("old_name", it)
            dialog.arguments = dialogArguments
            dialog.show(childFragmentManager, "ResourceNameDialogFragment")
        })

        // Hides the soft keyboard, then maps each known name error to its snackbar text; any other
        // value is only logged.
        mediaDetailViewModel.renameErrorLiveData.observe(viewLifecycleOwner, Observer {
            SoftwareKeyboardManager.hideSoftwareKeyboard(activity)
            when (it) {
                ResourceNameError.NAME_IS_EMPTY -> {
                    cloudSnackbar.show(requireView(), R.string.cloud_error_empty_name_not_allowed)
                }

                ResourceNameError.NAME_NOT_VALID -> {
                    cloudSnackbar.show(requireView(), R.string.cloud_name_not_valid)
                }

                ResourceNameError.NAME_TOO_LONG -> {
                    cloudSnackbar.show(requireView(), R.string.cloud_name_too_long)
                }

                else -> {
                    Timber.e("Unknown error type: %s", it)
                }
            }
        })

        mediaDetailViewModel.error.observe(viewLifecycleOwner, Observer {
            exceptionHelper.handleException(activity!!, requireView(), it, childFragmentManager)
        })

        // The subscriptions go into the view model's disposables and are added only once per view
        // model, guarded by initialized. A rotation therefore neither duplicates them nor re-runs
        // the initial publish and query.
        val disposable: CompositeDisposable = mediaDetailViewModel.disposables
        val viewModel = mediaDetailViewModel
        if (!mediaDetailViewModel.initialized) {
            mediaDetailViewModel.initialized = true
            mediaDetailViewModel.publishNewResource(resource)
            mediaDetailViewModel.queryResource(resource)
            disposable.add(
                mediaDetailViewModel.resourceNameDialogEventBus.getEvents(
                    RENAME_EVENT_TAG_MEDIA_DETAIL
                ).subscribe(
                    { viewModel.onRenameEvent(it) },
                    { Timber.e(it) }
                )
            )
            // Each text change is reported via doOnNext. debounce then forwards only the last
            // value after descriptionUpdateFrequency ms of silence; for example, typing "a", "ab",
            // "abc" within that window lets only "abc" through. Finally, only values that
            // isDescriptionChanged accepts are saved.
            disposable.add(
                mediaDetailViewModel.descriptionChangedEmitter
                    .doOnNext { viewModel.onDescriptionChanged(it) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .debounce(
                        mediaDetailViewModel.descriptionUpdateFrequency,
                        TimeUnit.MILLISECONDS,
                        Schedulers.computation()
                    )
                    .filter { viewModel.isDescriptionChanged(it) }
                    .subscribe(
                        { viewModel.updateDescription(it) },
                        { Timber.e(it) }
                    )
            )
        }
    }

    /**
     * The row title is the location name or, if it is empty, a generic title; the subtitle is
     * latitude and longitude separated by two spaces.
     */
    private fun fillLocation(location: LocationData) {
        val longitude = location.longitude
        val latitude = location.latitude
        val coords = "$latitude  $longitude"
        val name = location.locationName
        locationAspect.setData(
            if (name.isNotEmpty()) name else locationAspect.parent.context.getString(R.string.cloud_location_title),
            coords,
            R.drawable.cloud_ic_location,
            locationAspect.parent.context.getString(R.string.cloud_location_open)
        )
        locationAspect.setVisible(true)
        // The map label falls back to the coordinates when the name is blank, which is stricter
        // than the empty check used for the title.
        val screenName = if (name.isNotBlank()) name else "$latitude, $longitude"
        // For latitude 52.5, longitude 13.4 and no name, this builds
        // "geo:52.5,13.4?q=52.5%2C13.4(52.5%2C%2013.4)&z=17"; Uri.encode escapes the comma and the
        // space but leaves the parentheses.
        val encoded = Uri.encode("$latitude,$longitude($screenName)")
        val textParam = "geo:$latitude,$longitude?q=$encoded&z=17"
        val geoIntent = Intent(Intent.ACTION_VIEW, Uri.parse(textParam))
        val packageManager = applicationContext.packageManager
        // A click handler is attached only when at least one activity can handle the geo intent;
        // otherwise the row is shown without one.
        val activities = packageManager.queryIntentActivities(geoIntent, 0)
        val isIntentSafe = activities.isNotEmpty()
        if (isIntentSafe) {
            locationAspect.setOnClickListener(View.OnClickListener {
                startActivity(geoIntent)
            })
        }
    }

    /**
     * Non-positive timestamps hide the row. Otherwise the title is the long-style date and the
     * subtitle is the weekday name plus the short-style time, all in the default locale.
     */
    private fun fillOriginalDate(addedDateMillis: Long) {
        if (addedDateMillis > 0) {
            dateAspect.setVisible(true)
            val dt = Date(addedDateMillis)
            val dateFormat = DateFormat.getDateInstance(DateFormat.LONG, Locale.getDefault())
            val timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault())
            val dayFormat = SimpleDateFormat("EEEE", Locale.getDefault())
            val dateText = dateFormat.format(dt)
            val dayText = dayFormat.format(dt)
            val timeText = timeFormat.format(dt)

            dateAspect.setData(dateText, "$dayText $timeText", R.drawable.cloud_ic_event, null)
        } else {
            dateAspect.setVisible(false)
        }
    }

    /**
     * The row is shown only when a camera model is present. Missing aperture, exposure, focal
     * length or ISO values become empty strings, which leaves extra separator spaces in the
     * settings line.
     */
    private fun fillDeviceInfo(deviceInfo: DeviceInfo) {
        if (deviceInfo.model.isNotBlank()) {
            deviceAspect.setVisible(true)
            val aperture = deviceInfo.fNumber ?: ""
            val exposure = deviceInfo.exposureTime ?: ""
            val focalLenght = deviceInfo.lensLength ?: ""
            val iso = deviceInfo.ISOValue ?: ""
            val settings = "$aperture  $exposure  $focalLenght  $iso"
            deviceAspect.setData(deviceInfo.model, settings, R.drawable.cloud_camera_icon)
        } else {
            deviceAspect.setVisible(false)
        }
    }

    /**
     * The file info row is always made visible.
     */
    private fun fillFileInfo(fileInfo: FileInfo) {
        val pixelNumber = fileInfo.calculatedPixelSize
        val fileSize = fileInfo.fileSize

        fileInfoAspect.setVisible(true)

        // With name, pixel count and size all present, the metadata is pixel count, width x height
        // and size, separated by two spaces. With name and size only, it is just the size. If the
        // name is empty, the metadata is empty.
        val metaData: String = when {
            !TextUtils.isEmpty(fileInfo.fileName) && !TextUtils.isEmpty(pixelNumber) &&
                !TextUtils.isEmpty(fileSize) -> {
                val resolution = fileInfo.width.toString() + " x " + fileInfo.height
                pixelNumber + "  " + resolution + "  " + fileSize
            }

            !TextUtils.isEmpty(fileInfo.fileName) && !TextUtils.isEmpty(fileSize) -> fileSize!!
            else -> ""
        }

        val fileName = fileInfo.fileName ?: ""
        val icon = R.drawable.cloud_ic_photo

        fileInfoAspect.setData(fileName, metaData, icon, getRenameLabelTextOrNull(fileInfo))
    }

    /**
     * Returns null when the file has no parent id, so no rename label is passed to the file info
     * row.
     */
    private fun getRenameLabelTextOrNull(fileInfo: FileInfo): String? {
        return when {
            fileInfo.parentResourceId.isNullOrEmpty() -> null
            else -> fileInfoAspect.resources.getString(R.string.cloud_button_rename)
        }
    }

    /**
     * A null parent hides the folder row. The trash folder alias is shown under its localized menu
     * name instead of its stored name.
     */
    private fun fillParentResource(parentRes: Resource?) {
        val res: Resources = folderAspectViewHolder.resources
        if (parentRes == null) {
            folderAspectViewHolder.setVisible(false)
        } else {
            folderAspectViewHolder.setVisible(true)
            val title = when (parentRes.resourceId) {
                SmartDriveCommunicator.aliases.trash -> res.getString(R.string.cloud_drawer_menu_trash)
                else -> parentRes.name
            }
            // The creation date uses a fixed day.month.year pattern rather than a locale style.
            val formatter = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
            val creationDateStr = formatter.format(Date(parentRes.creationMillis))
            val created = res.getString(R.string.cloud_created_on, creationDateStr)
            folderAspectViewHolder.setData(
                R.drawable.cloud_ic_thumb_folder,
                title, created,
                res.getString(R.string.cloud_button_move),
                res.getString(R.string.cloud_button_open)
            )
        }
    }

    /**
     * Share detail results re-query the resource before the result-code check, so the re-query
     * happens even when that activity ends without RESULT_OK.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            SHARE_DETAIL_REQUEST -> {
                mediaDetailViewModel.queryResource(mediaDetailViewModel.resourceLiveData.value!!)
            }
        }

        if (resultCode != Activity.RESULT_OK) {
            return
        }

        when (requestCode) {
            // A successful move must carry EXTRA_MOVE_TARGET, or the !! throws. The resource is
            // re-queried to pick up its new parent, and the timeline bus is notified that content
            // changed.
            MOVE_OPERATION_REQUEST -> {
                val targetParentId =
                    data!!.getStringExtra(EXTRA_MOVE_TARGET)!!
                mediaDetailViewModel.queryResource(mediaDetailViewModel.resourceLiveData.value!!)
                mediaDetailViewModel.timelineAlteredEventBus.post()
            }
        }
    }

    companion object {
        /**
         * RESOURCE is the single key shared by the result intent, the arguments and the saved
         * state.
         */
        private const val RESOURCE = "resultingResource"
        /**
         * These request codes are what onActivityResult uses to tell the share and move flows
         * apart.
         */
        private const val SHARE_DETAIL_REQUEST = 963
        private const val MOVE_OPERATION_REQUEST = 104
        private const val EXTRA_MOVE_TARGET = "EXTRA_MOVE_TARGET"
        private const val RENAME_EVENT_TAG_MEDIA_DETAIL = "media_detail"
        /**
         * Pixel bound used both for the thumbnail URL and for the caching Glide URL.
         */
        private const val PREVIEW_MAX_SIZE = 1920
        private const val INSET_TYPES = 647
        private const val CONTENT_SPACE_SIZE_DIP = 16F
        private const val DEFAULT_SPACE_SIZE_DIP = 16F
    }
}
