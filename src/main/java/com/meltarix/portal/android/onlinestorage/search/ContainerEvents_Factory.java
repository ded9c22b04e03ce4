/*
 * Builds a new ContainerEvents on each get() call. It pulls the context and three event buses from
 * the four stored providers, and creates a fresh EventBusToRxJavaConverter directly instead of
 * taking one from a provider.
 */
package com.meltarix.portal.android.onlinestorage.search;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogEventBus;
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogEventBus;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ContainerEvents_Factory implements Factory {
    public final Provider<Context> contextProvider;
    public final Provider<ResourceNameDialogEventBus> resourceNameDialogEventBusProvider;
    public final Provider<TimelineAlteredEventBus> timelineAlteredEventBusProvider;
    public final Provider<ConfirmationDialogEventBus> confirmationDialogEventBusProvider;

    /**
     * Only stores the providers; nothing is resolved until get() runs.
     */
    public ContainerEvents_Factory(Provider<Context> contextProvider, Provider<ResourceNameDialogEventBus> resourceNameDialogEventBusProvider, Provider<TimelineAlteredEventBus> timelineAlteredEventBusProvider, Provider<ConfirmationDialogEventBus> confirmationDialogEventBusProvider) {this.contextProvider = contextProvider;
        this.resourceNameDialogEventBusProvider = resourceNameDialogEventBusProvider;
        this.timelineAlteredEventBusProvider = timelineAlteredEventBusProvider;
        this.confirmationDialogEventBusProvider = confirmationDialogEventBusProvider;
    }

    @Override
    public Object get() {
        // Arguments follow the constructor's order: context, resource-name dialog bus, new
        // converter, timeline-altered bus, confirmation dialog bus. Each instance gets whatever
        // the providers return at this moment.
        return new ContainerEvents(contextProvider.get(), resourceNameDialogEventBusProvider.get(), new EventBusToRxJavaConverter(), timelineAlteredEventBusProvider.get(), confirmationDialogEventBusProvider.get());}
}
