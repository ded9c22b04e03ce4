/*
 * A parsed link holds the area/action path without its leading slash, plus the query pairs.
 */
package com.meltarix.portal.android.mail.alertcenter.universal.link

data class UniversalLink(
    val domainAreaAndAction: String,
    val queryParameters: Map<String, String>,
)
