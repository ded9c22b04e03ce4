/*
 * Supplies a new TimeRetriever on each get call; the factory holds no module or other dependency.
 */
package com.meltarix.portal.android.mail.draftsync.di;

import com.meltarix.portal.TimeRetriever;

import dagger.internal.Factory;

public final class DraftSyncInjectionModule_ProvideTimeRetrieverFactory implements Factory {
  @Override
  public final Object get() {
    return new TimeRetriever();
  }
}
