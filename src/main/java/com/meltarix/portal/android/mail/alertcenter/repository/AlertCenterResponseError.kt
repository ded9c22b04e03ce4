/*
 * Alert center request failures as exception subtypes; only ServerError carries data, a status
 * code.
 */
package com.meltarix.portal.android.mail.alertcenter.repository

sealed class AlertCenterResponseError : Exception() {

    data class ServerError(val statusCode: Int) : AlertCenterResponseError()

    class UnknownError : AlertCenterResponseError()

    class FeatureUnavailable : AlertCenterResponseError()

    class NetworkConnection : AlertCenterResponseError()
}
