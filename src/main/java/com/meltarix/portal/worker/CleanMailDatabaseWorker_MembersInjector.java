/*
 * Gives a CleanMailDatabaseWorker its MailDbCompressor by field injection. The provider is stored
 * at construction, and each injectMembers call fetches one compressor and writes it through the
 * static injectMailDbCompressor method.
 */
package com.meltarix.portal.worker;

import com.meltarix.portal.commands.housekeeping.MailDbCompressor;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CleanMailDatabaseWorker_MembersInjector implements MembersInjector<CleanMailDatabaseWorker> {
  private final Provider<MailDbCompressor> mailDbCompressorProvider;

  public CleanMailDatabaseWorker_MembersInjector(
      Provider<MailDbCompressor> mailDbCompressorProvider) {
    this.mailDbCompressorProvider = mailDbCompressorProvider;
  }

  public static MembersInjector<CleanMailDatabaseWorker> create(
      Provider<MailDbCompressor> mailDbCompressorProvider) {
    return new CleanMailDatabaseWorker_MembersInjector(mailDbCompressorProvider);
  }

  @Override
  public void injectMembers(CleanMailDatabaseWorker instance) {
    // Calls get() once per call. Injecting the same worker again replaces its compressor with a
    // fresh result from the provider.
    injectMailDbCompressor(instance, mailDbCompressorProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.worker.CleanMailDatabaseWorker.mailDbCompressor")
  public static void injectMailDbCompressor(CleanMailDatabaseWorker instance,
      MailDbCompressor mailDbCompressor) {
    // Writes the field directly, so the worker's mailDbCompressor field must not be private. A
    // null value is stored as is.
    instance.mailDbCompressor = mailDbCompressor;
  }
}
