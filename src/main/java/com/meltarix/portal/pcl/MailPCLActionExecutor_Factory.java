/*
 * Builds a MailPCLActionExecutor around a PCLActions object, which each get() obtains from a
 * stored concrete PCLActions_Factory. The cast undoes that raw factory's Object return type.
 */
package com.meltarix.portal.pcl;

import com.meltarix.portal.pcl.actions.PCLActions;
import com.meltarix.portal.pcl.actions.PCLActions_Factory;

import dagger.internal.Factory;

public final class MailPCLActionExecutor_Factory implements Factory {
  public final PCLActions_Factory pclActionsProvider;

  public MailPCLActionExecutor_Factory(PCLActions_Factory pclActionsProvider) {
    this.pclActionsProvider = pclActionsProvider;
  }

  @Override
  public final Object get() {
    return new MailPCLActionExecutor((PCLActions) pclActionsProvider.get());
  }
}
