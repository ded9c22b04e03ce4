/*
 * fetches the FAQ configuration through a CoCoS request and caches it as JSON in the help
 * preferences. doCommand builds a callback and hands it to the executor. On success the result is
 * serialized with the config's object mapper and stored under one key. On error it is logged and
 * recorded as a crash breadcrumb.
 */
package com.meltarix.portal.android.onlinestorage.preferences.help;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.meltarix.portal.android.cocos.CocosCallback;
import com.meltarix.portal.android.cocos.CocosException;
import com.meltarix.portal.android.cocos.DefaultCocosRequestExecutor;
import com.meltarix.portal.android.lib.commands.CompletableCommand;
import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb;
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo;

import timber.log.Timber;

/**
 * runs the CoCoS FAQ config request as a command
 */
public final class FaqCommand implements CompletableCommand {

    public final DefaultCocosRequestExecutor executor;
    public final FaqConfig config;

    public FaqCommand(
            DefaultCocosRequestExecutor appSettingsRequestExecutor,
            FaqConfig faqConfig
    ) {
        executor = appSettingsRequestExecutor;
        config = faqConfig;
    }

    /**
     * building callback and execute the command
     */
    @Override
    public void doCommand() {
        CocosCallback<FaqCocosConfig> cocosCallback = new CocosCallback<FaqCocosConfig>() {
            @Override
            public void onError(CocosException exception) {
                Timber.w(exception, "CoCoS FaqCommand request failed.");
                CrashInfo.addBreadcrumb(new GenericBreadcrumb("Cocos FaqCommand failed: " + exception.getMessage(), "cocos"));
                // only a cause of IllegalArgumentException is also reported as a handled crash; a
                // null cause fails the instanceof check, so that case is just logged and
                // breadcrumbed.
                if (exception.getCause() instanceof IllegalArgumentException) {
                    CrashInfo.submitHandledCrash("cant apply cocos config FaqCommand", exception);
                }
            }

            @Override
            public void onSuccess(FaqCocosConfig result) {
                try {
                    String json = config.getObjectMapper().writeValueAsString(result);
                    // the preferences are written only after serialization succeeds, so a failed
                    // conversion leaves whatever FAQ JSON was stored before untouched.
                    config.getPreferences().edit()
                            .putString("KEY_HELP_SCREEN_FAQ", json).apply();
                } catch (JsonProcessingException exception) {
                    // T is inferred as RuntimeException here, so the checked
                    // JsonProcessingException leaves onSuccess without being declared; the throw
                    // keyword only tells the compiler this branch ends.
                    throw FaqCommand.<RuntimeException>sneakyThrow(exception);
                }
                Timber.d("CoCoS Got result: %s", result);
            }
        };
        executor.executeCocosRequest(cocosCallback);
    }

    /**
     * rethrows the given throwable unchanged, without declaring it
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
