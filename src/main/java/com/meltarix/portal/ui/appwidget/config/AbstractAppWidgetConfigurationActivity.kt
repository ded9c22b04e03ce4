/*
 * Lets the user pick an account and then a folder for an app widget, saves that choice as a row in
 * the appWidget SQLite table and redraws the widget. onCreate injects dependencies by hand, reads
 * the widget id and restores any saved selection. onPostCreate then sends the user to login, to
 * the account picker fragment or straight to the folder picker fragment. The fragments call back
 * through onAccountSelected and onFolderSelected, and both paths end in finishConfiguration. That
 * method saves the row, updates the widget, returns RESULT_OK with the widget id and closes the
 * activity.
 */
package com.meltarix.portal.ui.appwidget.config

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.ContentValues
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.view.Menu
import android.view.View

import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope

import com.meltarix.portal.android.database.repository.FolderRepository
import com.meltarix.portal.android.database.room.RoomMailProvider
import com.meltarix.portal.android.lib.util.Io
import com.meltarix.portal.android.lib.view.setPaddingInsetUpdateListener
import com.meltarix.portal.android.mail.tracking.util.OrientationUtil
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.entity.EntityConverterHelper
import com.meltarix.portal.helper.refresh.MailRefresherProvider
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.injection.DaggerLiveApplicationComponent.LiveApplicationComponentImpl
import com.meltarix.portal.mail.R
import com.meltarix.portal.model.Folder
import com.meltarix.portal.ui.BaseActivity
import com.meltarix.portal.ui.appwidget.AbstractAppWidgetUpdater
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetConfiguration
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetController
import com.meltarix.portal.ui.foldermanagement.FolderManagementRepo
import com.meltarix.portal.ui.login.LoginIntentHandler

import dagger.Lazy
import dagger.internal.DoubleCheck
import dagger.internal.Provider

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Base class for activities that configure an app widget displaying the data of one folder.
 * An account and a folder of that account can be selected for the widget.
 */
abstract class AbstractAppWidgetConfigurationActivity :
        BaseActivity(),
        AppWidgetAccountConfigFragment.OnAccountSelectedListener,
        AppWidgetFolderConfigFragment.OnFolderSelectedListener,
        AppWidgetFolderConfigFragment.AppConfigActivityInterface {

    /**
     * Id of the widget being configured. It stays 0 when the intent has no extras and becomes
     * INVALID_APPWIDGET_ID when the extras lack the id.
     */
    private var appWidgetId: Int = 0
    /**
     * 0 means no account has been chosen yet, and onPostCreate uses that to show the account
     * picker.
     */
    private var selectedAccountId: Long = 0
    /**
     * Remote folder uid written into the configuration. It stays empty until onFolderSelected runs
     * or, on the -100 account path, is never set.
     */
    private var selectedFolderId: String = ""
    private var selectedFolderType: FolderType = FolderType.ImapFolder.Undefined
    /**
     * Logs failures from the folder-selection coroutine. If the failure happens before
     * finishConfiguration runs, no result is set and the activity stays open.
     */
    private val folderSelectionExceptionHandler = CoroutineExceptionHandler { _, error ->
        Timber.e(error, "Failed to update widget folder sync state")
    }
    /**
     * These lateinit fields are assigned in onCreate, so reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var folderManagementRepo: FolderManagementRepo
    lateinit var folderRepositoryLazy: Lazy<FolderRepository>
    lateinit var mailRefresherProvider: Lazy<MailRefresherProvider>

    /**
     * The subclass supplies the updater that finishConfiguration uses to redraw the widget after
     * the row is saved.
     */
    protected abstract val appWidget: AbstractAppWidgetUpdater

    override fun getSelectedAccountId(): Long = selectedAccountId

    override fun getScreenName(): String = "app_widget_configuration"

    /**
     * The subclass turns the current selection into the configuration that gets saved. The account
     * id arrives here already converted from Long to Int.
     */
    protected abstract fun buildAppWidgetConfiguration(
        appWidgetId: Int,
        accountId: Int,
        currentFolder: String,
        folderType: FolderType
    ): AppWidgetConfiguration

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the application component is any other type. DoubleCheck.lazy creates
        // each instance on its first get() and reuses it after that.
        with(ComponentProvider.getApplicationComponent() as LiveApplicationComponentImpl) {
            injectedActivityDelegate = provideAccountAwareActivityDelegateProvider.get()
            injectedEventBusDelegate = provideEventBusDelegateProvider.get()
            injectedTrackerHelper = provideTrackerProvider.get()
            injectedPreferences = providePreferencesProvider.get()
            injectedPinLockManagerModuleAdapter = pinLockManagerModuleAdapter()
            val featureManager = provideFeatureManagerProvider.get()
            injectedOrientationUtil = OrientationUtil
            this@AbstractAppWidgetConfigurationActivity.folderRepositoryLazy = DoubleCheck.lazy<Provider<FolderRepository>, FolderRepository>(provideFolderRepositoryProvider)
            this@AbstractAppWidgetConfigurationActivity.mailRefresherProvider = DoubleCheck.lazy<Provider<MailRefresherProvider>, MailRefresherProvider>(mailRefresherProvider)
            this@AbstractAppWidgetConfigurationActivity.folderManagementRepo = folderManagementRepoProvider.get()
        }
        setContentView(R.layout.app_widget_config_activity)
        val extras = intent.extras
        if (extras != null) {
            appWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
        }

        // restore existing selection from saved instance.
        if (savedInstanceState != null) {
            selectedAccountId = savedInstanceState.getLong(STATE_KEY_ACCOUNT_ID)
            selectedFolderId = savedInstanceState.getString(STATE_KEY_FOLDER_ID) ?: ""
            selectedFolderType = FolderType.fromValue(
                savedInstanceState.getInt(STATE_KEY_FOLDER_TYPE),
                FolderType.ImapFolder.Undefined
            ) ?: FolderType.ImapFolder.Undefined
            appWidgetId = savedInstanceState.getInt(STATE_KEY_APPWIDGET_ID)
        }

        // Abort goes through the back dispatcher, so it follows the same path as a system back
        // press.
        findViewById<View>(R.id.abortButton)
            .setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        findViewById<View>(R.id.app_widget_config_content).setPaddingInsetUpdateListener(647, 47)
    }

    /**
     * Returning false means no options menu is shown.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean = false

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // check if user is logged in
        val preferences = (ComponentProvider.getApplicationComponent() as LiveApplicationComponentImpl).preferences
        val accounts = preferences.availableAccounts
        if (accounts.isEmpty()) {
            startActivity(LoginIntentHandler.getIntent(this))
            finish()
            return
        }
        // With a single account whose id is 7, for example, selectedAccountId becomes 7 and the
        // flow jumps straight to folder selection.
        if (accounts.size == 1) {
            selectedAccountId = accounts.first().accountId
        }
        if (selectedAccountId == 0L) {
            // header
            val title = resources.getString(R.string.app_widget_select_account)
            supportActionBar?.title = title
            // content
            val accountConfigFragment = AppWidgetAccountConfigFragment()
            // Using replace with the class name as tag keeps only one config fragment in the
            // container, even when this runs again after recreation.
            supportFragmentManager.commit {
                replace(
                    R.id.fragment_container,
                    accountConfigFragment,
                    AppWidgetAccountConfigFragment::class.java.name
                )
            }
            return
        }
        startFolderSelection()
    }

    private fun startFolderSelection() {
        // header
        val title = resources.getString(com.meltarix.portal.mail.maillist.R.string.choose_folder_title)
        supportActionBar?.title = title
        // content
        val accountFolderConfigFragment = AppWidgetFolderConfigFragment()
        supportFragmentManager.commit {
            replace(
                R.id.fragment_container,
                accountFolderConfigFragment,
                AppWidgetFolderConfigFragment::class.java.name
            )
        }
    }

    /**
     * Suspends and runs inside lifecycleScope coroutines. It saves the row, redraws the widget,
     * then sets the result and finishes, in that order.
     */
    private suspend fun finishConfiguration() {

        // build configuration
        val widgetHelper = AppWidgetController()
        val configuration = buildAppWidgetConfiguration(
            appWidgetId,
            selectedAccountId.toInt(),
            selectedFolderId,
            selectedFolderType
        )

        // persist in database
        val db: SQLiteDatabase? = widgetHelper.database.writableDatabase
        // If no writable database is available the row is skipped, but the widget is still updated
        // and RESULT_OK is still returned.
        if (db == null) {
            Timber.d("Could not open SQLiteDatabase for write operation")
        } else {
            val cv = ContentValues()
            cv.put("_id", configuration.id)
            cv.put("accountId", configuration.accountId)
            cv.put("remotefolderId", configuration.remoteFolderUid)
            cv.put("folderType", configuration.folderType)
            cv.put("compact", configuration.isCompact)
            try {
                // CONFLICT_REPLACE overwrites an existing row with the same _id, so setting up the
                // same configuration again replaces the old row instead of failing. Insert errors
                // are only logged.
                db.insertWithOnConflict("appWidget", null, cv, SQLiteDatabase.CONFLICT_REPLACE)
            } catch (exc: Exception) {
                Timber.e(exc, "Could not insert new row into appWidget database")
            }
        }

        // get Widget manager
        val appWidgetManager = AppWidgetManager.getInstance(this)

        // update widget
        appWidget.updateWholeWidget(appWidgetManager, appWidgetId)

        // Return RESULT_OK
        val resultValue = Intent()
        // The widget host reads the widget id from this result, and RESULT_OK tells it the
        // configuration was accepted.
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        setResult(Activity.RESULT_OK, resultValue)
        finish()
    }

    /**
     * Saves the four fields that onCreate reads back. The folder type is stored as its int value
     * and decoded with FolderType.fromValue.
     */
    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        savedInstanceState.putLong(STATE_KEY_ACCOUNT_ID, selectedAccountId)
        savedInstanceState.putString(STATE_KEY_FOLDER_ID, selectedFolderId)
        savedInstanceState.putInt(STATE_KEY_FOLDER_TYPE, selectedFolderType.value)
        savedInstanceState.putInt(STATE_KEY_APPWIDGET_ID, appWidgetId)
        super.onSaveInstanceState(savedInstanceState)
    }

    override fun setupToolbar() {
        super.setupToolbar()
        // Both calls turn off the up affordance that the base toolbar setup may turn on.
        supportActionBar?.setHomeButtonEnabled(false) // We don't have a navigation up icon here
        supportActionBar?.setDisplayHomeAsUpEnabled(false) // We don't have a navigation up icon here
    }

    /**
     * Callback from the account picker fragment. Any id other than -100 leads on to the folder
     * picker.
     */
    override fun onAccountSelected(accountId: Long) {
        Timber.d("onAccountSelected: %s", accountId)
        selectedAccountId = accountId
        // this account id finishes the configuration without a folder selection
        if (accountId == -100L) {
            lifecycleScope.launch {
                finishConfiguration()
            }
        } else {
            startFolderSelection()
        }
    }

    override fun onFolderSelected(folderType: FolderType, remoteFolderId: String) {
        // Virtual folders are matched by account and the type's string form, and other folders by
        // remote uid and account. Only the _id of the first row returned is used.
        val cursor = if (folderType is FolderType.VirtualFolder) {
            applicationContext.contentResolver.query(RoomMailProvider.getFolderUri(RoomMailProvider.getAuthority(applicationContext)),
                null,
                "account_id=? AND type=?",
                arrayOf(selectedAccountId.toString(), folderType.toString()),
                null)
        } else {
            applicationContext.contentResolver.query(
                RoomMailProvider.getFolderUri(RoomMailProvider.getAuthority(applicationContext)),
                null,
                "remote_folder_uid=? AND account_id=?",
                arrayOf(remoteFolderId, selectedAccountId.toString()),
                null
            )
        }
        // Stays Folder.Invalid.folderId when the query returns null or no rows, and the later
        // steps still run with that id.
        var folderId = Folder.Invalid.folderId
        try {
            if (cursor != null && cursor.moveToFirst()) {
                folderId = EntityConverterHelper.readLong(cursor, "_id")
            }
        } finally {
            // The cursor is closed in finally, even if reading the column throws.
            Io.closeQuietly(cursor)
        }
        val folder = Folder.ImapFolder(folderId)
        Timber.d("onFolderSelected: %s", remoteFolderId)
        // The steps inside run one after another, so the sync flag is set before the refresh is
        // asked for, and the configuration is saved last.
        lifecycleScope.launch(folderSelectionExceptionHandler) {
            // mark the folder for syncing before it gets refreshed
            folderManagementRepo.folderRepository.updateFolderSyncState(Folder.ImapFolder(folderId), true)

            // The selection is stored only after the sync-state update returns, just before
            // finishConfiguration reads it.
            selectedFolderId = remoteFolderId
            selectedFolderType = folderType

            // The refresher is built for the local folder id found above, not for the remote uid.
            val refresher = mailRefresherProvider.get().getRefresher(
                selectedAccountId, folder, FolderType.ImapFolder.Default, false, true
            )

            val isRefreshScheduled = refresher.refresh()
            // The refreshing flag is set only when refresh() reports that a refresh was scheduled.
            if (isRefreshScheduled) {
                folderRepositoryLazy.get().updateFolderIsRefreshing(folder, true)
            }

            finishConfiguration()
        }
    }

    /**
     * Bundle keys shared by onSaveInstanceState and onCreate, so the two must stay in sync.
     */
    companion object {
        private const val STATE_KEY_ACCOUNT_ID = "account_id"
        private const val STATE_KEY_FOLDER_ID = "folder_id"
        private const val STATE_KEY_FOLDER_TYPE = "folder_type"
        private const val STATE_KEY_APPWIDGET_ID = "appWidget_id"
    }
}
