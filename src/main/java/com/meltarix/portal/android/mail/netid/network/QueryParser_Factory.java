/*
 * Creates a new QueryParser on every get call. The parser has no dependencies.
 */
package com.meltarix.portal.android.mail.netid.network;

import dagger.internal.Factory;

public final class QueryParser_Factory implements Factory<QueryParser> {
  @Override
  public QueryParser get() {
    return new QueryParser();
  }

  /**
   * Holds one shared factory, created when this holder class is first loaded. Callers can use it
   * instead of allocating their own.
   */
  public static final class InstanceHolder {
    public static final QueryParser_Factory INSTANCE = new QueryParser_Factory();
  }
}
