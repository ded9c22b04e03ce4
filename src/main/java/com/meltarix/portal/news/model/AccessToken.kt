package com.meltarix.portal.news.model

/**
 * The access token that the news web view sends as its Authorization header; empty when the
 * request failed.
 */
data class AccessToken(val token: String)
