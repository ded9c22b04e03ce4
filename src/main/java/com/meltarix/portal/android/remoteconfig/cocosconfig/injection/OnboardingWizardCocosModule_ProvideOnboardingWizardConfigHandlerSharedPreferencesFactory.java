/*
 * Opens the onboarding wizard preferences by name through the Context from the held provider, and
 * returns the SharedPreferences as Object to fit the raw Factory interface.
 */
package com.meltarix.portal.android.remoteconfig.cocosconfig.injection;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OnboardingWizardCocosModule_ProvideOnboardingWizardConfigHandlerSharedPreferencesFactory implements Factory {

    public final Provider<Context> contextProvider;

    public OnboardingWizardCocosModule_ProvideOnboardingWizardConfigHandlerSharedPreferencesFactory(OnboardingWizardCocosModule module, Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        Context context = contextProvider.get();
        // MODE_PRIVATE limits the file to this app, and Android caches SharedPreferences per name
        // within a process, so repeated get() calls share one instance and its data.
        return context.getSharedPreferences("OnboardingWizardConfig", Context.MODE_PRIVATE);
    }
}
