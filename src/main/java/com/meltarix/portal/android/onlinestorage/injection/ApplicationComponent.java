package com.meltarix.portal.android.onlinestorage.injection;

import android.content.Context;
import android.os.Handler;

import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.lib.di.async.DispatcherComponent;
import com.meltarix.portal.android.lib.moduleintegrator.host.CrashReporter;
import com.meltarix.portal.android.lib.moduleintegrator.host.Directories;
import com.meltarix.portal.android.lib.moduleintegrator.module.AccountAvatarRepository;
import com.meltarix.portal.android.mail.tracking2.dsl.Analytics;

/**
 * What the cloud module's code asks of its object graph (see ComponentProvider); the Dagger
 * component LiveApplicationComponent extends it. Further members stand beside these as the classes
 * they hand out come into the build.
 */
public interface ApplicationComponent {

    Context getContext();

    DispatcherComponent getDispatcherComponent();

    Handler getMainThreadHandler();

    CrashReporter getCrashReporter();

    Directories getDirectories();

    Analytics getAnalytics();

    AccountAvatarRepository getAccountAvatarRepository();

    RxCommandExecutor getCommandExecutor();
}
