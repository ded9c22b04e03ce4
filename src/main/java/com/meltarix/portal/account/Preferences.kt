/*
 * Keeps an in-memory, ordered registry of mail accounts, built from a comma-separated uuid list
 * held in a Storage shared per application context, and publishes that list through a StateFlow.
 * Construction picks or creates the Storage and loads the accounts at once. Most lookups go
 * through getAvailableAccounts, which skips accounts flagged inDeleteProcess. Deleting an account
 * recomputes the last-used, last-entered and default account keys, drops the account from memory
 * and publishes the new list. It then erases the account's stored preferences and, if no remaining
 * account shares its login, the Android system account. Most public methods lock on the instance.
 */
package com.meltarix.portal.account

import android.accounts.AccountManager
import com.meltarix.portal.MailApplication
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava
import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface
import com.meltarix.portal.android.mail.account.manager.AccountListState
import com.meltarix.portal.android.mail.account.manager.delete
import com.meltarix.portal.injection.ComponentProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashSet
import java.util.concurrent.ConcurrentHashMap

/**
 * Accessor to the preferences of the accounts.
 */
class Preferences(
    val context: MailApplication,
) : PreferencesInterface {

    /**
     * Null means the registry is not loaded yet; ensureAccountsLoaded fills this map and
     * accountsInOrder together, so both are non-null or both null.
     */
    private var accountsMap: HashMap<String, Account>? = null
    /**
     * Order follows the stored uuid list, then any accounts added through addNewAccount, which go
     * at the end.
     */
    private var accountsInOrder: LinkedHashSet<Account>? = null
    val storage: Storage
    /**
     * Declared before the init block, so it already exists when init calls ensureAccountsLoaded
     * and that publishes the first list.
     */
    private val _accountsFlow = MutableStateFlow<List<Account>>(emptyList())
    private val accountsFlow = _accountsFlow.asStateFlow()

    fun deleteAccount(account: Account) {
        synchronized(this) {
            // The old state is built while the account is still in accountsInOrder; -333L is the
            // same unset value that getLastEnteredAccountId falls back to.
            val old = AccountListState.from(
                getLastUsedAccountId(-333L),
                getLastEnteredAccountId(),
                getDefaultAccount()?.let { AccountId(it.uuid, it.accountId) },
                accountsInOrder,
            )
            val new =
                old?.delete(AccountId(account.uuid, account.accountId))

            accountsMap?.remove(account.uuid)
            accountsInOrder?.remove(account)

            // A null result clears all three keys, so the next getDefaultAccount falls back to the
            // first available account.
            if (new == null) {
                Editor(storage)
                    .remove(LAST_USED_ACCOUNT_ID_KEY)
                    .remove(LAST_ENTERED_ACCOUNT_ID_KEY)
                    .remove(DEFAULT_ACCOUNT_KEY)
                    .commit()
            } else {
                Editor(storage)
                    .putLong(LAST_USED_ACCOUNT_ID_KEY, new.lastUsedAccountId)
                    .putLong(LAST_ENTERED_ACCOUNT_ID_KEY, new.lastEnteredAccountId)
                    .putString(DEFAULT_ACCOUNT_KEY, new.defaultAccountId.uuid)
                    .commit()
            }

            // Subscribers see the shorter list before storage cleanup runs, and the cleanup still
            // runs under the same lock.
            notifyAccountListChanged()
            deleteAccountData(account)
        }
    }

    fun deleteAccountData(account: Account) {
        val accountUuidsString = storage.getString("accountUuids", "").orEmpty()
        // Example: "a,b,c" without b becomes "a,c"; an empty stored string splits to one empty
        // entry and stays empty.
        val newAccountUuidsString = accountUuidsString
            .split(",")
            .filter { it != account.uuid }
            .joinToString(",")
        Editor(storage).putString("accountUuids", newAccountUuidsString).commit()

        // Remove every stored preference whose key starts with the account uuid
        val uuidPrefix = account.uuid
        // The working storage starts as a copy of the current storage, and the DB and changed-key
        // list are set beside it, so keyChange during the loop sees them.
        val newStorage = ConcurrentHashMap<String, String>()
        newStorage.putAll(storage.getStorage())
        storage.workingStorage.set(newStorage)

        val db = Storage.openDB()
        storage.workingDB.set(db)
        val changedKeys = ArrayList<String>()
        storage.workingChangedKeys.set(changedKeys)

        try {
            // Deletes every row whose primkey begins with the uuid, the same prefix rule the
            // in-memory loop below applies.
            db.delete(
                "preferences_storage",
                "primkey LIKE ?",
                arrayOf("$uuidPrefix%"),
            )
            // ConcurrentHashMap iteration tolerates removals made during the loop, so keys can be
            // dropped while walking them.
            for (key in storage.workingStorage.get().keys) {
                if (key.startsWith(uuidPrefix)) {
                    storage.workingStorage.get().remove(key)
                    storage.keyChange(key)
                }
            }
        } finally {
            // Runs even when the delete throws, so the working slots are cleared and the database
            // is closed.
            storage.workingDB.remove()
            storage.workingStorage.remove()
            storage.workingChangedKeys.remove()
            db.close()
        }

        // Delegate data cleanup
        // brand 1 login names may lack the domain part
        val login = if (account.brand == 1 &&
            account.loginName!!.indexOf('@') < 0
        ) {
            // Example: a brand 1 login of "jdoe" gets the fixed domain appended before the lookup;
            // other logins are used as stored, and a null loginName throws here.
            account.loginName + "@web.de"
        } else {
            account.loginName!!
        }
        // When called from deleteAccount, the account is already gone from the map, so a match can
        // only be another account with the same login or email.
        if (null == getAccountByName(null, login)) { // all accounts with this login name deleted
            val accountManager = AccountManager.get(context)
            val androidAccount = account.androidAccount
            accountManager.removeAccount(androidAccount, null, null)
        }
        // end Delegate data cleanup
    }

    /**
     * Loads only once; a missing or empty uuid list leaves an empty registry but still publishes
     * it.
     */
    fun ensureAccountsLoaded() {
        if (accountsMap == null) {
            accountsMap = HashMap()
            accountsInOrder = LinkedHashSet()
            val accountUuids = storage.getString("accountUuids", null)
            if (accountUuids != null && accountUuids.isNotEmpty()) {
                for (accountUuid in accountUuids.split(",").toTypedArray()) {
                    val account = Account(this, accountUuid)
                    accountsInOrder!!.add(account)
                    accountsMap!![account.uuid] = account
                }
            }
            notifyAccountListChanged()
        }
    }

    fun notifyAccountListChanged() {
        _accountsFlow.value = accountsInOrder?.toList() ?: emptyList()
    }

    /**
     * Returns the account that corresponds to the given accountId, if none is found then null
     */
    @Synchronized
    override fun getAccount(id: Long): Account? {
        if (id == -100L) {
            return null // reserved id that never maps to an account
        }
        ensureAccountsLoaded()
        // Linear search, so an account that is being deleted is never returned even if its id
        // matches.
        return getAvailableAccounts().firstOrNull { it.accountId == id }
    }

    override fun getAccountByAndroidAccount(androidAccount: android.accounts.Account): Account? {
        synchronized(this) {
            return getAvailableAccounts().find { _account: Account ->
                androidAccount == _account.androidAccount
            }
        }
    }

    /**
     * @param currentAccount (if not null this method will try to return this account if it matches)
     */
    fun getAccountByName(currentAccount: Account?, mailAddressOrLoginName: String): Account? {
        synchronized(this) {
            // currentAccount is returned on a login or email match without checking
            // inDeleteProcess.
            if (currentAccount?.run {
                    mailAddressOrLoginName == loginName ||
                            mailAddressOrLoginName == this.email
                } == true
            ) {
                return currentAccount
            }
            return getAccountByName(mailAddressOrLoginName)
        }
    }

    /**
     * @return the account matching the mailAddressOrLoginName
     */
    override fun getAccountByName(mailAddressOrLoginName: String): Account? {
        synchronized(this) {
            // Returns the first match in registry order, testing login name before email for each
            // account.
            return getAvailableAccounts().find { _account ->
                mailAddressOrLoginName == _account.loginName ||
                        mailAddressOrLoginName == _account.email
            }
        }
    }

    override fun getAccounts(): Array<Account> {
        ensureAccountsLoaded()
        // Returns a new array each call, so callers cannot change the registry through it.
        return accountsInOrder!!.toTypedArray()
    }

    override fun getAccountsFlow(): StateFlow<List<Account>> {
        return accountsFlow
    }

    @Synchronized
    fun getAvailableAccounts(): ArrayList<Account> {
        // The size is only a capacity hint; the map is non-null here because init has already
        // loaded the registry.
        val candidates = ArrayList<Account>(accountsMap!!.size)
        for (acct in getAccounts()) {
            if (!acct.inDeleteProcess) {
                candidates.add(acct)
            }
        }
        return candidates
    }

    /**
     * @return Account, null if there are no available account
     */
    @Synchronized
    fun getDefaultAccount(): Account? {
        ensureAccountsLoaded()
        val defaultAccountUuid = storage.getString(DEFAULT_ACCOUNT_KEY, null)
        // A missing key yields a null uuid and so a null lookup; a stored uuid still resolves even
        // if that account is in delete process.
        var newDefaultAccount = accountsMap!![defaultAccountUuid]
        if (newDefaultAccount == null) {
            val candidates = getAvailableAccounts()
            if (candidates.isNotEmpty()) {
                newDefaultAccount = candidates.iterator().next()
            }
        }
        return newDefaultAccount
    }

    /** Property form of [getAvailableAccounts], which many callers read. */
    val availableAccounts: ArrayList<Account>
        /**
         * The JVM getter name avoids a clash with the existing getAvailableAccounts method.
         */
        @JvmName("availableAccounts") get() = getAvailableAccounts()

    /** Property form of [getDefaultAccount], which many callers read. */
    val defaultAccount: Account?
        @JvmName("defaultAccount") get() = getDefaultAccount()

    override fun getDefaultAccountInterfaceModel(): Account? {
        return getDefaultAccount()
    }

    override fun getLastEnteredAccountId(): Long {
        // -333L is returned when no value has been stored.
        return storage.getLong(LAST_ENTERED_ACCOUNT_ID_KEY, -333L)
    }

    val lastEnteredAccountUuid: String
        get() {
            // Falls back to a fixed placeholder string when the id matches no available account.
            return (getAccount(getLastEnteredAccountId()))?.uuid ?: "missingAccountUuid"
        }

    override fun getLastUsedAccountId(defValue: Long): Long {
        return storage.getLong(LAST_USED_ACCOUNT_ID_KEY, defValue)
    }

    override fun setLastUsedAccountId(lastUsedAccountId: Long) {
        // The two sentinel ids are reported as a handled crash, but the value is still written
        // below.
        if (lastUsedAccountId == -333L || lastUsedAccountId == -1L) {
            // reported as handled crash, the id is stored anyway
            val exception = IllegalArgumentException(
                "Only valid accountId should be set as last used account id!! Current value is: $lastUsedAccountId"
            )
            ComponentProvider.getApplicationComponent().getCrashManager()
                .submitHandledCrash(exception, null, 1.0f)
        }

        Timber.d("setLastUsedAccountId %s", lastUsedAccountId)
        getAccount(lastUsedAccountId)
        Editor(storage)
            .putLong(LAST_USED_ACCOUNT_ID_KEY, lastUsedAccountId)
            .commit()

        // Only positive ids update the last-entered key, so 0, -1 and -333 leave it unchanged.
        if (lastUsedAccountId > 0) {
            Editor(storage)
                .putLong(LAST_ENTERED_ACCOUNT_ID_KEY, lastUsedAccountId)
                .commit()
        }
    }

    /** The key-value store of the app's own settings (the debug switches among them). */
    fun getPreferences(): Storage = storage

    @Synchronized
    override fun getAccount(accountUuid: String?): Account? {
        ensureAccountsLoaded()
        return accountsMap!![accountUuid]
    }

    override fun addNewAccount(account: AccountInterfaceJava) {
        // Any other AccountInterfaceJava implementation throws ClassCastException here.
        val acc = account as Account

        synchronized(this) {
            ensureAccountsLoaded()

            // Changes only the in-memory registry and the flow; the stored accountUuids string is
            // not updated here.
            accountsInOrder!!.add(acc)
            accountsMap!![acc.uuid] = acc
            notifyAccountListChanged()
        }
    }

    /**
     * Casts to Account, so other implementations throw, then runs the full locked deletion.
     */
    override fun deleteAccount(accountInterfaceModel: AccountInterfaceJava) {
        deleteAccount(accountInterfaceModel as Account)
    }

    companion object {
        private const val LAST_USED_ACCOUNT_ID_KEY = "lastUsedAccountId"
        private const val LAST_ENTERED_ACCOUNT_ID_KEY = "lastEnteredAccountId"
        private const val DEFAULT_ACCOUNT_KEY = "defaultAccountUuid"
    }

    /**
     * Two concurrent constructions for one context end up with the same Storage, because
     * putIfAbsent keeps whichever was stored first.
     */
    init {
        val storages = Storage.storages
        var storage = storages[context]
        if (storage != null) {
            Timber.d("Returning already existing Storage")
            this.storage = storage
        } else {
            Timber.d("Creating provisional storage")
            storage = Storage()
            val oldStorage = storages.putIfAbsent(context, storage)
            if (oldStorage != null) {
                Timber.d("Another thread beat us to creating the Storage, returning that one")
                this.storage = oldStorage
            } else {
                this.storage = storage
            }
        }
        ensureAccountsLoaded()
    }
}
