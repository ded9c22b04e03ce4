/*
 * Builds the Retrofit call that deletes the folder given at construction, for the account string
 * passed to doRequest. Each null step falls through to the missing-service report: no service
 * container, no instance, or no call.
 */
package com.meltarix.portal.network

import com.meltarix.portal.android.lib.auth.NetworkCallable
import com.meltarix.portal.authentication.network.ServiceNotInitializedException
import com.meltarix.portal.network.interfaces.MailRetrofitRestInterface

import retrofit2.Call

/**
 * Communicator Request to delete a folder.
 */
internal class DeleteFolderRequest(private val communicator: MailCommunicator, private val folderId: String) : NetworkCallable<Any> {
  @Throws(ServiceNotInitializedException::class)
  override fun doRequest(accountType: String): Call<out Any> {
    val services = communicator.services
    val serviceContainers = services[MailRetrofitRestInterface::class.java]

    if (serviceContainers != null) {
      val mailRetrofitRestInterface = serviceContainers.instance

      if (mailRetrofitRestInterface != null) {
        val deleteFolderCall = mailRetrofitRestInterface.deleteFolder(accountType, folderId)

        if (deleteFolderCall != null) {
          return deleteFolderCall
        }
      }
    }

    // doRequest has no return after this call, so reportMissingService cannot complete normally,
    // and every null case ends here.
    reportMissingService(MailRetrofitRestInterface::class.java)
  }

}
