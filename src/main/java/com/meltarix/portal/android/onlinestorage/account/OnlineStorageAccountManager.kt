/*
 * Keeps the in-memory set of cloud-capable host accounts, keyed by AccountId, and stores in a
 * private SharedPreferences file which account is selected and which one is used for auto backup.
 * Construction restores both ids from that file and registers every host account that has the
 * CLOUD capability; later host events add, delete or select accounts through the AccountEvents
 * callbacks. When no id is set, selection falls back lazily to the earliest added account, and
 * each change to a non-null selection posts a sticky AccountSelectedEvent. The host add and delete
 * callbacks also post sticky events and tell the documents provider to refresh its roots, and
 * deleting the last account wipes module-wide data in the background.
 */
package com.meltarix.portal.android.onlinestorage.account

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.provider.DocumentsContract

import com.meltarix.android.pcl.persistance.PCLSQLiteDatabase
import com.meltarix.android.pcl.persistance.PclDatabaseProvider
import com.meltarix.portal.account.Account
import com.meltarix.portal.android.lib.moduleintegrator.host.model.Capability
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount
import com.meltarix.portal.android.lib.moduleintegrator.module.AccountEvents
import com.meltarix.portal.android.lib.string.StringUtils
import com.meltarix.portal.android.onlinestorage.account.events.AccountAddedEvent
import com.meltarix.portal.android.onlinestorage.account.events.AccountRemovedEvent
import com.meltarix.portal.android.onlinestorage.account.events.AccountSelectedEvent
import com.meltarix.portal.android.onlinestorage.config.PreferencesToRxJavaConverter
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.documentsprovider.CloudDocumentsProvider
import com.meltarix.portal.android.onlinestorage.documentsprovider.CloudDocumentsProviderEnabler
import com.meltarix.portal.android.onlinestorage.documentsprovider.CloudDocumentsProviderNotifier
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider as OnlineStorageComponentProvider
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.utils.ModuleSharedPrefsRegistry
import com.meltarix.portal.android.remoteconfig.models.CloudFeatureConfig
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.modules.MailHostApi

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers

import java.util.Collections
import java.util.Objects

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asFlow

import okhttp3.OkHttpClient

import org.greenrobot.eventbus.EventBus

import timber.log.Timber

import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Maintains a list of accounts
 */
class OnlineStorageAccountManager(
    private val context: Context,
    private val hostApi: MailHostApi,
    private val ioScope: CoroutineScope,
    private val okHttpClient: OkHttpClient,
    private val cloudDocumentsProviderNotifier: CloudDocumentsProviderNotifier,
    private val cloudDocumentsProviderEnabler: CloudDocumentsProviderEnabler,
) : AccountEvents {

  companion object {
    /**
     * Name of the SharedPreferences file that holds the selected and auto backup account ids.
     */
    const val ACCOUNT_MANAGER_PREFERENCES = "OnlineStorageAccountManager"
    private const val SELECTED_ACCOUNT_KEY = "selectedAccount"
    private const val AUTOBACKUP_ACCOUNT_KEY = "autobackupAccount"
    private const val PCL_DATABASE_NAME = "OnlineStoragePcl.db"

    @JvmStatic
    fun preformCleanup(account: OnlineStorageAccount, removeGlobalData: Boolean) {
      // Runs the account's delete command on the IO scheduler and returns at once; the
      // subscription is not kept, and any error goes to CrashInfo as a handled crash.
      Completable.fromAction { DeleteAccountCommand(account).doCommand() }
        .subscribeOn(Schedulers.io())
        .doOnComplete {
          // Callers pass true only when no accounts remain, so shared module data is wiped only
          // after the last account's own data has been deleted.
          if (removeGlobalData) {
            val moduleDataCleaner = OnlineStorageComponentProvider.getApplicationComponent().moduleDataCleaner
            for (registry in ModuleSharedPrefsRegistry.values()) {
              when (registry) {
                // App settings are cleared through their own cleaner method, and every other
                // registry entry is cleared by its preference file name.
                ModuleSharedPrefsRegistry.APP_SETTINGS_PREFERENCES -> moduleDataCleaner.cleanAppSettings()
                else -> moduleDataCleaner.clearSharedPrefs(registry.preferenceName)
              }
            }
            moduleDataCleaner.clearAutoUpload()
            moduleDataCleaner.clearVideoCache()

            // Closes the provider's instance of the PCL database before its file is deleted
            // through the cleaner's context.
            val cleanerContext = moduleDataCleaner.context
            (PclDatabaseProvider.getInstance().getPclDatabase(cleanerContext, PCL_DATABASE_NAME) as PCLSQLiteDatabase).close()
            cleanerContext.deleteDatabase(PCL_DATABASE_NAME)
          }
        }
        .subscribe({}, { CrashInfo.submitHandledCrash("Error deleting account", it) })
    }
  }

  /**
   * Lazy, but the init block reads it at once, so the preferences are in fact loaded during
   * construction.
   */
  internal val preferences by lazy { context.getSharedPreferences(ACCOUNT_MANAGER_PREFERENCES, Context.MODE_PRIVATE) }
  internal val preferencesToRxJavaConverter = PreferencesToRxJavaConverter()
  private val accountMap = Collections.synchronizedMap(mutableMapOf<AccountId, OnlineStorageAccount>())
  private val accountIdOrEmptyTransformer = AccountIdOrEmpty()
  /**
   * Null means nothing is selected; the selectedAccount getter then picks the first account and
   * persists that choice.
   */
  private var _selectedAccountId: AccountId? = null

  /**
   * Public to read; it changes only through toggleAutobackupForAccount, which also writes it to
   * preferences.
   */
  var autobackupAccountId: AccountId? = null
    private set

  init {
    // Restores the ids saved by setSelectedAccount and toggleAutobackupForAccount, and only a
    // non-empty stored string becomes an id.
    if (preferences.contains(SELECTED_ACCOUNT_KEY)) {
      val accountUuid = preferences.getString(SELECTED_ACCOUNT_KEY, null)

      if (!StringUtils.isEmpty(accountUuid)) {
        _selectedAccountId = AccountId(Objects.requireNonNull(accountUuid))
      }
    }

    if (preferences.contains(AUTOBACKUP_ACCOUNT_KEY)) {
      val accountUuid = preferences.getString(AUTOBACKUP_ACCOUNT_KEY, null)

      if (!StringUtils.isEmpty(accountUuid)) {
        autobackupAccountId = AccountId(Objects.requireNonNull(accountUuid))
      }
    }
    // Iterates over a copy of the host's available accounts and registers only those with the
    // CLOUD capability.
    val accountList = mutableListOf<HostAccount>()
    accountList.addAll(ComponentProvider.getApplicationComponent().getPreferences().availableAccounts)
    for (account in accountList) {
      if (account.capabilities.contains(Capability.CLOUD)) {
        addAccount(account)
      }
    }
  }

  /**
   * Replaces any existing entry with the same id and returns the id before the remote config
   * coroutine has finished.
   */
  @Synchronized
  fun addAccount(hostAccount: HostAccount): AccountId {
    val accountId = AccountId(hostAccount.uuid)
    val smartDriveCommunicatorProvider = SmartDriveCommunicatorProvider(
        hostApi.moduleAccountEvents, okHttpClient, context, accountId, hostAccount
    )
    val onlineStorageAccount = OnlineStorageAccount(
        context, accountId, hostAccount, smartDriveCommunicatorProvider
    )
    // Backoff limits come from the per-user remote config and are converted from seconds to
    // milliseconds, so softBackoffTimeSeconds = 30 gives maxSoftDelayMillis = 30000.
    ioScope.launch {
      val userCloudConfig =
          hostApi.getRemoteConfigsRepository().getUserConfig(accountId.value, CloudFeatureConfig::class)
      val softDelay = userCloudConfig.softBackoffTimeSeconds
      val hardDelay = userCloudConfig.hardBackoffTimeSeconds
      val backoff = smartDriveCommunicatorProvider.backoff
      // Locks on the backoff object so that both limits are written together with respect to other
      // code that synchronizes on it.
      synchronized(backoff) {
        backoff.maxSoftDelayMillis = softDelay.toDuration(DurationUnit.SECONDS).inWholeMilliseconds
        backoff.hardBackoffMillis = hardDelay.toDuration(DurationUnit.SECONDS).inWholeMilliseconds
      }
    }

    accountMap[accountId] = onlineStorageAccount
    return accountId
  }

  @Synchronized
  fun getAccount(accountId: AccountId?): OnlineStorageAccount? = accountId?.let { accountMap[it] }

  @get:Synchronized
  val accountsCount: Int
    get() = accountMap.size

  @get:Synchronized
  val autobackupAccount: OnlineStorageAccount?
    get() = autobackupAccountId?.let { accountMap[it] }

  // Emits the stored photo backup account id now and on every change of it, while one is set.
  val autobackupAccountPreference: Flowable<String>
    get() = preferencesToRxJavaConverter.getStringPreferenceFlowable(preferences, AUTOBACKUP_ACCOUNT_KEY).filter { it.isNotEmpty() }

  /**
   * Returns the map's live values view rather than a copy, so later additions and removals show
   * through it.
   */
  @get:Synchronized
  val listOfAccounts: Collection<OnlineStorageAccount>
    get() = accountMap.values

  /**
   * Has a side effect: when no id is set and accounts exist, it selects the first one, which
   * persists the id and posts AccountSelectedEvent. A stored id with no entry in the map yields
   * null.
   */
  @get:Synchronized
  val selectedAccount: OnlineStorageAccount?
    get() {
      var account: OnlineStorageAccount? = null
      val currentAccountId = _selectedAccountId

      if (currentAccountId != null) {
        account = accountMap[currentAccountId]
      } else if (accountMap.isNotEmpty()) {
        val firstAccount = accountMap.values.first()
        val firstAccountId = firstAccount.accountId
        setSelectedAccount(firstAccountId)
        account = accountMap[firstAccountId]
      }

      return account
    }

  @get:Synchronized
  val selectedAccountId: AccountId?
    get() {
      // Reading selectedAccount here fills _selectedAccountId when any account exists; with an
      // empty map the result stays null.
      if (_selectedAccountId == null) {
        // Selects the first account if none is selected yet
        selectedAccount
      }

      return _selectedAccountId
    }

  override fun onAccountAdded(account: Account) {
    if (account.capabilities.contains(Capability.CLOUD)) {
      val newAccountId = addAccount(account)
      setSelectedAccount(newAccountId)

      val newOnlineStorageAccount = getAccount(newAccountId)!!

      newOnlineStorageAccount.smartDriveCommunicator.downloadUserInfosAndSystemFolders(false)

      val eventBus = EventBus.getDefault()
      selectedAccount
      eventBus.postSticky(AccountAddedEvent())

      // The documents provider stays disabled while a PIN lock is active
      val pinlockStore = cloudDocumentsProviderEnabler.pinlockStore
      // Counts as protected only if the flag is true and the stored PIN is non-empty; with the
      // flag set and an empty PIN, the provider is enabled.
      val pinProtected = pinlockStore.preferences.getBoolean("enablepinprotection", false) &&
          pinlockStore.preferences.getString("pin", "")!!.length > 0
      if (!pinProtected) {
        val enablerContext = cloudDocumentsProviderEnabler.context
        val componentName = ComponentName(enablerContext, CloudDocumentsProvider::class.java)
        // Resets the provider component to its manifest default state without killing the running
        // app.
        enablerContext.packageManager.setComponentEnabledSetting(
            componentName,
            PackageManager.COMPONENT_ENABLED_STATE_DEFAULT,
            PackageManager.DONT_KILL_APP
        )
      }

      // Refresh the roots of the documents provider
      context.contentResolver.notifyChange(
          DocumentsContract.buildRootsUri(context.packageName + ".clouddocuments"), null
      )
    }
  }

  /**
   * Ids of accounts that are not in the map are ignored, so a repeated delete event does nothing.
   */
  @Synchronized
  override fun onAccountDeleted(account: Account) {
    if (account.capabilities.contains(Capability.CLOUD)) {
      val accountId = AccountId(account.uuid)
      val deletedAccount = accountMap[accountId]

      if (deletedAccount != null) {
        performAccountDeletion(deletedAccount)

        // Checked after performAccountDeletion has removed the entry, so deleting one of two
        // accounts gives false and deleting the only account gives true.
        val removeGlobalData = accountMap.isEmpty()
        preformCleanup(deletedAccount, removeGlobalData)
      }
    }
  }

  @Synchronized
  override fun onAccountSelected(account: HostAccount) {
    if (account.capabilities.contains(Capability.CLOUD)) {
      val accountId = AccountId(account.uuid)
      val selectedAccount = accountMap[accountId]
      // The !! throws if the host selects a cloud account that was never registered here.
      selectAccount(selectedAccount!!.accountId)
    }
  }

  @Synchronized
  fun performAccountDeletion(account: OnlineStorageAccount) {
    accountMap.remove(account.accountId)

    // Clearing the id lets the next selectedAccount read fall back to the first remaining account;
    // autobackupAccountId is left as it is.
    if (accountMap.isEmpty() || account.accountId == _selectedAccountId) {
      setSelectedAccount(null)
    }

    // commit writes the account's preferences synchronously, so they are cleared before the
    // removal event is posted.
    account.accountPreferences.edit().clear().commit()

    EventBus.getDefault().postSticky(AccountRemovedEvent())

    // Refresh the roots of the documents provider
    context.contentResolver.notifyChange(
        DocumentsContract.buildRootsUri(context.packageName + ".clouddocuments"), null
    )
  }

  @Synchronized
  fun selectAccount(accountId: AccountId) {
    // Skips the write and the event when the id is already selected.
    if (accountId != _selectedAccountId) {
      setSelectedAccount(accountId)
    } else {
      Timber.d("Account is already selected")
    }
  }

  /**
   * Each stored selection string is mapped by AccountIdOrEmpty, so an empty value arrives as
   * AccountId.EMPTY rather than as a wrapped empty string.
   */
  fun selectedAccountChangesFlow(): Flow<AccountId> =
      preferencesToRxJavaConverter.getStringPreferenceFlowable(preferences, SELECTED_ACCOUNT_KEY)
        .map(accountIdOrEmptyTransformer::invoke)
        .asFlow()

  @Synchronized
  fun setSelectedAccount(accountId: AccountId?) {
    val lastSelectedAccountId = _selectedAccountId
    _selectedAccountId = accountId

    if (accountId != null) {
      // apply writes in the background, but _selectedAccountId is already updated in memory for
      // the getters.
      preferences.edit().putString(SELECTED_ACCOUNT_KEY, _selectedAccountId!!.value).apply()
    } else {
      preferences.edit().remove(SELECTED_ACCOUNT_KEY).apply()
    }

    // Clearing to null posts no event; for example, changing the selection from A to B posts one
    // event, while selecting B again posts none.
    if (accountId != null && lastSelectedAccountId != accountId) {
      // _selectedAccountId is already non-null here, so the getter only looks up the map and does
      // not recurse back into this method.
      val selectedAccount = selectedAccount // Make sure we have an account selected
      val eventBus = EventBus.getDefault()
      eventBus.postSticky(AccountSelectedEvent())
    }
  }

  /**
   * Makes the account with this id the auto backup account. Returns false, and changes nothing,
   * when no such account is registered.
   */
  fun setAutobackupAccount(accountId: AccountId): Boolean {
    // Checks that the account is registered, which toggleAutobackupForAccount does not do itself.
    if (getAccount(accountId) == null) {
      return false
    }
    toggleAutobackupForAccount(accountId)
    return true
  }

  fun toggleAutobackupForAccount(accountId: AccountId?) {
    // Not synchronized and not validated; null clears both the field and the stored key.
    autobackupAccountId = accountId

    if (accountId != null) {
      preferences.edit().putString(AUTOBACKUP_ACCOUNT_KEY, autobackupAccountId!!.value).apply()
    } else {
      preferences.edit().remove(AUTOBACKUP_ACCOUNT_KEY).apply()
    }
  }
}
