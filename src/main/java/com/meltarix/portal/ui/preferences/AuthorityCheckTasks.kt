package com.meltarix.portal.ui.preferences

import android.Manifest.permission.READ_CALENDAR
import android.Manifest.permission.READ_CONTACTS
import android.Manifest.permission.WRITE_CALENDAR
import android.Manifest.permission.WRITE_CONTACTS
import android.accounts.Account
import android.content.Context
import android.content.pm.PackageManager
import android.os.IBinder
import androidx.core.content.ContextCompat
import com.meltarix.davsync.syncservice.SyncSetup
import com.meltarix.davsync.syncservice.utils.ServiceOperation
import com.meltarix.portal.authorities.AbstractAuthorityAsyncTask
import com.meltarix.portal.helper.Lazy

/**
 * What the account settings learn about the contacts sync of an account's sync account.
 */
enum class ContactsAuthorityCheckResult { SUCCESS_ACTIVE, SUCCESS_INACTIVE, FAIL_NOT_CARDDAV_SERVER, FAIL_ACTIVE_NO_PERMISSION }

/**
 * What the account settings learn about the calendar sync of an account's sync account.
 */
enum class CalendarAuthorityCheckResult { SUCCESS_ACTIVE, SUCCESS_INACTIVE, FAIL_NOT_CALDAV_SERVER, FAIL_ACTIVE_NO_PERMISSION }

/**
 * Reads on the bound sync setup service whether sync is on for the account. It stays null while
 * no service answered, that is when the account's server offers no such authority.
 */
private class SyncEnabledCheck(private val account: Lazy<Account>) : ServiceOperation<SyncSetup> {
    @Volatile
    var syncEnabled: Boolean? = null

    override fun executeOn(binder: IBinder) {
        syncEnabled = (binder as SyncSetup).isSyncEnabled(account.get())
    }
}

private fun Context.hasPermissions(vararg permissions: String) =
    permissions.all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }

/**
 * Checks the contacts authority given to execute and hands the result to onResult on the main
 * thread. Sync that is on while the contacts permissions are missing cannot run.
 */
class ContactsAuthorityCheckTask private constructor(
    context: Context,
    private val check: SyncEnabledCheck,
    private val onResult: (ContactsAuthorityCheckResult?) -> Unit,
) : AbstractAuthorityAsyncTask(context, check) {

    constructor(context: Context, account: Lazy<Account>, onResult: (ContactsAuthorityCheckResult?) -> Unit) :
        this(context, SyncEnabledCheck(account), onResult)

    override fun onPostExecute(result: Any?) {
        onResult(
            when (check.syncEnabled) {
                null -> ContactsAuthorityCheckResult.FAIL_NOT_CARDDAV_SERVER
                false -> ContactsAuthorityCheckResult.SUCCESS_INACTIVE
                true -> if (context.hasPermissions(READ_CONTACTS, WRITE_CONTACTS)) {
                    ContactsAuthorityCheckResult.SUCCESS_ACTIVE
                } else {
                    ContactsAuthorityCheckResult.FAIL_ACTIVE_NO_PERMISSION
                }
            }
        )
    }
}

/**
 * Calendar counterpart of [ContactsAuthorityCheckTask].
 */
class CalendarAuthorityCheckTask private constructor(
    context: Context,
    private val check: SyncEnabledCheck,
    private val onResult: (CalendarAuthorityCheckResult?) -> Unit,
) : AbstractAuthorityAsyncTask(context, check) {

    constructor(context: Context, account: Lazy<Account>, onResult: (CalendarAuthorityCheckResult?) -> Unit) :
        this(context, SyncEnabledCheck(account), onResult)

    override fun onPostExecute(result: Any?) {
        onResult(
            when (check.syncEnabled) {
                null -> CalendarAuthorityCheckResult.FAIL_NOT_CALDAV_SERVER
                false -> CalendarAuthorityCheckResult.SUCCESS_INACTIVE
                true -> if (context.hasPermissions(READ_CALENDAR, WRITE_CALENDAR)) {
                    CalendarAuthorityCheckResult.SUCCESS_ACTIVE
                } else {
                    CalendarAuthorityCheckResult.FAIL_ACTIVE_NO_PERMISSION
                }
            }
        )
    }
}
