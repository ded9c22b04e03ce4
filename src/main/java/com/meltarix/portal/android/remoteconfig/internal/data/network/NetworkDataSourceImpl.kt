package com.meltarix.portal.android.remoteconfig.internal.data.network

import com.meltarix.portal.android.remoteconfig.ConfixRequestParametersProvider
import com.meltarix.portal.android.remoteconfig.internal.data.AccountStrategy
import com.meltarix.portal.android.remoteconfig.internal.data.network.models.ConfigRootDto
import retrofit2.HttpException

/**
 * Class that fetches the [ConfigRootDto] from the [ConfixService] within the requests.
 * It uses the [ConfixCommunicatorProvider]
 *
 * @property confixCommunicatorProvider to provide which [ConfixCommunicator] should be used
 * @property parametersProvider to provide all parameters that should be sent to server
 */
internal class NetworkDataSourceImpl(
    private val confixCommunicatorProvider: ConfixCommunicatorProvider,
    private val parametersProvider: ConfixRequestParametersProvider
) : NetworkDataSource {

    /**
     * Requests remote config as JSON from the server.
     * Throws a [HttpException] if the server answered with an unsuccessful response.
     *
     * @param strategy - the account strategy to determine how to find RC
     * @return the fetched [ConfigRootDto]
     */
    @Throws(HttpException::class)
    override suspend fun loadData(strategy: AccountStrategy): ConfigRootDto {

        // The communicator is resolved first, so an account lookup failure happens before any
        // parameters are built.
        val communicator = confixCommunicatorProvider.provide(strategy)
        val params = parametersProvider.getParameters()
        // Every value is sent as a string under a prefixed key, e.g. bucket 7 becomes
        // "app.bucket"="7" and osVersion 33 becomes "device.osVersion"="33". The app and device
        // prefixes keep keys from colliding, so neither putAll overwrites the other.
        val parameters = buildMap {
            with(params.appParameters) {
                putAll(
                    mapOf(
                        "versionName" to versionName,
                        "accountsCount" to accountsCount.toString(),
                        "countryCode" to countryCode,
                        "bucket" to bucket.toString()
                    ).mapKeys { "app.${it.key}" }
                )
            }
            with(params.deviceParameters) {
                putAll(
                    mapOf(
                        "osVersion" to osVersion.toString()
                    ).mapKeys { "device.${it.key}" }
                )
            }
        }
        val response = communicator.fetchConfigSet(parameters)

        // Retrofit counts only codes 200 to 299 as successful; a success with a null body still
        // fails, with EmptyResponseBodyException rather than HttpException.
        return if (response.isSuccessful) {
            // the response body can be null if metadata section in POJO is not received
            response.body() ?: throw EmptyResponseBodyException()
        } else {
            // server returned with an application error, which means response code is not in the success range (e.g. 500, 404 etc.)
            throw HttpException(response)
        }
    }
}
