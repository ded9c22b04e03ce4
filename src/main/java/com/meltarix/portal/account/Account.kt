/*
 * Holds one mail account's settings and state in memory and stores them as "<uuid>.<name>" keys in
 * the Preferences storage. Three constructors build an account: defaults with a random UUID,
 * values from an AccountDraft, or stored values loaded from Preferences. The injected
 * collaborators are ready before any constructor body runs. save writes the fields back under the
 * same keys. On an account's first save it also appends the UUID to the comma-separated
 * accountUuids list and picks the lowest free account number. Because the loading constructor
 * reads those keys back, renaming a key in one place means renaming it in the other. The euebrand
 * string drives every brand check, and through them the brand number, capabilities, default spam
 * mode, login host and contact-sync rule.
 */
package com.meltarix.portal.account

import android.content.Context
import android.net.Uri
import android.provider.ContactsContract
import com.meltarix.davsync.syncservice.carddav.ContactsWiper
import com.meltarix.davsync.syncservice.setup.BasicSyncSetup
import com.meltarix.portal.MailApplication
import com.meltarix.portal.android.lib.authenticator.oauth2client.JsonOAuth2ClientFactoryFactory
import com.meltarix.portal.android.lib.digitalstorage.DigitalStorage
import com.meltarix.portal.android.lib.digitalstorage.toStorageSize
import com.meltarix.portal.android.lib.moduleintegrator.host.model.Capability
import com.meltarix.portal.android.lib.string.StringUtils
import com.meltarix.portal.android.mail.account.AccountModule
import com.meltarix.portal.android.mail.account.data.AccountBrand
import com.meltarix.portal.android.mail.account.data.AccountDraft
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava
import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface
import com.meltarix.portal.android.mail.userinfo.UserInfoProvider
import com.meltarix.portal.android.mail.userinfo.model.UserInfo
import com.meltarix.portal.authentication.authenticator.OAuthCredentialStore
import com.meltarix.portal.core.restmail.MailAccountQuota
import com.meltarix.portal.core.restmail.SpamSetting.SpamMode
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.mail.R
import com.meltarix.portal.mail.maillist.helper.Utility
import com.meltarix.portal.notifications.NotificationSetting
import com.meltarix.portal.util.TestGroupHelper
import java.util.Arrays
import java.util.HashSet
import java.util.UUID
import javax.inject.Inject
import org.apache.commons.collections4.SetUtils
import timber.log.Timber
import com.meltarix.portal.android.mail.authentication.R as AuthenticationR

/**
 * Equality and hashing use only mUuid, so two instances loaded for the same stored account compare
 * equal even when their other fields differ.
 */
@Suppress("TooManyFunctions")
class Account : AccountInterfaceJava {

    @Inject
    lateinit var application: MailApplication

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var accountIdProvider: AccountIdProvider

    @Inject
    lateinit var countryOfResidenceProvider: CountryOfResidenceProvider

    @Inject
    lateinit var userInfoProvider: UserInfoProvider

    var mInboxFolderName: String? = "INBOX"
    var hasAndroidAccount = false

    /**
     * A val assigned last in each constructor. The loading constructor may create and persist a
     * new id when none is stored.
     */
    val accountId: Long
    @JvmField
    val mUuid: String

    /**
     * New accounts start at 180. Accounts loaded without a stored value get 30.
     */
    var mAutomaticCheckIntervalMinutes: Int = 0

    /**
     * Volatile, so a write is seen by other threads. The loading constructor turns a missing or
     * negative stored value into 25.
     */
    @Volatile
    var mDisplayCount: Int = 0

    /**
     * -1 marks an account that has never been saved. On the first save, save replaces it with the
     * lowest free number.
     */
    var mAccountNumber: Int = 0

    /**
     * Both are fixed by the constructors. New accounts get "INBOX" and 2; loaded ones use the
     * stored values, with defaults "INBOX" and 0.
     */
    val mAutoExpandFolderName: String?
    val mDeletePolicy: Int
    var isUsingPush: Boolean = false
    var isLoadExternalContentEnabled = true
    var isAlphabeticSortingEnabled = false
    var isCategoryNavigationExpanded = false
    var isSmartInboxFoldersCollapsed = false
    var isFirstLogin = true

    /**
     * Every constructor sets this, and save reads its name, so it is always set before a save. The
     * default is THREE_WAY when isWEBDE holds and TWO_WAY otherwise.
     */
    lateinit var spamSettingMode: SpamMode

    /**
     * The test groups of the account: loaded with it, and set from the PAC by MobileContextListener.
     */
    var testgroups: Set<String> = HashSet()

    /**
     * Refilled by initCapabilities, which each constructor calls after euebrand has its final
     * value.
     */
    override val capabilities: HashSet<Capability> = HashSet()

    /**
     * The stored flag only decides for brands outside the four checked in canUseContactSync(),
     * which ORs it with them.
     */
    var canUseContactSync = false

    /** The legacy REST store URI (rest://<legacy token>@<host>:<port>) that a legacy relogin renews. */
    var storeUri: String? = null
    /**
     * Its vibrate, pattern, times and ring fields are read and written inside synchronized blocks
     * on this object, both in save and in the constructors.
     */
    var mNotificationSetting = NotificationSetting()

    fun getNotificationSetting(): NotificationSetting = mNotificationSetting
    /**
     * The brand key that every is* check compares against. "unknown" matches none of them, so
     * brand gives 4 and capabilities include CLOUD.
     */
    var euebrand: String? = "unknown"
    var lastLoginFailed = false
    /**
     * While true, save returns without writing anything, so an account being deleted is not
     * written back.
     */
    var inDeleteProcess = false

    /**
     * Kotlin runs this init block before each secondary constructor body, so the constructors can
     * already use context and accountIdProvider.
     */
    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    var mLastNotifiedInternalDate: Long = 0
    var mLastTimeUserEnteredAccount: Long = 0
    /**
     * The explicit login name. save base64-encodes this value, not the email fallback that
     * loginName returns, and the loading constructor decodes it.
     */
    private var _loginName: String? = null
    var mLastAutomaticCheckTime: Long = 0

    var mLatestOldMessageSeenTime: Long = 0

    /**
     * The Preferences this account was built with or loaded from. mailaccountQuota reads from it,
     * while save and setMailQuota write to whichever instance is passed in.
     */
    val preferences: Preferences
    var mDraftsFolderName: String? = null
    var mSentFolderName: String? = null
    var mTrashFolderName: String? = null
    var mArchiveFolderName: String? = null
    var mSpamFolderName: String? = null
    var mOutboxFolderName: String? = null
    override var email: String? = null
    var signatureUse: Boolean = false
    override var signature: String? = null
    var spamSettingNextCheck: Long = 0
    /**
     * The storage keys are crossed: folderEtag is saved under "foldersEtag" and foldersEtag under
     * "smartfoldersEtag". The loading constructor reads them the same crossed way, so both sides
     * must change together.
     */
    var foldersEtag: String? = null
    var folderEtag: String? = null
    var foldersLanguage: String? = null

    /**
     * Saved under both "name.0" and "sendName", but loaded only from "sendName". The name property
     * returns it.
     */
    var sendName: String? = null
    var isTrackAndTraceActive = false

    var isOrdersCategoryActive = false
    var isSmartInboxNewsletterActive = false
    var isSocialMediaCategoryActive = false

    var isOneInboxActive = false
    var isOneInboxSpotLightExpandIconShown = false
    var isCategoryTeaserSpotlightShown = false
    var isOneInboxChosen = false
    var hasUsedOneInbox = false
    var lastTimeUserToggledOneInbox: Long = 0

    /** TCF consent string of the user */
    var tcString: String? = null

    /** Additional consent string of the user */
    var acString: String? = null

    /** Obfuscated user id used for in-app purchases */
    override var obfuscatedUserIdForIAP: String? = null

    /** PGP: set up on this device, its keys synced with the server, offered by the account's service */
    var isPgpEnabled = false
    var isPgpSyncEnabled = false
    var isPgpPossible = false

    /** marks if the accounts database was migrated to Room-DB or not*/
    var isDBMigratedToRoom = false

    /** Country of residence, resolved and cached on first access when not yet known */
    override var countryCodeIso: String? = null
        get() {
            // An empty value or "_" counts as unknown. In that case the provider is asked for this
            // UUID and its answer is cached in the field, so later reads skip the lookup unless
            // the value is again empty or "_".
            if (StringUtils.isEmpty(field) || field == "_") {
                field = countryOfResidenceProvider.getCountryOfResidenceBlocking(mUuid)
            }
            return field
        }

    var hasRecentlyUpselled = false

    /** Cached public ip address of the device */
    var publicIPAddress: String? = null

    /**
     * The first matching check wins: isEue gives 3, isMailcom 2, isWEBDE 1, isGMXNet 5, isGMXCom
     * 6. Any other or null euebrand gives 4.
     */
    override val brand: Int
        get() = if (isEue) {
            3
        } else if (isMailcom) {
            2
        } else if (isWEBDE) {
            1
        } else if (isGMXNet) {
            5
        } else if (isGMXCom) {
            6
        } else {
            4
        }

    override val loginName: String?
        get() = _loginName ?: email

    /** Sets the explicit login name, which [save] writes. */
    fun setLoginName(loginName: String?) {
        _loginName = loginName
    }

    override val name: String?
        get() = sendName

    /**
     * Return whether the user should be able to see Contact Sync option.
     *
     * @return true if and only if can use contact.
     */
    fun canUseContactSync(): Boolean {
        // The four brand checks always allow contact sync. For any other brand, the stored flag
        // decides.
        return isWEBDE || isGMXNet || isGMXCom || isMailcom || canUseContactSync
    }

    /** Calendar sync runs over the same DAV account as contact sync, so the same accounts may use it. */
    fun canUseCalendarSync(): Boolean = canUseContactSync()

    /** Whether the account belongs to a portal of the DACH countries (WEB.DE, GMX.net). */
    fun isDach(): Boolean = isWEBDE || isGMXNet

    /**
     * Falls back to "-NONE-", the same value the loading constructor uses when no spam folder is
     * stored.
     */
    override val spamFolderName: String
        get() = mSpamFolderName ?: "-NONE-"

    /**
     * Each read asks userInfoProvider again. Missing user info gives an empty string, and lastName
     * below behaves the same way.
     */
    override val firstName: String
        get() {
            val userInfo = userInfoProvider.getUserInfoBlocking(this)
            return userInfo?.firstName ?: ""
        }

    override val lastName: String
        get() {
            val userInfo: UserInfo? = userInfoProvider.getUserInfoBlocking(this)
            return userInfo?.lastName ?: ""
        }

    override val id: Long
        get() = accountId

    override val uuid: String
        get() = mUuid

    val contentUri: Uri
        get() = Uri.parse("content://accounts/$mUuid")

    /**
     * The hashed id of this account that its Mobsi profile holds. No Mobsi store is built (see the
     * README), so no account has a profile and the id is empty, as the trackers send it then.
     */
    val hashedAccountId: String
        get() = ""

    /**
     * Get the current quota
     *
     * @return The MailAccountQuota-Object
     */
    val mailaccountQuota: MailAccountQuota
        get() {
            // Each value comes from its own key, built by MailAccountQuota.toPreferenceKey from a
            // name and mUuid. A size never written reads as DigitalStorage.INFINITE, and a count
            // never written reads as Long.MAX_VALUE.
            val storage = preferences.storage
            val maxSize = storage.getLong(
                MailAccountQuota.toPreferenceKey("maxMailSizeBytes", mUuid),
                DigitalStorage.INFINITE
            ).toStorageSize()
            val maxMail = storage.getLong(
                MailAccountQuota.toPreferenceKey("currentMailCount", mUuid),
                Long.MAX_VALUE
            )
            val currentMail =
                storage.getLong(MailAccountQuota.toPreferenceKey("maxMailCount", mUuid), Long.MAX_VALUE)
            val currentSize = storage.getLong(
                MailAccountQuota.toPreferenceKey("currentSizeBytes", mUuid),
                DigitalStorage.INFINITE
            ).toStorageSize()
            val maxSizeBytes = storage.getLong(
                MailAccountQuota.toPreferenceKey("maxSizeBytes", mUuid),
                DigitalStorage.INFINITE
            ).toStorageSize()

            // The arguments are positional, so their order must match MailAccountQuota's
            // constructor parameters.
            return MailAccountQuota(maxSize, maxMail, currentMail, currentSize, maxSizeBytes)
        }

    override fun getAndroidAccount(): android.accounts.Account = getShallowAndroidAccount(context)

    /**
     * The system account of this account, built from the login name alone: whether the system
     * holds it is not checked.
     */
    fun getShallowAndroidAccount(context: Context): android.accounts.Account {
        // A local copy, so the brand 1 case can add a domain without changing the stored login
        // name.
        var loginName = loginName

        if (brand == 1 && loginName!!.indexOf('@') < 0) {
            loginName = "$loginName@web.de"
        }

        return android.accounts.Account(
            loginName,
            context.getString(R.string.account_type)
        )
    }

    /**
     * Creates the system account under the current name if it is missing, and switches its
     * contacts sync on or off.
     */
    fun initializeContactSync(context: Context, syncEnabled: Boolean) {
        // Looks up the system account by the shallow account's name through the module's system
        // account manager.
        val androidAccount = AccountModule.accountInjectionComponent.provideSystemAccountManager()
            .getAndroidAccount(getShallowAndroidAccount(context).name)
        // Set in memory only; a later save call persists it.
        hasAndroidAccount = true
        BasicSyncSetup(context, ContactsContract.AUTHORITY, ContactsWiper()).updateSyncEnabled(androidAccount, syncEnabled)
    }

    override fun getMobileContextEndpoint(): String {
        // A new factory chain is built on every call. It picks its OAuth2 client factory by
        // euebrand and returns that factory's context endpoint.
        return JsonOAuth2ClientFactoryFactory(OAuthCredentialStore(), context.resources)
            .oAuth2ClientFactory(euebrand).contextEndpoint()
    }

    override val oTTLoginUrl: String?
        get() {
            // A null euebrand, "eue" and any unmatched brand give null. The four listed brands map
            // to their login host string resources.
            return euebrand?.let {
                when (it) {
                    "gmxde" -> application.getString(AuthenticationR.string.GMX_login_host)
                    "gmxcom" -> application.getString(AuthenticationR.string.GMXCOM_login_host)
                    "webde" -> application.getString(AuthenticationR.string.WEBDE_login_host)
                    "mailcom" -> application.getString(AuthenticationR.string.MAILCOM_login_host)
                    else -> null
                }
            }
        }

    val testgroupString: String
        get() {
            // Groups pass through TestGroupHelper's filter and are then joined with commas. The
            // loading constructor splits the same stored string on commas.
            return TestGroupHelper.filterIncorrectGroupNames(testgroups).joinToString(",")
        }

    /**
     * Commits this account to the given Preferences.
     *
     * @param preferences Preferences to write this account to.
     * @param synchronously Whether or not to write the Account synchronously.
     */
    fun save(preferences: Preferences, synchronously: Boolean) {

        // Skips every write while the account is being deleted.
        if (inDeleteProcess) {
            return
        }

        val storage = preferences.storage
        val editor = Editor(storage)
        // The account counts as new when its UUID is not a substring of the stored accountUuids
        // list. Only a new account is numbered and appended here.
        if (!preferences.storage.getString(
                "accountUuids",
                ""
            ).contains(mUuid)
        ) {
            // this should only happen once when account gets added
            val accounts = preferences.accounts
            // Collects and sorts all existing account numbers so the loop can walk upward to the
            // first gap.
            val accountnumbers = IntArray(accounts.size)
            for (i in accounts.indices) {
                accountnumbers[i] = accounts[i].mAccountNumber
            }
            Arrays.sort(accountnumbers)
            for (accountnumber in accountnumbers) {
                // Stops at the first number more than one above the current value, which means the
                // next slot is free.
                if (accountnumber > mAccountNumber + 1) {
                    break
                }
                mAccountNumber = accountnumber
            }
            // Example: existing numbers 0, 1 and 3 with mAccountNumber -1. It becomes 0, then 1,
            // breaks at 3 because 3 > 2, and the increment gives 2. With no accounts it goes from
            // -1 straight to 0.
            mAccountNumber++
            val accountUuids = preferences.storage.getString("accountUuids", "")
            // The separating comma is added only when the list already has entries, so the first
            // account stores just its UUID.
            editor.putString(
                "accountUuids",
                "$accountUuids${if (accountUuids.isNotEmpty()) "," else ""}$mUuid"
            )
        }

        // Only the explicit _loginName is written, base64-encoded. The loading constructor decodes
        // this key.
        editor.putString("$mUuid.loginName", Utility.base64Encode(_loginName))
        editor.putInt("$mUuid.automaticCheckIntervalMinutes", mAutomaticCheckIntervalMinutes)
        editor.putInt("$mUuid.displayCount", mDisplayCount)
        editor.putLong("$mUuid.lastAutomaticCheckTime", mLastAutomaticCheckTime)
        editor.putLong("$mUuid.latestOldMessageSeenTime", mLatestOldMessageSeenTime)
        editor.putInt("$mUuid.deletePolicy", mDeletePolicy)
        editor.putString("$mUuid.inboxFolderName", mInboxFolderName)
        editor.putString("$mUuid.draftsFolderName", mDraftsFolderName)
        editor.putString("$mUuid.sentFolderName", mSentFolderName)
        editor.putString("$mUuid.trashFolderName", mTrashFolderName)
        editor.putString("$mUuid.archiveFolderName", mArchiveFolderName)
        editor.putString("$mUuid.spamFolderName", mSpamFolderName)
        editor.putString("$mUuid.outboxFolderName", mOutboxFolderName)
        editor.putString("$mUuid.autoExpandFolderName", mAutoExpandFolderName)
        editor.putString("$mUuid.foldersEtag", folderEtag)
        editor.putString("$mUuid.smartfoldersEtag", foldersEtag)
        editor.putString("$mUuid.foldersLanguage", foldersLanguage)
        editor.putInt("$mUuid.accountNumber", mAccountNumber)
        // chipColor and ledColor come from the primary color resource on each save, not from
        // account fields, and the loading constructor does not read them back.
        editor.putInt("$mUuid.chipColor", context.getColor(R.color.primary_color))
        editor.putLong("$mUuid.lastNotifiedInternalDate", mLastNotifiedInternalDate)
        editor.putLong("$mUuid.lastTimeUserEnteredAccount", mLastTimeUserEnteredAccount)

        // Each notification field is read in its own synchronized block on mNotificationSetting.
        editor.putBoolean("$mUuid.vibrate", synchronized(mNotificationSetting) { mNotificationSetting.mVibrate })
        editor.putInt("$mUuid.vibratePattern", synchronized(mNotificationSetting) { mNotificationSetting.mVibratePattern })
        editor.putInt("$mUuid.vibrateTimes", synchronized(mNotificationSetting) { mNotificationSetting.mVibrateTimes })
        editor.putBoolean("$mUuid.ring", synchronized(mNotificationSetting) { mNotificationSetting.mRing })
        editor.putString("$mUuid.ringtone", synchronized(mNotificationSetting) { mNotificationSetting.mRingtoneUri })
        editor.putInt("$mUuid.ledColor", context.resources.getColor(R.color.primary_color, context.theme))
        editor.putBoolean("$mUuid.notifyNewMail", mNotificationSetting.isMailNotificationEnabled)

        editor.putBoolean("$mUuid.canUseContactSync", canUseContactSync)
        editor.putString("$mUuid.storeUri", storeUri)
        // Stored by enum name. The loading constructor rebuilds it with SpamMode.valueOf, so
        // renaming an enum constant breaks loading of stored accounts.
        editor.putString("$mUuid.spamSettingMode", spamSettingMode.name)
        editor.putLong("$mUuid.spamSettingNextCheck", spamSettingNextCheck)

        editor.putBoolean("$mUuid.loadExternalContent", isLoadExternalContentEnabled)

        editor.putBoolean("$mUuid.account_rest_push", isUsingPush)

        editor.putBoolean("$mUuid.lastLoginFailed", lastLoginFailed)
        // A null or empty euebrand is not written, so any value stored earlier stays in place.
        if (!StringUtils.isEmpty(euebrand)) {
            editor.putString("$mUuid.euebrand", euebrand)
        }

        editor.putString("$mUuid.name.0", sendName)
        editor.putString("$mUuid.email.0", email)
        editor.putBoolean("$mUuid.signatureUse.0", signatureUse)
        editor.putString("$mUuid.signature.0", signature)
        editor.putString("$mUuid.sendName", sendName)
        editor.putBoolean("$mUuid.hasAndroidAccount", hasAndroidAccount)
        editor.putBoolean("$mUuid.isTrackAndTraceActive", isTrackAndTraceActive)

        editor.putBoolean("$mUuid.isOrdersCategoryActive", isOrdersCategoryActive)
        editor.putBoolean("$mUuid.isSmartInboxNewsletterActive", isSmartInboxNewsletterActive)
        editor.putBoolean("$mUuid.isSmartInboxSocialMediaActive", isSocialMediaCategoryActive)

        editor.putString("$mUuid.testGroup", testgroupString)

        editor.putBoolean("$mUuid.isAlphabeticSortingEnabled", isAlphabeticSortingEnabled)

        editor.putString("$mUuid.tcstring", tcString)
        editor.putString("$mUuid.acstring", acString)

        editor.putString("$mUuid.inAppPurchaseUserId", obfuscatedUserIdForIAP)

        editor.putBoolean("$mUuid.isOneInboxActive", isOneInboxActive)
        editor.putBoolean("$mUuid.isOneInboxExpandIconShown", isOneInboxSpotLightExpandIconShown)
        editor.putBoolean("$mUuid.categoryTeaserSpotlightShown", isCategoryTeaserSpotlightShown)
        editor.putBoolean("$mUuid.isOneInboxChosen", isOneInboxChosen)
        editor.putBoolean("$mUuid.hasUsedOneInbox", hasUsedOneInbox)
        editor.putLong("$mUuid.lastTimeUserToggledOneInbox", lastTimeUserToggledOneInbox)

        // Persisting idLong keeps the loading constructor from taking its -333 fallback path for
        // this account.
        editor.putLong("$mUuid.idLong", accountId)
        editor.putBoolean("$mUuid.isDatabaseMigrated", isDBMigratedToRoom)
        editor.putBoolean("$mUuid.pgpEnabled", isPgpEnabled)
        editor.putBoolean("$mUuid.pgpSyncEnabled", isPgpSyncEnabled)
        editor.putBoolean("$mUuid.pgpPossible", isPgpPossible)

        editor.putBoolean("$mUuid.isCategoryNavigationExpanded", isCategoryNavigationExpanded)
        editor.putBoolean("$mUuid.isSmartInboxFoldersCollapsed", isSmartInboxFoldersCollapsed)
        editor.putBoolean("$mUuid.isFirstLogin", isFirstLogin)
        editor.putString("$mUuid.publicIPAddress", publicIPAddress)

        // Both branches commit; the flag only decides whether the commit result is logged.
        if (synchronously) {
            val commitResult = editor.commit()
            Timber.d("Account synchronously saved? %s", commitResult)
        } else {
            editor.commit()
        }
    }

    override fun save(preferences: PreferencesInterface) {
        // Casts to Preferences, so any other PreferencesInterface implementation fails with a
        // ClassCastException. This path always takes the logging branch.
        save(preferences as Preferences, true)
    }

    /**
     * Set the current mail quota for querying
     *
     * @param preferences         Preferences which hold the quota
     * @param mailaccountQuota    New MailAccountQuota-Object
     */
    fun setMailQuota(preferences: Preferences, mailaccountQuota: MailAccountQuota) {
        // Writes the five quota values under the same keys that mailaccountQuota reads, converting
        // sizes with inBytes, and commits them once. The account's own fields are left unchanged.
        val storage = preferences.storage
        val editor = Editor(storage)
        editor.putLong(
            MailAccountQuota.toPreferenceKey("maxMailSizeBytes", mUuid),
            mailaccountQuota.maxMailSizeBytes.inBytes
        )
        editor.putLong(
            MailAccountQuota.toPreferenceKey("currentMailCount", mUuid),
            mailaccountQuota.currentMailCount
        )
        editor.putLong(
            MailAccountQuota.toPreferenceKey("maxMailCount", mUuid),
            mailaccountQuota.maxMailCount
        )
        editor.putLong(
            MailAccountQuota.toPreferenceKey("currentSizeBytes", mUuid),
            mailaccountQuota.currentSize.inBytes
        )
        editor.putLong(
            MailAccountQuota.toPreferenceKey("maxSizeBytes", mUuid),
            mailaccountQuota.maxSize.inBytes
        )
        editor.commit()
    }

    /**
     * Pairs the UUID with the numeric id. Both are fixed for the lifetime of the instance.
     */
    fun toAccountId(): AccountId {
        return AccountId(mUuid, accountId)
    }

    override fun hashCode(): Int {
        // Matches equals, which also compares only mUuid.
        return mUuid.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Requires an exact class match, so an instance of a subclass never equals an Account.
        if (other == null || javaClass != other.javaClass) {
            return false
        }
        val account = other as Account?
        return mUuid == account!!.mUuid
    }

    override fun toString(): String {
        // Shows the email when it is set; otherwise falls back to the default Object form.
        if (!StringUtils.isEmpty(email)) {
            return email!!
        }
        return super.toString()
    }

    fun initCapabilities() {
        // Clears first, so calling this again after euebrand changes leaves no stale CLOUD entry.
        // EUE accounts get only MAIL; all others get CLOUD and MAIL.
        capabilities.clear()
        if (!isEue) {
            capabilities.add(Capability.CLOUD)
        }
        capabilities.add(Capability.MAIL)
    }

    val isEue: Boolean
        get() {
            // Each is* check compares euebrand with one brand key. A null euebrand is logged as an
            // error and counts as false, so none of these checks throw.
            val euebrand = euebrand
            if (euebrand != null) {
                return "eue" == euebrand
            }
            Timber.e("euebrand is null")
            return false
        }

    val isGMXCom: Boolean
        get() {
            val euebrand = euebrand
            if (euebrand != null) {
                return "gmxcom" == euebrand
            }
            Timber.e("euebrand is null")
            return false
        }

    override val isGMXNet: Boolean
        get() {
            val euebrand = euebrand
            if (euebrand != null) {
                return "gmxde" == euebrand
            }
            Timber.e("euebrand is null")
            return false
        }

    val isMailcom: Boolean
        get() {
            val euebrand = euebrand
            if (euebrand != null) {
                return "mailcom" == euebrand
            }
            Timber.e("euebrand is null")
            return false
        }

    override val isWEBDE: Boolean
        get() {
            val euebrand = euebrand
            if (euebrand != null) {
                return "webde" == euebrand
            }
            Timber.e("euebrand is null")
            return false
        }

    /**
     * Constructor Creates local Account instance with a random UUID. It will be populated with
     * factory-default settings.
     */
    constructor() {
        preferences = ComponentProvider.getApplicationComponent().getPreferences()
        // Takes a fresh numeric id from the provider, based on the shared Preferences.
        accountId = accountIdProvider.getNextLongAccountId(preferences)
        mUuid = UUID.randomUUID().toString()
        mAutomaticCheckIntervalMinutes = 180
        mDisplayCount = 25
        // -1 marks the account as unnumbered until save assigns it a number.
        mAccountNumber = -1
        mAutoExpandFolderName = "INBOX"
        mInboxFolderName = "INBOX"
        mDeletePolicy = 2
        isUsingPush = false
        mLastNotifiedInternalDate = 0
        mLastTimeUserEnteredAccount = 0
        signatureUse = true
        // The signature starts as the default_signature string resource and is switched on.
        signature = context.getString(R.string.default_signature)
        mNotificationSetting = NotificationSetting()
        synchronized(mNotificationSetting) { mNotificationSetting.mVibrate = false }
        synchronized(mNotificationSetting) { mNotificationSetting.mVibratePattern = 0 }
        synchronized(mNotificationSetting) { mNotificationSetting.mVibrateTimes = 5 }
        synchronized(mNotificationSetting) { mNotificationSetting.mRing = true }
        mNotificationSetting.setRingtone("content://settings/system/notification_sound")
        mNotificationSetting.isMailNotificationEnabled = true
        // euebrand is still "unknown" here, so capabilities become CLOUD and MAIL and the spam
        // mode below becomes TWO_WAY.
        initCapabilities()
        spamSettingMode = if (isWEBDE) SpamMode.THREE_WAY else SpamMode.TWO_WAY
    }

    /** Constructor
     *
     * @param draft Draft for new account
     */
    constructor(draft: AccountDraft) {
        preferences = ComponentProvider.getApplicationComponent().getPreferences()
        accountId = accountIdProvider.getNextLongAccountId(preferences)
        // The UUID is taken from the draft instead of being generated.
        mUuid = draft.uuid
        mAutomaticCheckIntervalMinutes = 180
        mDisplayCount = 25
        mAccountNumber = -1
        mAutoExpandFolderName = "INBOX"
        mInboxFolderName = "INBOX"
        mDeletePolicy = 2
        isUsingPush = false
        mLastNotifiedInternalDate = 0
        mLastTimeUserEnteredAccount = 0
        signatureUse = true
        signature = context.getString(R.string.default_signature)
        mNotificationSetting = NotificationSetting()
        synchronized(mNotificationSetting) { mNotificationSetting.mVibrate = false }
        synchronized(mNotificationSetting) { mNotificationSetting.mVibratePattern = 0 }
        synchronized(mNotificationSetting) { mNotificationSetting.mVibrateTimes = 5 }
        synchronized(mNotificationSetting) { mNotificationSetting.mRing = true }
        mNotificationSetting.setRingtone("content://settings/system/notification_sound")
        mNotificationSetting.isMailNotificationEnabled = true

        // Both timestamps start at creation time, overriding the 0 assigned to
        // mLastNotifiedInternalDate above.
        mLastAutomaticCheckTime = System.currentTimeMillis()
        mLastNotifiedInternalDate = System.currentTimeMillis()
        isAlphabeticSortingEnabled = true

        // Special folder names start empty here, while the loading constructor defaults them to
        // names such as "Drafts". Only the outbox gets a localized resource name.
        mDraftsFolderName = ""
        mTrashFolderName = ""
        mSentFolderName = ""
        mArchiveFolderName = ""
        mSpamFolderName = ""
        mOutboxFolderName = context.getString(R.string.special_mailbox_name_outbox)

        val brand = draft.brand
        // Every brand except EUE is marked as having a system account.
        hasAndroidAccount = (brand != AccountBrand.EUE)

        email = draft.email
        _loginName = email
        // euebrand must be set before the spam mode and initCapabilities, because both read it
        // through the brand checks.
        euebrand = brand.value
        spamSettingMode = if (isWEBDE) SpamMode.THREE_WAY else SpamMode.TWO_WAY

        initCapabilities()

        // An account created from a draft always has contact sync allowed.
        canUseContactSync = true
    }

    /** Constructor
     *
     * Loads the account with the given UUID from the given Preferences.
     *
     * @param prefs Preferences holding the account
     * @param uuid UUID of the account
     */
    constructor(prefs: Preferences, uuid: String) {
        mUuid = uuid
        val storage = prefs.storage
        preferences = prefs
        // save stores the login name base64-encoded; a missing key passes null to base64Decode.
        _loginName = Utility.base64Decode(storage.getString("$uuid.loginName", null))
        // Defaults here differ from a new account: 30-minute checks instead of 180, and delete
        // policy 0 instead of 2.
        mAutomaticCheckIntervalMinutes = storage.getInt("$uuid.automaticCheckIntervalMinutes", 30)
        // A default of -1 lets both a missing value and a negative stored value end up as 25.
        mDisplayCount = storage.getInt("$uuid.displayCount", -1)
        if (mDisplayCount < 0) {
            mDisplayCount = 25
        }
        mLastAutomaticCheckTime = storage.getLong("$uuid.lastAutomaticCheckTime", 0)
        mLatestOldMessageSeenTime = storage.getLong("$uuid.latestOldMessageSeenTime", 0)
        mDeletePolicy = storage.getInt("$uuid.deletePolicy", 0)
        mInboxFolderName = storage.getString("$uuid.inboxFolderName", "INBOX")
        mDraftsFolderName = storage.getString("$uuid.draftsFolderName", "Drafts")
        mSentFolderName = storage.getString("$uuid.sentFolderName", "Sent")
        mTrashFolderName = storage.getString("$uuid.trashFolderName", "Trash")
        mArchiveFolderName = storage.getString("$uuid.archiveFolderName", "Archive")
        mSpamFolderName = storage.getString("$uuid.spamFolderName", "-NONE-")
        mOutboxFolderName = storage.getString("$uuid.outboxFolderName", "Outbox")
        isUsingPush = storage.getBoolean("$uuid.account_rest_push", false)

        mLastNotifiedInternalDate = storage.getLong("$uuid.lastNotifiedInternalDate", 0)
        mLastTimeUserEnteredAccount = storage.getLong("$uuid.lastTimeUserEnteredAccount", 0)
        email = storage.getString("$uuid.email.0", null)
        signatureUse = storage.getBoolean("$uuid.signatureUse.0", true)
        signature = storage.getString("$uuid.signature.0", null)
        canUseContactSync = storage.getBoolean("$uuid.canUseContactSync", false)
        storeUri = storage.getString("$uuid.storeUri", null)
        spamSettingNextCheck = storage.getLong("$uuid.spamSettingNextCheck", 0)
        mAutoExpandFolderName = storage.getString("$uuid.autoExpandFolderName", "INBOX")
        // A missing account number reads as 0.
        mAccountNumber = storage.getInt("$uuid.accountNumber", 0)
        val vibrate = storage.getBoolean("$uuid.vibrate", false)
        synchronized(mNotificationSetting) { mNotificationSetting.mVibrate = vibrate }
        val vibratePattern = storage.getInt("$uuid.vibratePattern", 0)
        synchronized(mNotificationSetting) { mNotificationSetting.mVibratePattern = vibratePattern }
        val vibrateTimes = storage.getInt("$uuid.vibrateTimes", 5)
        synchronized(mNotificationSetting) { mNotificationSetting.mVibrateTimes = vibrateTimes }
        val ring = storage.getBoolean("$uuid.ring", true)
        synchronized(mNotificationSetting) { mNotificationSetting.mRing = ring }
        mNotificationSetting.setRingtone(
            storage.getString(
                "$uuid.ringtone",
                "content://settings/system/notification_sound"
            )
        )
        mNotificationSetting.isMailNotificationEnabled = storage.getBoolean("$uuid.notifyNewMail", true)

        isLoadExternalContentEnabled = storage.getBoolean("$uuid.loadExternalContent", true)
        lastLoginFailed = storage.getBoolean("$uuid.lastLoginFailed", false)
        // Loaded before the spam mode, whose default depends on isWEBDE. A stored mode name that
        // matches no enum constant makes SpamMode.valueOf throw IllegalArgumentException.
        euebrand = storage.getString("$uuid.euebrand", "unknown")
        spamSettingMode = SpamMode.valueOf(
            storage.getString(
                "$uuid.spamSettingMode",
                if (isWEBDE) SpamMode.THREE_WAY.name else SpamMode.TWO_WAY.name
            )
        )

        folderEtag = storage.getString("$uuid.foldersEtag", null)
        foldersEtag = storage.getString("$uuid.smartfoldersEtag", null)
        foldersLanguage = storage.getString("$uuid.foldersLanguage", null)

        sendName = storage.getString("$uuid.sendName", "")

        hasAndroidAccount = storage.getBoolean("$uuid.hasAndroidAccount", false)
        isTrackAndTraceActive = storage.getBoolean("$uuid.isTrackAndTraceActive", false)
        isOrdersCategoryActive = storage.getBoolean("$uuid.isOrdersCategoryActive", false)
        isSmartInboxNewsletterActive = storage.getBoolean("$uuid.isSmartInboxNewsletterActive", false)
        isSocialMediaCategoryActive = storage.getBoolean("$uuid.isSmartInboxSocialMediaActive", false)

        isOneInboxActive = storage.getBoolean("$uuid.isOneInboxActive", false)
        isOneInboxSpotLightExpandIconShown = storage.getBoolean("$uuid.isOneInboxExpandIconShown", false)
        isCategoryTeaserSpotlightShown = storage.getBoolean("$uuid.categoryTeaserSpotlightShown", false)
        // A stored chosen flag only counts while One Inbox is active; an inactive account always
        // loads as not chosen.
        isOneInboxChosen = (isOneInboxActive && storage.getBoolean("$uuid.isOneInboxChosen", false))
        hasUsedOneInbox = storage.getBoolean("$uuid.hasUsedOneInbox", false)
        // Defaults to -1 when nothing is stored, whereas new accounts start at 0.
        lastTimeUserToggledOneInbox = storage.getLong("$uuid.lastTimeUserToggledOneInbox", -1)

        isCategoryNavigationExpanded = storage.getBoolean("$uuid.isCategoryNavigationExpanded", false)
        isSmartInboxFoldersCollapsed = storage.getBoolean("$uuid.isSmartInboxFoldersCollapsed", false)

        val testgroupString = storage.getString("$uuid.testGroup", "")
        // Splitting "a,b" gives the set {a, b}, and an empty stored value gives a set holding one
        // empty string. Any exception falls back to an empty set.
        testgroups = try {
            HashSet(
                testgroupString.split(",").toTypedArray().toList()
            )
        } catch (e: Exception) {
            Timber.e(e, "Error while loading test groups")
            SetUtils.emptySet()
        }

        // Keys from here on are built with mUuid, which holds the same value as uuid.
        isAlphabeticSortingEnabled = storage.getBoolean("$mUuid.isAlphabeticSortingEnabled", false)

        tcString = storage.getString("$mUuid.tcstring", "")
        acString = storage.getString("$mUuid.acstring", "")

        obfuscatedUserIdForIAP = storage.getString("$mUuid.inAppPurchaseUserId", "")

        isDBMigratedToRoom = storage.getBoolean("$mUuid.isDatabaseMigrated", false)
        isPgpEnabled = storage.getBoolean("$mUuid.pgpEnabled", false)
        isPgpSyncEnabled = storage.getBoolean("$mUuid.pgpSyncEnabled", false)
        isPgpPossible = storage.getBoolean("$mUuid.pgpPossible", false)

        isFirstLogin = storage.getBoolean("$mUuid.isFirstLogin", true)

        publicIPAddress = storage.getString("$mUuid.publicIPAddress", null)

        // -333 marks an account without a stored id
        var accountId = preferences.storage.getLong("$mUuid.idLong", -333)
        if (accountId == -333L) {
            preferences.getAccount(mUuid)?.let {
                accountId = it.accountId
            }
            if (accountId == -333L) {
                accountId = accountIdProvider.getNextLongAccountId(preferences)
            }

            val accountEditor = Editor(preferences.storage)
            accountEditor.putLong("$mUuid.idLong", accountId)
            accountEditor.commit()
        }
        // accountId is a val, so it is assigned exactly once, after the fallback steps.
        this.accountId = accountId

        // Capabilities are derived from the euebrand just loaded.
        initCapabilities()
    }
}
