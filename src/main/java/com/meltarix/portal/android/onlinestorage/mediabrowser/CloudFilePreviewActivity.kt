/*
 * Shows cloud resources in a full-screen preview that the user can page through. The companion
 * launcher stores the resource list in DataHelper under IMAGE_BROWSER and puts the preview size,
 * selected resource, trash flag and opening screen into the intent as a parcelable extra. onCreate
 * reads both back, rebuilds the view model's resource map and preview state, and hands the view
 * model to the Compose screen. The trash flag and the current resource id survive recreation
 * through the saved-instance bundle. The shared list is removed once the activity finishes.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceBasic
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.toResource
import com.meltarix.portal.android.onlinestorage.utils.DataHelper
import com.meltarix.portal.android.unifiedpreview.model.PreviewItem
import com.meltarix.portal.apps.android.core.analytics.model.FileOpenScreen
import timber.log.Timber

class CloudFilePreviewActivity : ComponentActivity() {

    lateinit var factoryCloudFilePreview: CloudFilePreviewViewModelFactory
    var cloudLaunchParams: CloudLaunchParams? = null
    var isFromTrash: Boolean = false

    private val cloudFilePreviewViewModel: CloudFilePreviewViewModel by viewModels { factoryCloudFilePreview }

    override fun onCreate(savedInstanceState: Bundle?) {
        val applicationComponent = ComponentProvider.getApplicationComponent()
        // The factory must be assigned before the lazy viewModels delegate is first read later in
        // onCreate, because reading an unassigned lateinit throws.
        factoryCloudFilePreview = CloudFilePreviewViewModelFactory(
            applicationComponent.downloadUrlRepositoryProvider.get(),
            applicationComponent.resourceRepository,
            applicationComponent.oovPreviewRepository,
            applicationComponent.onlineStorageAccountManager,
            applicationComponent.developerPreferences,
            applicationComponent.hostApi,
            applicationComponent.dispatcherComponent.ioDispatcher(),
        )
        super.onCreate(savedInstanceState)

        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(Color.TRANSPARENT),
            navigationBarStyle = SystemBarStyle.dark(Color.TRANSPARENT),
        )
        val window = window
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT

        val mode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
        } else {
            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        // The changed cutout mode takes effect only when window.attributes is reassigned, so the
        // check avoids a needless layout update when the mode already matches.
        if (window.attributes.layoutInDisplayCutoutMode != mode) {
            window.attributes.layoutInDisplayCutoutMode = mode
            window.attributes = window.attributes
        }

        // On API 29 and above, turning off contrast enforcement stops the system from drawing a
        // scrim behind the transparent bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isStatusBarContrastEnforced = false
            window.isNavigationBarContrastEnforced = false
        }

        @Suppress("DEPRECATION")
        cloudLaunchParams = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(
                EXTRA_CLOUD_LAUNCH_PARAMS,
                CloudLaunchParams::class.java,
            )
        } else {
            intent.getParcelableExtra(EXTRA_CLOUD_LAUNCH_PARAMS)
        }

        val params = cloudLaunchParams
        // Without launch params the screen still opens, with an empty item list at index 0.
        if (params == null) {
            Timber.w("CloudFilePreviewActivity was started without launch params")
            val viewModel = cloudFilePreviewViewModel
            viewModel.cloudContentLoader.cancelAll()
            viewModel.resourcesById.clear()
            viewModel.previewStateHolder.setItems(0, emptyList())
            viewModel._state.value = CloudFilePreviewViewModel.toScreenState(viewModel.previewStateHolder.state.value)
        } else {
            // Saved values win over the intent, so a recreated activity keeps the resource the
            // user paged to. For example, launched on "a" and paged to "b", a rotation reopens on
            // "b".
            isFromTrash = savedInstanceState?.getBoolean(SAVED_CLOUD_IS_FROM_TRASH) ?: params.isFromTrash
            val restoredResourceId = savedInstanceState?.getString(SAVED_CLOUD_SELECTED_RESOURCE_ID) ?: params.selectedResource.resourceId
            // If DataHelper no longer holds the list, only the selected resource is shown, as a
            // one-item list.
            val cloudResources = DataHelper.getResources(DataHelper.DataType.IMAGE_BROWSER) ?: params.selectedResource.let { listOf(it) }

            val viewModel = cloudFilePreviewViewModel
            // The view model can outlive the activity, so loads and map entries from an earlier
            // onCreate are dropped before the list is rebuilt.
            viewModel.cloudContentLoader.cancelAll()
            // A missing cached preview size falls back to the default size
            viewModel.previewSize = if (params.cachedPreviewSize <= 0) 1920 else params.cachedPreviewSize
            viewModel.resourcesById.clear()
            val previewItems = cloudResources.map { basic ->
                val resource = basic.toResource()
                // With duplicate ids, the map keeps the last resource, but each duplicate still
                // becomes its own preview item.
                viewModel.resourcesById[resource.resourceId] = resource
                PreviewItem(resource.resourceId, resource.name, resource.mimeType, resource.description)
            }
            // Open the selected resource, or the first item when it is not in the list
            val selectedIndex = previewItems.indexOfFirst { it.id == restoredResourceId }
            // indexOfFirst returns -1 when the id is missing, so for example a restored id that is
            // no longer listed opens item 0.
            viewModel.previewStateHolder.setItems(if (selectedIndex >= 0) selectedIndex else 0, previewItems)
            // The screen state is derived from the holder's state, so it must be recomputed after
            // setItems.
            viewModel._state.value = CloudFilePreviewViewModel.toScreenState(viewModel.previewStateHolder.state.value)
        }

        setContent {
            CloudFilePreviewScreen(cloudFilePreviewViewModel) {
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(SAVED_CLOUD_IS_FROM_TRASH, isFromTrash)
        // The id is stored only when one is current; otherwise a restore falls back to the
        // intent's selected resource.
        cloudFilePreviewViewModel.state.value.currentResourceId?.let {
            outState.putString(SAVED_CLOUD_SELECTED_RESOURCE_ID, it)
        }
    }

    override fun onPause() {
        super.onPause()
        // The list is cleared only when finishing, so a rotation keeps it for the recreated
        // instance to read.
        if (isFinishing) {
            DataHelper.removeResources(DataHelper.DataType.IMAGE_BROWSER)
        }
    }

    companion object {

        private const val EXTRA_CLOUD_LAUNCH_PARAMS = "cloud_launch_params"
        private const val SAVED_CLOUD_SELECTED_RESOURCE_ID = "cloud_selected_resource_id"
        private const val SAVED_CLOUD_IS_FROM_TRASH = "cloud_is_from_trash"

        fun startCloudFilePreviewActivity(
            activity: Activity,
            cloudResourcePreviewSize: Int,
            cloudResources: List<ResourceBasic>,
            resource: Resource,
            isFromTrash: Boolean,
            fileOpenScreen: FileOpenScreen,
        ) {
            val intent = Intent(activity, CloudFilePreviewActivity::class.java)
            val params = CloudLaunchParams(
                cachedPreviewSize = cloudResourcePreviewSize,
                selectedResource = resource,
                isFromTrash = isFromTrash,
                fileOpenScreen = fileOpenScreen,
            )
            // The resource list travels through DataHelper rather than the intent extra, and only
            // the selected resource is parcelled.
            DataHelper.putResources(DataHelper.DataType.IMAGE_BROWSER, ArrayList(cloudResources))
            intent.putExtra(EXTRA_CLOUD_LAUNCH_PARAMS, params)
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            activity.startActivity(intent)
        }
    }

    data class CloudLaunchParams(
        val cachedPreviewSize: Int,
        val selectedResource: Resource,
        val isFromTrash: Boolean,
        val fileOpenScreen: FileOpenScreen,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * The write order must match the read order in createFromParcel: the boolean goes as 1 or
         * 0, and the enum by its name.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(cachedPreviewSize)
            dest.writeParcelable(selectedResource, flags)
            dest.writeInt(if (isFromTrash) 1 else 0)
            dest.writeString(fileOpenScreen.name)
        }

        companion object {
            @Suppress("DEPRECATION")
            @JvmField
            val CREATOR = object : Parcelable.Creator<CloudLaunchParams> {
                // A null resource or a missing screen name throws here, and valueOf also throws on
                // a name that FileOpenScreen does not define.
                override fun createFromParcel(parcel: Parcel): CloudLaunchParams = CloudLaunchParams(
                    cachedPreviewSize = parcel.readInt(),
                    selectedResource = parcel.readParcelable<Resource>(CloudLaunchParams::class.java.classLoader)!!,
                    isFromTrash = parcel.readInt() != 0,
                    fileOpenScreen = FileOpenScreen.valueOf(parcel.readString()!!),
                )

                override fun newArray(size: Int): Array<CloudLaunchParams?> = arrayOfNulls(size)
            }
        }
    }
}
