/*
 * Supplies EmailAddressValidator objects to Dagger. The validator needs no dependencies, so the
 * factory holds no state and create() returns one shared factory, while get() still builds a new
 * validator on each call.
 */
package com.meltarix.portal.android.mail.compose.helper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EmailAddressValidator_Factory implements Factory<EmailAddressValidator> {
  @Override
  public EmailAddressValidator get() {
    return newInstance();
  }

  public static EmailAddressValidator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EmailAddressValidator newInstance() {
    return new EmailAddressValidator();
  }

  // Holder class defers creating the shared factory until the first create() call, and the JVM's
  // class initialization makes that creation thread-safe.
  private static final class InstanceHolder {
    private static final EmailAddressValidator_Factory INSTANCE = new EmailAddressValidator_Factory();
  }
}
