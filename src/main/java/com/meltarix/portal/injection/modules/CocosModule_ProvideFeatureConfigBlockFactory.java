/*
 * Passes the FeaturesConfigBlock from the injected provider through unchanged. Each call asks that
 * provider again, so whether instances are shared depends on how the provider is scoped.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.manager.FeaturesConfigBlock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CocosModule_ProvideFeatureConfigBlockFactory implements Factory {
    public final Provider<FeaturesConfigBlock> featuresConfigBlockProvider;

    public CocosModule_ProvideFeatureConfigBlockFactory(CocosModule module, Provider<FeaturesConfigBlock> featuresConfigBlockProvider) {
        this.featuresConfigBlockProvider = featuresConfigBlockProvider;
    }

    @Override
    public final Object get() {
        FeaturesConfigBlock featuresConifgBlock = this.featuresConfigBlockProvider.get();
        // A null block fails here with a NullPointerException rather than reaching whatever
        // consumes this provision.
        Preconditions.checkNotNullFromProvides(featuresConifgBlock);
        return featuresConifgBlock;
    }
}
