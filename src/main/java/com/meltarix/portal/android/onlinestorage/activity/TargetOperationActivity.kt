/*
 * Lets the user choose a target in the selected online storage account and then run an operation
 * named by a string ("copy", "copy_auto_rename", "move", "add" or "select_file") on resources
 * handed over through the intent. onCreate takes its dependencies from the application component,
 * sets the layout and back handling, then buildTargetOperationView binds the views. That method
 * either shows a login empty state or adds the list fragment, and works out the operation. Source
 * resources travel through DataHelper's static cache under a DataType stored in the extras:
 * getIntent fills it, getIntentSources reads it and onPause clears it once the activity finishes.
 * The insert button, or a granted permission, calls triggerOperation, which hands everything to
 * the fragment's view model.
 */
package com.meltarix.portal.android.onlinestorage.activity

import com.meltarix.portal.android.onlinestorage.module.cloudcore.utils.extension.enableCompat
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.cardview.widget.CardView
import androidx.fragment.app.commit
import com.meltarix.portal.android.lib.view.setMarginInsetUpdateListener
import com.meltarix.portal.android.lib.view.setPaddingInsetUpdateListener
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerFragment
import com.meltarix.portal.android.onlinestorage.explorer.type.TargetOperationFragment
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.EmptyStateAnimation
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.EmptyStateViewManager
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.utils.extension.installCompatInsetsDispatch
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions
import com.meltarix.portal.android.onlinestorage.utils.DataHelper
import com.meltarix.portal.android.onlinestorage.utils.LoginHelper
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar
import com.meltarix.portal.android.onlinestorage.utils.ui.SnackbarModel
import com.meltarix.portal.android.onlinestorage.utils.ui.StyledToast
import timber.log.Timber

/**
 * Activity which is responsible for managing the UI when showing the list of target operation
 */
open class TargetOperationActivity : BaseFileListActivity(), View.OnClickListener {
    /**
     * Anchor view for the permission snackbar in onRequestPermissionsResult.
     */
    private lateinit var rootView: View
    private lateinit var cardViewTitle: CardView
    private lateinit var title: TextView
    private lateinit var cardViewButtons: LinearLayout
    private lateinit var btnInsert: Button
    /**
     * Taken from the "operation" extra or derived from the intent action in
     * buildTargetOperationView; it picks the title and is passed to the view model.
     */
    internal var operation: String? = null
    /**
     * Filled from the "source_parent" extra and passed on as an empty string when absent.
     */
    private var sourceContainer: String? = null
    private lateinit var loginHelper: LoginHelper
    internal lateinit var cloudSnackbar: CloudSnackbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val applicationComponent = ComponentProvider.getApplicationComponent()
        accountManager = applicationComponent.onlineStorageAccountManager
        // The base class and this class each hold a loginHelper field, and both get the same
        // instance.
        super.loginHelper = applicationComponent.loginHelper
        loginHelper = applicationComponent.loginHelper
        cloudSnackbar = applicationComponent.cloudSnackbar
        enableEdgeToEdge()
        window.enableCompat()
        setContentView(R.layout.cloud_activity_targetoperation)
        // Runs after setContentView so that the view with this id exists in the hierarchy.
        installCompatInsetsDispatch(R.id.target_operation_root_view)

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val fragment = supportFragmentManager.findFragmentById(R.id.main_activity_fragment_container)
                if (fragment is TargetOperationFragment) {
                    // The fragment is read as an ExplorerFragment to reach its viewModel, whose
                    // navigationManager holds the folder stack.
                    val viewModel = (fragment as ExplorerFragment).viewModel
                    val navigationSegments = viewModel.navigationManager.navigationSegments
                    // navigate one folder up instead of leaving while not at the root
                    if (navigationSegments.size > 1) {
                        navigationSegments.pop()
                        // After the pop, this reloads the folder that is now on top of the stack.
                        viewModel.requestFolderContent()
                        return
                    }
                }
                // Reached at the root, or when the container holds some other fragment or none at
                // all.
                this@TargetOperationActivity.finish()
            }
        })

        // Also called again from onActivityResult, so the method must tolerate running twice.
        buildTargetOperationView()
    }

    private fun buildTargetOperationView() {
        rootView = findViewById(R.id.target_operation_root_view)
        cardViewTitle = findViewById(R.id.cv_title)
        title = findViewById(R.id.title)
        cardViewButtons = findViewById(R.id.buttons)

        // The title card follows window insets through its margins, and the button row through its
        // padding.
        cardViewTitle.setMarginInsetUpdateListener(647, 0xf or 0x10)
        cardViewButtons.setPaddingInsetUpdateListener(647)

        val emptyStateViewManager = EmptyStateViewManager(findViewById(R.id.empty_state_container))

        btnInsert = findViewById(R.id.insertButton)
        val btnAbort: View = findViewById(R.id.abortButton)
        btnInsert.setOnClickListener(this)
        btnAbort.setOnClickListener(this)

        val account = ComponentProvider.getApplicationComponent().onlineStorageAccountManager.selectedAccount
        val restFsClient = account?.restFsClient
        // A missing account and an account without a restFsClient both lead to the disabled insert
        // button and the login empty state.
        if (restFsClient == null) {
            with(emptyStateViewManager) {
                setVisible(true)
                btnInsert.isEnabled = false
                showState(
                    titleRes = R.string.cloud_share_target_account_not_supported_tile,
                    descriptionRes = R.string.cloud_share_target_account_not_supported_subtitle,
                    animation = EmptyStateAnimation.LottieAnimation(R.raw.cloud_missing_account, false),
                    actionRes = R.string.cloud_txt_login
                ) { loginHelper.startLoginActivityIfNoAccountAvailable(this@TargetOperationActivity, intent) }
            }
        } else {
            // The tag check keeps a second list fragment from being added when the fragment
            // manager has restored one, or when this method runs again after login.
            val listFragment = supportFragmentManager.findFragmentByTag("list")
            if (listFragment == null) {
                val fragment = TargetOperationFragment()
                // With allowStateLoss, the commit does not throw if it runs after the state was
                // saved, for example when called from onActivityResult.
                supportFragmentManager.commit(allowStateLoss = true) {
                    add(R.id.main_activity_fragment_container, fragment, "list")
                }
            }
            emptyStateViewManager.setVisible(false)
            btnInsert.isEnabled = true
        }

        val bundle = intent.extras
        // An explicit "operation" extra wins, and only when it is absent is the operation derived
        // below.
        bundle?.let { operation = it.getString("operation") }
        if (operation == null) {
            val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // In lock task mode an intent without an operation only closes the activity.
            if (activityManager.lockTaskModeState != ActivityManager.LOCK_TASK_MODE_NONE) {
                finish()
            } else {
                val action = intent.action
                val extras = intent.extras
                // For example, ACTION_SEND or ACTION_SEND_MULTIPLE with EXTRA_STREAM or a cache
                // DataType gives "add", while ACTION_SEND_MULTIPLE with neither falls through.
                if ((Intent.ACTION_SEND == action || Intent.ACTION_SEND_MULTIPLE == action)
                    && extras != null
                    && (
                        extras.containsKey(Intent.EXTRA_STREAM) ||
                            extras.containsKey("INTENT_EXTRA_CACHE_DATA_TYPE")
                        )
                ) {
                    operation = "add"
                } else if (mGetContentMode) {
                    operation = "select_file"
                } else {
                    val textExtras = intent.extras
                    // A plain text share through ACTION_SEND with EXTRA_TEXT also counts as "add";
                    // ACTION_SEND_MULTIPLE with only text does not.
                    if (Intent.ACTION_SEND == action && textExtras != null && textExtras.containsKey(Intent.EXTRA_TEXT)) {
                        operation = "add"
                    } else {
                        StyledToast.make(
                            this,
                            R.string.cloud_dialog_error_unsupported_file_type,
                            Toast.LENGTH_SHORT
                        ).show()
                        // finish only schedules the close, so execution continues, and with
                        // operation still null none of the title branches below match.
                        finish()
                    }
                }
            }
        }
        if (operation == "copy" || operation == "copy_auto_rename") {
            title.setText(R.string.cloud_title_dialog_copy)
        } else if (operation == "move") {
            title.setText(R.string.cloud_title_dialog_move)
        } else if (operation == "select_file") {
            title.setText(R.string.cloud_select_file)
            // For "select_file" the insert button is hidden, leaving abort as the only button; any
            // unmatched value keeps the title and button as the layout defines them.
            btnInsert.visibility = View.GONE
        } else if (operation == "add") {
            title.setText(R.string.cloud_select_destination)
            btnInsert.visibility = View.VISIBLE
        }

        sourceContainer = intent.getStringExtra("source_parent")
    }

    /**
     * Returns false; when no usable account exists, this activity offers login through its own
     * empty state instead.
     */
    override fun canRedirectToLogin(): Boolean? {
        return false
    }

    /**
     * Reads the DataType from the extras, fetches the cached list from DataHelper and keeps only
     * Resource items, so a cache of two Resources and one other object yields two. The result is
     * never null: a missing bundle, key or cache entry gives an empty list.
     */
    fun getIntentSources(): ArrayList<Resource> {
        val b = intent.extras
        var sources: ArrayList<Resource>? = null
        if (b != null) {
            val dataType = b.getSerializable("INTENT_EXTRA_CACHE_DATA_TYPE") as DataHelper.DataType?
            if (dataType != null) {
                DataHelper.getResources(dataType)?.let { sources = ArrayList(it.filterIsInstance<Resource>()) }
            } else {
                Timber.w(
                    "TargetOperationActivity was started with intent without INTENT_EXTRA_CACHE_DATA_TYPE extras"
                )
            }
        }
        if (sources == null) {
            Timber.w("sources from DataHelper is null. Will use empty list instead to avoid NPE")
            sources = ArrayList()
        }
        return sources!!
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // For request code 500, a cancel closes the activity, and any other result rebuilds the
        // view, which reads the selected account again.
        if (requestCode == 500) {
            if (resultCode == RESULT_CANCELED) {
                finish()
            } else {
                buildTargetOperationView()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onPause() {
        super.onPause()
        // The cache is cleared only when finishing, not on an ordinary pause or a recreation, so
        // the sources survive those.
        if (this.isFinishing) {
            val extras = intent.extras
            if (extras != null) {
                val dataType = extras.getSerializable("INTENT_EXTRA_CACHE_DATA_TYPE") as DataHelper.DataType?
                if (dataType != null) {
                    DataHelper.removeResources(dataType)
                    // Both the resource list and the URI list stored under this DataType's value
                    // are dropped.
                    DataHelper.sUriListsData.remove(dataType.value)
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, results: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, results)
        // Only the first result is checked. A denial shows a non-persistent snackbar linking to
        // the app settings, while a grant or an empty results array runs the operation.
        if (results.isNotEmpty() && results[0] == PackageManager.PERMISSION_DENIED) {
            val snackbarModel = SnackbarModel.Builder()
                .view(rootView)
                .text(R.string.cloud_read_storage_permission_rational)
                .actionLabel(R.string.cloud_permission_application_settings)
                .onClickListener { v -> AndroidPermissions.openAppSettings(v.context) }
                .persistent(false)
                .build()
            cloudSnackbar.show(snackbarModel)
        } else {
            triggerOperation()
        }
    }

    /**
     * Does nothing unless the container holds a TargetOperationFragment.
     */
    protected fun triggerOperation() {
        val fragment = supportFragmentManager.findFragmentById(R.id.main_activity_fragment_container)
        if (fragment is TargetOperationFragment) {
            // True for any subclass of this activity, so the view model can tell which activity
            // started it.
            val isSubclass = javaClass != TargetOperationActivity::class.java
            fragment.targetOperationViewModel.triggerOperation(
                operation!!,
                sourceContainer.orEmpty(),
                getIntentSources(),
                intent,
                isSubclass
            )
        }
    }

    /**
     * Insert runs the operation and abort closes the activity without running one.
     */
    override fun onClick(v: View) {
        val id = v.id

        if (id == R.id.insertButton) {
            triggerOperation()
        } else if (id == R.id.abortButton) {
            finish()
        } else {
            Timber.e("unknown element clicked")
        }
    }

    companion object {
        @JvmStatic
        fun getAddIntent(context: Context, uris: List<Uri>): Intent? {
            // The URIs travel only as EXTRA_STREAM with no cache DataType, so getIntentSources
            // returns an empty list for this intent, while the intent itself still reaches the
            // view model.
            val intent = Intent(context, TargetOperationActivity::class.java)
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(uris))
            intent.putExtra("operation", "add")
            return intent
        }

        @JvmStatic
        fun getIntent(
            context: Context,
            resources: Collection<Resource?>?,
            parentResourceId: String?,
            operation: String?
        ): Intent {
            val intent = Intent(context, TargetOperationActivity::class.java)
            // Every call uses the same SELECTABLE_ITEM slot, so a later call replaces the cached
            // list of an earlier one until onPause clears it.
            val cacheDataType = DataHelper.DataType.SELECTABLE_ITEM

            DataHelper.putResources(cacheDataType, ArrayList(resources))
            intent.putExtra("INTENT_EXTRA_CACHE_DATA_TYPE", cacheDataType)
            intent.putExtra("operation", operation)

            // Becomes sourceContainer in the started activity.
            intent.putExtra("source_parent", parentResourceId)
            return intent
        }
    }
}
