package com.meltarix.portal.android.mail.account.data.store

import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface

/**
 * Only holds the preferences interface and adds no behaviour of its own.
 */
class DataStoreProvider(val preferencesInterface: PreferencesInterface)
