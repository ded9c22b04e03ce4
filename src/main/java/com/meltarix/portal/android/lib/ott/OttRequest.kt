/*
 * Builds the authenticated POST request that asks the login URL for a one-time token. The request
 * is built once, when the data class is constructed. The access token goes into a Bearer header,
 * optional fields become form parameters only when non-empty, and brand selects the fail and error
 * URLs.
 */
package com.meltarix.portal.android.lib.ott

import android.util.Base64

import com.meltarix.portal.android.lib.network.FormBodyWithUtf8

import java.nio.charset.StandardCharsets

import okhttp3.FormBody
import okhttp3.Request

import org.json.JSONObject

data class OttRequest(
    val accessToken: String,
    val serviceId: String? = null,
    val loginUrl: String,
    val brand: Int,
    val confirmationId: String? = null,
    val successUrl: String? = null,
    val sharedLogin: Boolean = false,
    val handoverSharedLogin: Boolean = false,
    val loginHint: String? = null,
) {
    /**
     * Brands 0, 1, 2, 5 and 6 map to URLs, and any other brand, such as 4, gives null, which the
     * form sends as an empty string. Both URL properties must stay above value, since properties
     * initialize in declaration order.
     */
    val failUrl: String? = when (brand) {
        0 -> "https://service-four.example/fm?status=login-failed"
        1 -> "https://service-one.example/fm?status=login-failed"
        2 -> "https://service-two.example/fm?status=login-failed"
        5 -> "https://www.service-three.example/fm?status=login-failed"
        6 -> "https://service-four.example/fm?status=login-failed"
        else -> null
    }

    val errorUrl: String? = when (brand) {
        0 -> "https://service-four.example/fm?status=login-error"
        1 -> "https://service-one.example/fm?status=login-error"
        2 -> "https://service-two.example/fm?status=login-error"
        5 -> "https://www.service-three.example/fm?status=login-error"
        6 -> "https://service-four.example/fm?status=login-error"
        else -> null
    }

    val value: Request = Request.Builder().apply {
        addHeader("Authorization", "Bearer $accessToken")
        url(loginUrl)
    }.let { builder ->
        val formBuilder = FormBody.Builder().apply {
            if (!serviceId.isNullOrEmpty()) {
                add("service", serviceId)
            }
            if (!successUrl.isNullOrEmpty()) {
                add("successURL", successUrl)
            }
            add("loginFailedURL", failUrl ?: "")
            add("loginErrorURL", errorUrl ?: "")
            if (sharedLogin) {
                add("sharedLogin", "true")
            }
            if (handoverSharedLogin) {
                add("handoverSharedLogin", "true")
            }
            if (!loginHint.isNullOrEmpty()) {
                add("loginHint", loginHint)
            }
            if (!confirmationId.isNullOrEmpty()) {
                // JSONObject.quote escapes the id into a valid JSON string, and NO_WRAP keeps line
                // breaks out of the Base64 form value.
                val json = "{\"confirmationProcessSecret\" :" + JSONObject.quote(confirmationId) + "}"
                add(
                    "authorizationParams",
                    Base64.encodeToString(json.toByteArray(StandardCharsets.UTF_8), Base64.NO_WRAP),
                )
            }
        }.build()
        builder.method("POST", formBuilder.let(::FormBodyWithUtf8))
        builder.build()
    }
}
