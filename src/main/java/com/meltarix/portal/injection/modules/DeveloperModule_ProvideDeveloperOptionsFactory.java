/*
 * Creates a fresh DeveloperOptions on every call and takes no dependencies.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.developer.DeveloperOptions;

import dagger.internal.Factory;

public final class DeveloperModule_ProvideDeveloperOptionsFactory implements Factory {

    @Override
    public final Object get() {
        return new DeveloperOptions();
    }
}
