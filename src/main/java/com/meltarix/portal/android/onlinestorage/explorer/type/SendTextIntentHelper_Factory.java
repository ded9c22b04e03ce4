/*
 * Builds SendTextIntentHelper objects for Dagger from providers of an Android Context, a
 * CurrentTime and a CoroutineContext that the field name marks as the I/O dispatcher. get() reads
 * all three providers on every call and forwards the values to newInstance, so each call yields a
 * new helper.
 */
package com.meltarix.portal.android.onlinestorage.explorer.type;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SendTextIntentHelper_Factory implements Factory<SendTextIntentHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<CurrentTime> currentTimeProvider;

  /**
   * This is typed only as CoroutineContext, so whatever coroutine context the binding supplies is
   * passed on as it is. The factory itself does not check that it is an I/O dispatcher.
   */
  private final Provider<CoroutineContext> ioDispatcherProvider;

  public SendTextIntentHelper_Factory(Provider<Context> contextProvider,
      Provider<CurrentTime> currentTimeProvider, Provider<CoroutineContext> ioDispatcherProvider) {
    this.contextProvider = contextProvider;
    this.currentTimeProvider = currentTimeProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public SendTextIntentHelper get() {
    return newInstance(contextProvider.get(), currentTimeProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Stores the three providers without reading any of them.
   */
  public static SendTextIntentHelper_Factory create(Provider<Context> contextProvider,
      Provider<CurrentTime> currentTimeProvider, Provider<CoroutineContext> ioDispatcherProvider) {
    return new SendTextIntentHelper_Factory(contextProvider, currentTimeProvider, ioDispatcherProvider);
  }

  /**
   * Direct construction path for callers that already hold a Context, a CurrentTime and an I/O
   * dispatcher.
   */
  public static SendTextIntentHelper newInstance(Context context, CurrentTime currentTime,
      CoroutineContext ioDispatcher) {
    return new SendTextIntentHelper(context, currentTime, ioDispatcher);
  }
}
