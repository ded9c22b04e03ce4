/*
 * Supplies CommandsHelper objects, which need no dependencies; one shared factory instance serves
 * every caller while each get builds a fresh CommandsHelper.
 */
package com.meltarix.portal.gradlemoduleadapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CommandsHelper_Factory implements Factory<CommandsHelper> {
  @Override
  public CommandsHelper get() {
    return newInstance();
  }

  public static CommandsHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CommandsHelper newInstance() {
    return new CommandsHelper();
  }

  /**
   * The nested holder creates INSTANCE on first use of create, and class initialization makes that
   * single creation thread safe.
   */
  private static final class InstanceHolder {
    private static final CommandsHelper_Factory INSTANCE = new CommandsHelper_Factory();
  }
}
