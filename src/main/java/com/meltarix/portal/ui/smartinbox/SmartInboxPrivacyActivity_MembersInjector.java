/*
 * Gives a SmartInboxPrivacyActivity its one injected dependency, a WebviewDayNightHandler.
 * injectMembers takes the value from the stored provider and writes it through the static
 * injectWebviewDayNightHandler.
 */
package com.meltarix.portal.ui.smartinbox;

import com.meltarix.portal.ui.utils.WebviewDayNightHandler;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class SmartInboxPrivacyActivity_MembersInjector implements MembersInjector<SmartInboxPrivacyActivity> {
  private final Provider<WebviewDayNightHandler> webviewDayNightHandlerProvider;

  public SmartInboxPrivacyActivity_MembersInjector(
      Provider<WebviewDayNightHandler> webviewDayNightHandlerProvider) {
    this.webviewDayNightHandlerProvider = webviewDayNightHandlerProvider;
  }

  /**
   * Static factory that wraps the single provider in a new injector.
   */
  public static MembersInjector<SmartInboxPrivacyActivity> create(
      Provider<WebviewDayNightHandler> webviewDayNightHandlerProvider) {
    return new SmartInboxPrivacyActivity_MembersInjector(webviewDayNightHandlerProvider);
  }

  /**
   * A new get() is made on every call, so an unscoped binding gives each activity its own handler.
   */
  @Override
  public void injectMembers(SmartInboxPrivacyActivity instance) {
    injectWebviewDayNightHandler(instance, webviewDayNightHandlerProvider.get());
  }

  /**
   * The annotation names the field this setter writes. The handler is assigned as given, with no
   * null check.
   */
  @InjectedFieldSignature("com.meltarix.portal.ui.smartinbox.SmartInboxPrivacyActivity.webviewDayNightHandler")
  public static void injectWebviewDayNightHandler(SmartInboxPrivacyActivity instance,
      WebviewDayNightHandler webviewDayNightHandler) {
    instance.webviewDayNightHandler = webviewDayNightHandler;
  }
}
