/*
 * Builds a HotlineAccessConfigBlock on each request from the help-and-feedback config it is given.
 */
package com.meltarix.portal.manager;

import com.meltarix.portal.helpandfeedback.db.HelpAndFeedbackConfig;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HotlineAccessConfigBlock_Factory implements Factory<HotlineAccessConfigBlock> {
  public final Provider<HelpAndFeedbackConfig> helpAndFeedbackConfigProvider;

  public HotlineAccessConfigBlock_Factory(
      Provider<HelpAndFeedbackConfig> helpAndFeedbackConfigProvider) {
    this.helpAndFeedbackConfigProvider = helpAndFeedbackConfigProvider;
  }

  @Override
  public HotlineAccessConfigBlock get() {
    // The config is pulled from its provider at once, so every call asks the provider again.
    return new HotlineAccessConfigBlock(helpAndFeedbackConfigProvider.get());
  }
}
