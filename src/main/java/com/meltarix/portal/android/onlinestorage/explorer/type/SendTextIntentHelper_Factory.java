package com.meltarix.portal.android.onlinestorage.explorer.type;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Supplies SendTextIntentHelper instances, building a new one on every get().
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SendTextIntentHelper_Factory implements Factory<SendTextIntentHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<CurrentTime> currentTimeProvider;

  public SendTextIntentHelper_Factory(Provider<Context> contextProvider,
      Provider<CurrentTime> currentTimeProvider) {
    this.contextProvider = contextProvider;
    this.currentTimeProvider = currentTimeProvider;
  }

  @Override
  public SendTextIntentHelper get() {
    // Context and CurrentTime are fetched from their providers at this call, not when the factory
    // is constructed.
    return newInstance(contextProvider.get(), currentTimeProvider.get());
  }

  public static SendTextIntentHelper_Factory create(Provider<Context> contextProvider,
      Provider<CurrentTime> currentTimeProvider) {
    return new SendTextIntentHelper_Factory(contextProvider, currentTimeProvider);
  }

  /**
   * Direct construction path for callers that already hold a Context and a CurrentTime.
   */
  public static SendTextIntentHelper newInstance(Context context, CurrentTime currentTime) {
    return new SendTextIntentHelper(context, currentTime);
  }
}
