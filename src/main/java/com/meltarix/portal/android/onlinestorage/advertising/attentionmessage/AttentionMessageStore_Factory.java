/*
 * Dagger factory whose get() builds a new AttentionMessageStore from the Context provider on every
 * call; this class caches nothing.
 */
package com.meltarix.portal.android.onlinestorage.advertising.attentionmessage;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AttentionMessageStore_Factory implements Factory {
  public final Provider<Context> contextProvider;

  public AttentionMessageStore_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    return new AttentionMessageStore(contextProvider.get());
  }
}
