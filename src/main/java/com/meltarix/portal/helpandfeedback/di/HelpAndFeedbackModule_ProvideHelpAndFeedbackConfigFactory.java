/*
 * Supplies the help and feedback configuration as a HelpAndFeedbackDataStore. It is built from the
 * app context's data store and from the brand detected from the package name.
 */
package com.meltarix.portal.helpandfeedback.di;

import android.content.Context;

import androidx.datastore.core.DataStore;

import com.meltarix.portal.android.lib.brand.BrandHelper;
import com.meltarix.portal.helpandfeedback.db.HelpAndFeedbackConfig;
import com.meltarix.portal.helpandfeedback.db.HelpAndFeedbackDataStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HelpAndFeedbackModule_ProvideHelpAndFeedbackConfigFactory
    implements Factory<HelpAndFeedbackConfig> {
  public final Provider<Context> appContextProvider;

  /**
   * The module argument is accepted but not kept; only the context provider is stored.
   */
  public HelpAndFeedbackModule_ProvideHelpAndFeedbackConfigFactory(HelpAndFeedbackModule module,
      Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public HelpAndFeedbackConfig get() {
    // One context serves both the data store lookup and the brand detection, and each call returns
    // a new wrapper.
    Context appContext = appContextProvider.get();
    // The data store comes from the delegated Context extension property of the module file
    return new HelpAndFeedbackDataStore(HelpAndFeedbackModuleKt.getHelpAndFeedbackDataStore(appContext),
        BrandHelper.detectBrand(appContext.getPackageName()));
  }
}
