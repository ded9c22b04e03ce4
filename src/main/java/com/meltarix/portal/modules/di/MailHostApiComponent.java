package com.meltarix.portal.modules.di;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.news.preferences.NewsPreferenceManager;
import com.meltarix.portal.ui.preferences.AccountSettingsFragment;

import dagger.Subcomponent;

/**
 * The mail module's subcomponent of the application graph: it adds the host API that the module
 * received in onCreate, and injects the classes that need it.
 */
@Subcomponent(modules = MailHostApiModule.class)
public interface MailHostApiComponent {

    HostApi getHostApi();

    void inject(NewsPreferenceManager newsPreferenceManager);
}
