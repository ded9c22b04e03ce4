/*
 * Builds a Swipe2UpsellConfigBlock that reaches SharedPreferences lazily rather than at
 * construction time.
 */
package com.meltarix.portal.ui.maillist.upselling;

import android.content.SharedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class Swipe2UpsellConfigBlock_Factory implements Factory<Swipe2UpsellConfigBlock> {
    public final Provider<SharedPreferences> preferencesProvider;

    public Swipe2UpsellConfigBlock_Factory(Provider<SharedPreferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public final Swipe2UpsellConfigBlock get() {
        // DoubleCheck.lazy wraps the provider, so SharedPreferences is fetched only when the block
        // first asks for it and is then cached for that block. Creating the block does not touch
        // preferences.
        return new Swipe2UpsellConfigBlock(DoubleCheck.lazy(preferencesProvider));
    }
}
