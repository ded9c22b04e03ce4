package com.meltarix.portal.android.onlinestorage.account

import android.accounts.Account
import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences

import com.meltarix.portal.android.lib.brand.BrandHelper
import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.RestFSClient
import com.meltarix.portal.android.onlinestorage.restfsrepository.FullRestFSClientImpl
import com.meltarix.portal.android.onlinestorage.utils.UserAccountInfoManager

/**
 * This is the account information that Onlinestorage module needs.
 *
 * @property context The context.
 * @property accountId The account id.
 * @property hostAccount The host account related to current online storage account.
 * @property smartDriveCommunicatorProvider Provides access to [SmartDriveCommunicator] instance.
 */
class OnlineStorageAccount(
    private val context: Context,
    val accountId: AccountId,
    val hostAccount: HostAccount,
    private val smartDriveCommunicatorProvider: SmartDriveCommunicatorProvider
) {

    /**
     * Lazy, so the file opens on first use. The name is the account id's string form plus
     * "_PREFERENCES", giving each account its own file.
     */
    internal val preferences: SharedPreferences by lazy {
        context.getSharedPreferences("$accountId$PREFERENCES_SUFFIX", MODE_PRIVATE)
    }

    /**
     * The app brand comes from the package name, so it is fixed per install. The account brand
     * comes from the host account.
     */
    internal val moduleAccountCapabilities: ModuleAccountCapabilities by lazy {
        ModuleAccountCapabilities(hostAccount.brand, BrandHelper.detectBrand(context.packageName))
    }

    /**
     * The [UserAccountInfoManager] for this account.
     */
    val userAccountInfoManager: UserAccountInfoManager by lazy {
        UserAccountInfoManager(context, this)
    }

    /**
     * The [RestFSClient] for this account.
     */
    val restFsClient: RestFSClient by lazy {
        // Creating the client also creates smartDriveCommunicator if it does not exist yet.
        FullRestFSClientImpl(smartDriveCommunicator)
    }

    /**
     * The users full name. Will be built from first and last name, but some, or even both might be empty
     *
     * @return The full name of the user.
     */
    val fullName: String
        get() {
            var name = hostAccount.firstName
            if (name.isNotEmpty()) {
                name = "$name "
            }

            val lastName = hostAccount.lastName
            if (lastName.isNotEmpty()) {
                name = "$name$lastName"
            }

            // For example, first "Ann" and last "" gives "Ann " and then "Ann". Both empty gives "".
            // Trimming drops spaces and control characters at either end.
            return name.trim { it <= ' ' }
        }

    /**
     * The users login name.
     *
     * @return The users loginName.
     */
    val loginName: String
        get() = hostAccount.loginName.orEmpty()

    /**
     * @return the universal brand identifier of the app itself.
     */
    /**
     * The id the in-app purchase library knows this account by, as ObfuscatedIapUserIdWorker
     * stored it; null until it was fetched.
     */
    val obfuscatedIapUserId: String?
        get() = preferences.getString("OBFUSCATED_IAP_USER_ID", null)

    fun toHostAccount(): HostAccount = hostAccount

    /**
     * Remembers that the storage increase for this account went through.
     */
    fun setIncreaseQuotaCallDone() {
        preferences.edit().putBoolean("INCREASE_QUOTA_CALL_DONE", true).apply()
    }

    fun getAppBrand(): Int = moduleAccountCapabilities.appBrand

    fun isAppBrandMatchingBrand(brand: Int): Boolean {
        return BrandHelper.isAppBrandMatchingBrand(brand, getAppBrand())
    }

    /**
     * Returns online storage preferences related to current account.
     *
     * @return The online storage preferences.
     */
    val accountPreferences: SharedPreferences
        get() = preferences

    /**
     * Checks whether an upsell is enabled for account or not.
     *
     * @return True if an upsell is enabled for account, false otherwise.
     */
    fun isUpsellEnabledForAccount(): Boolean = moduleAccountCapabilities.upsellEnabled()

    /**
     * Intended to access the [SmartDriveCommunicator] created by [smartDriveCommunicatorProvider].
     *
     * @return Returns the cached instance of [SmartDriveCommunicator] if it is already created otherwise construct
     * a new instance.
     */
    val smartDriveCommunicator: SmartDriveCommunicator
        get() = synchronized(smartDriveCommunicatorProvider) {
            // The lock is on the provider, so concurrent callers build at most one communicator.
            // Every account sharing that provider then sees the same cached instance.
            smartDriveCommunicatorProvider.smartDriveCommunicator ?: run {
                // The context class is recorded before construction, so a crash report shows which
                // kind of context was used.
                CrashInfo.addBreadcrumb(
                    GenericBreadcrumb("Context of: ${smartDriveCommunicatorProvider.context.javaClass}", "context")
                )
                try {
                    val androidAccount: Account = smartDriveCommunicatorProvider.hostAccount.androidAccount
                    SmartDriveCommunicator(
                        smartDriveCommunicatorProvider.context,
                        smartDriveCommunicatorProvider.accountId,
                        androidAccount,
                        smartDriveCommunicatorProvider.hostAccount.mobileContextEndpoint,
                        smartDriveCommunicatorProvider.backoff,
                        smartDriveCommunicatorProvider.okHttpClient
                    ).also { smartDriveCommunicatorProvider.smartDriveCommunicator = it }
                } catch (exception: Exception) {
                    // The failure is reported, then rethrown so the caller still fails. Nothing is
                    // cached, so the next access tries again.
                    CrashInfo.submitHandledCrash(exception)
                    throw exception
                }
            }
        }

    /**
     * Identity is the account id alone. Two instances with different host accounts or providers
     * are still equal.
     */
    override fun equals(other: Any?) =
        when {
            this === other -> true
            // A subclass instance never equals an OnlineStorageAccount, even with the same id.
            other == null || javaClass != other.javaClass -> false
            else -> {
                val that = other as OnlineStorageAccount
                accountId == that.accountId
            }
        }

    /**
     * Based on accountId only, to match equals.
     */
    override fun hashCode() = accountId.hashCode()

    /**
     * The login name appears in the text, so logging this object logs it too.
     */
    override fun toString(): String = "OnlineStorageAccount(accountId=$accountId, loginName='$loginName')"

    companion object {
        private const val PREFERENCES_SUFFIX = "_PREFERENCES"
    }
}
