/*
 * Wraps the preferences DataStore from its provider in a fresh MailDropFeatureConfigDataStore on
 * every get; nothing is cached here, so each call yields a separate wrapper around whatever store
 * the provider returns.
 */
package com.meltarix.portal.android.mail.maildrop.config;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MailDropFeatureConfigDataStore_Factory implements Factory {
    public final Provider<DataStore<Preferences>> dataStoreProvider;

    public MailDropFeatureConfigDataStore_Factory(Provider<DataStore<Preferences>> dataStoreProvider) {
        this.dataStoreProvider = dataStoreProvider;
    }

    @Override
    public final Object get() {
        return new MailDropFeatureConfigDataStore(this.dataStoreProvider.get());
    }
}
