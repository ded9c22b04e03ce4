/*
 * Builds a MailDbCompressor from a MailDatabase provider. get asks the provider for a database and
 * constructs a new compressor on every call, so any sharing of instances depends on how the
 * factory is wrapped.
 */
package com.meltarix.portal.commands.housekeeping;

import com.meltarix.portal.android.database.room.MailDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MailDbCompressor_Factory implements Factory<MailDbCompressor> {
  private final Provider<MailDatabase> mailDatabaseProvider;

  public MailDbCompressor_Factory(Provider<MailDatabase> mailDatabaseProvider) {
    this.mailDatabaseProvider = mailDatabaseProvider;
  }

  @Override
  public MailDbCompressor get() {
    return newInstance(mailDatabaseProvider.get());
  }

  public static MailDbCompressor_Factory create(Provider<MailDatabase> mailDatabaseProvider) {
    return new MailDbCompressor_Factory(mailDatabaseProvider);
  }

  // Lets callers that already hold a MailDatabase build a compressor without going through a
  // provider.
  public static MailDbCompressor newInstance(MailDatabase mailDatabase) {
    return new MailDbCompressor(mailDatabase);
  }
}
