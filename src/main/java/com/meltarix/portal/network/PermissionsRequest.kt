/*
 * Builds the Retrofit call that sets the given Permissions for the account id passed to doRequest.
 * It uses the permissions REST interface from the communicator's service map and reports that
 * interface missing when any lookup step gives null.
 */
package com.meltarix.portal.network

import com.meltarix.portal.android.lib.auth.NetworkCallable
import com.meltarix.portal.authentication.network.ServiceNotInitializedException
import com.meltarix.portal.network.interfaces.PermissionsRestInterface
import com.meltarix.portal.permissions.api.model.Permissions

import retrofit2.Call

internal class PermissionsRequest(private val communicator: MailCommunicator, private val permissions: Permissions) : NetworkCallable<Any> {

  @Throws(ServiceNotInitializedException::class)
  override fun doRequest(accountId: String): Call<out Any> {
    val services = communicator.services
    val serviceContainer = services[PermissionsRestInterface::class.java]
    if (serviceContainer != null) {
      val restInterface = serviceContainer.instance
      if (restInterface != null) {
        // The argument is still the constructor property, because the local of the same name only
        // shadows it after this line.
        val permissions = restInterface.setPermissionsForAccount(accountId, permissions)
        if (permissions != null) {
          return permissions
        }
      }
    }

    reportMissingService(PermissionsRestInterface::class.java)
  }
}
