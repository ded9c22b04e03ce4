/*
 * Creates a new SuggestionsExtension on each get(), passing it the context the stored provider
 * returns at that moment.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SuggestionsExtension_Factory implements Factory {
    public final Provider<Context> contextProvider;

    public SuggestionsExtension_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        return new SuggestionsExtension(contextProvider.get());
    }
}
