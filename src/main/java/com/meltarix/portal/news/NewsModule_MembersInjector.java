/*
 * Injects three fields of a NewsModule from Dagger providers: the attention-message shared
 * preferences, the tracker and the AccountEventHandler. injectMembers resolves one value per
 * provider each time it is called and hands each to a static setter that writes the matching
 * field, in that order. The setters can also be called alone with values obtained elsewhere.
 */
package com.meltarix.portal.news;

import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.modules.AttentionMessageSharedPreferences;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class NewsModule_MembersInjector implements MembersInjector<NewsModule> {
  private final Provider<AttentionMessageSharedPreferences> attentionMessageSharedPreferencesProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<AccountEventHandler> accountEventHandlerProvider;

  public NewsModule_MembersInjector(
      Provider<AttentionMessageSharedPreferences> attentionMessageSharedPreferencesProvider,
      Provider<Tracker> trackerProvider,
      Provider<AccountEventHandler> accountEventHandlerProvider) {
    this.attentionMessageSharedPreferencesProvider = attentionMessageSharedPreferencesProvider;
    this.trackerProvider = trackerProvider;
    this.accountEventHandlerProvider = accountEventHandlerProvider;
  }

  public static MembersInjector<NewsModule> create(
      Provider<AttentionMessageSharedPreferences> attentionMessageSharedPreferencesProvider,
      Provider<Tracker> trackerProvider,
      Provider<AccountEventHandler> accountEventHandlerProvider) {
    return new NewsModule_MembersInjector(attentionMessageSharedPreferencesProvider, trackerProvider, accountEventHandlerProvider);
  }

  /**
   * Only these three fields are written; any other state on the module is left as it was.
   */
  @Override
  public void injectMembers(NewsModule instance) {
    injectAttentionMessageSharedPreferences(instance, attentionMessageSharedPreferencesProvider.get());
    injectTracker(instance, trackerProvider.get());
    // The handler comes from its provider like the other two values, so whether the module shares
    // a handler with other objects depends on how that provider is bound.
    injectAccountEventHandler(instance, accountEventHandlerProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.news.NewsModule.attentionMessageSharedPreferences")
  public static void injectAttentionMessageSharedPreferences(NewsModule instance,
      AttentionMessageSharedPreferences attentionMessageSharedPreferences) {
    instance.attentionMessageSharedPreferences = attentionMessageSharedPreferences;
  }

  @InjectedFieldSignature("com.meltarix.portal.news.NewsModule.tracker")
  public static void injectTracker(NewsModule instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.meltarix.portal.news.NewsModule.accountEventHandler")
  public static void injectAccountEventHandler(NewsModule instance,
      AccountEventHandler accountEventHandler) {
    // A plain assignment, so calling this again replaces the handler set earlier.
    instance.accountEventHandler = accountEventHandler;
  }
}
