/*
 * Reads and writes an account's smart inbox permissions over the permissions REST service, reached
 * through that account's MailCommunicator. getPermissions defers the blocking load to subscription
 * through PermissionsLoader. PermissionsFlatMapper and PermissionsObservableMapper then turn the
 * result into one PermissionData per entry by calling back into localizePermissions. Both network
 * methods look up the PermissionsRestInterface service, run a blocking call, and rethrow any
 * RequestException in the form NetworkCommandHelper converts it to. Writes send the status by enum
 * name, the same form localizePermissions reads it in.
 */
package com.meltarix.portal.ui.smartinbox

import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException
import com.meltarix.portal.android.mail.commons.smartinbox.PermissionType
import com.meltarix.portal.android.mail.mailsync.exception.NetworkCommandHelper
import com.meltarix.portal.android.mail.mailsync.exception.QueueException
import com.meltarix.portal.authentication.network.ServiceNotInitializedException
import com.meltarix.portal.network.MailCommunicator
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.network.interfaces.PermissionsRestInterface
import com.meltarix.portal.permissions.api.model.Permission
import com.meltarix.portal.permissions.api.model.Permissions

import io.reactivex.Observable
import io.reactivex.Single
import java.net.HttpURLConnection
import java.sql.Date
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class SmartInboxPermissionNetworkHandler(
    private val mailCommunicatorProvider: MailCommunicatorProvider
) {
    /**
     * Loads the account's smart inbox permissions when subscribed, and emits each one as the app
     * holds it.
     */
    fun getPermissions(accountUUID: String): Observable<PermissionData> =
        Single.create(PermissionsLoader(this, accountUUID))
            .flatMapObservable(PermissionsFlatMapper(PermissionsObservableMapper(this)))

    /**
     * The server's permission as the app holds it. The status is read by name, as
     * setPermissionForAccount sends it; an unknown one counts as UNKNOWN, and a missing version
     * falls back to the type's local one.
     */
    fun localizePermissions(permission: Permission): PermissionData {
        // first throws NoSuchElementException when no type has the server's JSON form; inside
        // getPermissions this ends the stream with that error.
        val type = PermissionType.entries.first { it.jsonRepresentation == permission.permissionType }
        val status = PermissionStatus.entries.firstOrNull { it.name == permission.status } ?: PermissionStatus.UNKNOWN
        return PermissionData(status, type, permission.version ?: type.localVersion)
    }

    @Throws(AccountUnavailableException::class, QueueException::class, CommandException::class)
    fun loadPermissionsForAccount(accountUUID: String, joinedPermissionTypes: String): Permissions {
        try {
            val mailCommunicator = mailCommunicatorProvider.getMailCommunicator(accountUUID)

            // Without a registered permissions service, the load fails before any request is sent.
            val service = mailCommunicator.services[PermissionsRestInterface::class.java]
                ?: throw ServiceNotInitializedException(PermissionsRestInterface::class.java)
            // Blocks the calling thread until the server answers; because PermissionsLoader runs
            // this on subscribe, the subscribing scheduler decides which thread waits.
            val response = mailCommunicator.executeNetworkCallableBlocking(
                { (service.instance as PermissionsRestInterface).getPermissionsForAccount(it, joinedPermissionTypes) },
                PermissionsRestInterface::class.java,
                service.oAuthScopeProvider
            )

            // A successful response returns its body, or fails with CommandException when the body
            // is absent, and a 404 returns an empty Permissions. Any other code, for example 500,
            // throws a RequestException naming the requested types, which the catch below
            // converts.
            return if (response.isSuccessful) {
                response.body() ?: throw CommandException("No response body found")
            } else if (response.code() == HttpURLConnection.HTTP_NOT_FOUND) {
                // if the response is not found we assume default permissions
                Permissions()
            } else {
                throw RequestException("Could not get permission: $joinedPermissionTypes")
            }
        } catch (ex: RequestException) {
            // Also catches the RequestException thrown above for unexpected response codes.
            throw NetworkCommandHelper.convertRequestException(ex)
        }
    }

    @Throws(AccountUnavailableException::class, QueueException::class)
    fun setPermissionForAccount(permissionData: PermissionData, accountUUID: String): Boolean {
        // The time is sent in UTC, with milliseconds.
        val dateFormatWithMillis = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        // Without the UTC zone, the formatter would print local time under the literal Z suffix,
        // shifting the timestamp by the device's offset.
        dateFormatWithMillis.timeZone = TimeZone.getTimeZone("UTC")
        val updatedAt = dateFormatWithMillis.format(Date(System.currentTimeMillis()))
        // Each call sends exactly one permission, with the type in its JSON form and the status by
        // enum name.
        val permissions = Permissions(
            listOf(
                Permission(
                    permissionType = permissionData.type.jsonRepresentation,
                    status = permissionData.state.name,
                    version = permissionData.version,
                    timestamp = updatedAt
                )
            )
        )

        try {
            val mailCommunicator: MailCommunicator = mailCommunicatorProvider.getMailCommunicator(accountUUID)

            val service = mailCommunicator.services[PermissionsRestInterface::class.java]
                ?: throw ServiceNotInitializedException(PermissionsRestInterface::class.java)
            // An unsuccessful response, a 404 included, yields false instead of an exception,
            // unlike loadPermissionsForAccount.
            return mailCommunicator.executeNetworkCallableBlocking(
                { (service.instance as PermissionsRestInterface).setPermissionsForAccount(it, permissions) },
                PermissionsRestInterface::class.java,
                service.oAuthScopeProvider
            ).isSuccessful
        } catch (requestException: RequestException) {
            throw NetworkCommandHelper.convertRequestException(requestException)
        }
    }
}
