package com.meltarix.portal.mailview.newsletter.domain

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey

/**
 * Preferences DataStore keys; changing a key string leaves values stored under the old name
 * unread.
 */
val SERVICE_ID = stringPreferencesKey("serviceId")
val SOURCE_URL_PATTERN = stringPreferencesKey("sourceUrlPattern")
val TARGET_URL_PATTERN = stringPreferencesKey("targetUrlPattern")
/**
 * A string set, so duplicate sender addresses collapse and their order is not kept.
 */
val SENDER_ADDRESSES = stringSetPreferencesKey("senderAddresses")
val AUTHORIZED_URL_TEMPLATE = stringPreferencesKey("authorizedUrlTemplate")
val SHARED_LOGIN_AUTHORIZED_URL_TEMPLATE = stringPreferencesKey("sharedLoginAuthorizedUrlTemplate")
val FEATURE_TOGGLED = booleanPreferencesKey("featureToggled")
