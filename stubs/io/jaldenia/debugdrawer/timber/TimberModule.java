// Stand-in for the debug drawer library (io.jaldenia.debugdrawer), which the registry does not serve: the log section.
package io.jaldenia.debugdrawer.timber;

import android.util.Log;
import android.view.View;

import java.util.ArrayDeque;

import io.jaldenia.debugdrawer.commons.InfoModule;
import timber.log.Timber;

/**
 * Shows the newest Timber log lines. The first module plants a tree that keeps the last 100 lines
 * for the rest of the process. The file provider authority, which the library uses to share the
 * log file, is not needed here.
 */
public class TimberModule extends InfoModule {
    private static final int MAX_LINES = 100;
    private static final ArrayDeque<String> LINES = new ArrayDeque<>();
    private static boolean planted;

    public TimberModule(String fileProviderAuthority) {
        synchronized (LINES) {
            if (!planted) {
                Timber.plant(new Timber.Tree() {
                    @Override
                    protected void log(int priority, String tag, String message, Throwable t) {
                        synchronized (LINES) {
                            if (LINES.size() == MAX_LINES) {
                                LINES.removeFirst();
                            }
                            LINES.addLast((priority >= Log.WARN ? "! " : "") + (tag != null ? tag + ": " : "") + message);
                        }
                    }
                });
                planted = true;
            }
        }
    }

    @Override
    protected String title() {
        return "Logs";
    }

    @Override
    protected String lines(View parent) {
        synchronized (LINES) {
            return String.join("\n", LINES);
        }
    }
}
