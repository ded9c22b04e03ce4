/*
 * Dagger factory for the PGP communicator provider binding. Each get() calls the module's
 * providePgpCommunicatorProvider, which builds a new MailPgpCommunicatorProvider, and runs the
 * result through Dagger's non-null check.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.android.pgp.trinity.rest.PgpCommunicatorProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty scope and qualifier metadata mark this binding as unscoped and unqualified.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PgpDaggerModule_ProvidePgpCommunicatorProviderFactory implements Factory<PgpCommunicatorProvider> {
  private final PgpDaggerModule module;

  public PgpDaggerModule_ProvidePgpCommunicatorProviderFactory(PgpDaggerModule module) {
    this.module = module;
  }

  @Override
  public PgpCommunicatorProvider get() {
    return providePgpCommunicatorProvider(module);
  }

  public static PgpDaggerModule_ProvidePgpCommunicatorProviderFactory create(PgpDaggerModule module) {
    return new PgpDaggerModule_ProvidePgpCommunicatorProviderFactory(module);
  }

  public static PgpCommunicatorProvider providePgpCommunicatorProvider(PgpDaggerModule instance) {
    // The module constructs the provider directly, so this check always sees a non-null value.
    return Preconditions.checkNotNullFromProvides(instance.providePgpCommunicatorProvider());
  }
}
