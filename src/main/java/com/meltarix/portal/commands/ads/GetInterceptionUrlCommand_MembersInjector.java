/*
 * Fills the four injected fields of GetInterceptionUrlCommand from providers held since
 * construction. injectMembers calls each provider's get once per command and hands the value to a
 * static setter, which assigns the field directly. Because the setters write the fields
 * themselves, those fields in the command must stay non-private and in this package. The static
 * setters can also be called one at a time, for example to place a test double into a single
 * field.
 */
package com.meltarix.portal.commands.ads;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.lib.network.NoRedirectHttpClient;
import com.meltarix.portal.network.MailCommunicatorProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@DaggerGenerated
@QualifierMetadata("com.meltarix.portal.android.lib.network.NoRedirectHttpClient")
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetInterceptionUrlCommand_MembersInjector implements MembersInjector<GetInterceptionUrlCommand> {
  // Supplies the client qualified as NoRedirectHttpClient, matching the qualifier on the command's
  // okHttpClient field, so a different OkHttpClient binding is not used.
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<Context> contextProvider;

  public GetInterceptionUrlCommand_MembersInjector(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<Preferences> preferencesProvider,
      Provider<Context> contextProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.mailCommunicatorProvider = mailCommunicatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.contextProvider = contextProvider;
  }

  // Static entry point that does the same as the constructor, returned as the MembersInjector
  // interface type.
  public static MembersInjector<GetInterceptionUrlCommand> create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<Preferences> preferencesProvider,
      Provider<Context> contextProvider) {
    return new GetInterceptionUrlCommand_MembersInjector(okHttpClientProvider, mailCommunicatorProvider, preferencesProvider, contextProvider);
  }

  // Each get call returns whatever the binding supplies, shared only if that binding is scoped. A
  // provider that throws leaves the fields set before it already assigned.
  @Override
  public void injectMembers(GetInterceptionUrlCommand instance) {
    injectOkHttpClient(instance, okHttpClientProvider.get());
    injectMailCommunicatorProvider(instance, mailCommunicatorProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectContext(instance, contextProvider.get());
  }

  // Writes straight into the field with no null check, so passing null leaves the command without
  // a client.
  @InjectedFieldSignature("com.meltarix.portal.commands.ads.GetInterceptionUrlCommand.okHttpClient")
  @NoRedirectHttpClient
  public static void injectOkHttpClient(GetInterceptionUrlCommand instance, OkHttpClient okHttpClient) {
    instance.okHttpClient = okHttpClient;
  }

  @InjectedFieldSignature("com.meltarix.portal.commands.ads.GetInterceptionUrlCommand.mailCommunicatorProvider")
  public static void injectMailCommunicatorProvider(GetInterceptionUrlCommand instance,
      MailCommunicatorProvider mailCommunicatorProvider) {
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  @InjectedFieldSignature("com.meltarix.portal.commands.ads.GetInterceptionUrlCommand.preferences")
  public static void injectPreferences(GetInterceptionUrlCommand instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("com.meltarix.portal.commands.ads.GetInterceptionUrlCommand.context")
  public static void injectContext(GetInterceptionUrlCommand instance, Context context) {
    instance.context = context;
  }
}
