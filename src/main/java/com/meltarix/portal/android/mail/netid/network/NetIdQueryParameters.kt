package com.meltarix.portal.android.mail.netid.network

/**
 * The OAuth query parameters that a netID login request carries, under their names on the URI.
 */
enum class NetIdQueryParameters(val value: String) {
    CLIENT_ID("client_id"),
    REDIRECT_URI("redirect_uri"),
    SCOPE("scope"),
    STATE("state"),
    RESPONSE_TYPE("response_type"),
    CODE_CHALLENGE("code_challenge"),
    CODE_CHALLENGE_METHOD("code_challenge_method"),
}
