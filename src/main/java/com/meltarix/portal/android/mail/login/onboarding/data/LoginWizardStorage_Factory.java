/*
 * Builds a LoginWizardStorage from an Android Context and a time source. Each is obtained from a
 * provider when get runs, and no instance is kept between calls.
 */
package com.meltarix.portal.android.mail.login.onboarding.data;

import android.content.Context;

import com.meltarix.portal.TimeRetriever;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LoginWizardStorage_Factory implements Factory<LoginWizardStorage> {
  private final Provider<Context> contextProvider;

  private final Provider<TimeRetriever> timeRetrieverProvider;

  public LoginWizardStorage_Factory(Provider<Context> contextProvider,
      Provider<TimeRetriever> timeRetrieverProvider) {
    this.contextProvider = contextProvider;
    this.timeRetrieverProvider = timeRetrieverProvider;
  }

  @Override
  public LoginWizardStorage get() {
    // Fetches the context before the time source, then delegates to newInstance so both ways of
    // building share one constructor call.
    return newInstance(contextProvider.get(), timeRetrieverProvider.get());
  }

  public static LoginWizardStorage_Factory create(Provider<Context> contextProvider,
      Provider<TimeRetriever> timeRetrieverProvider) {
    return new LoginWizardStorage_Factory(contextProvider, timeRetrieverProvider);
  }

  // For callers that already hold both values. Nothing here checks them for null before they reach
  // the constructor.
  public static LoginWizardStorage newInstance(Context context, TimeRetriever timeRetriever) {
    return new LoginWizardStorage(context, timeRetriever);
  }
}
