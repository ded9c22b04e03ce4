/*
 * Supplies the Cast framework configuration. It uses the default media receiver and registers no
 * extra session providers. The receiver app is stopped when a session ends.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser.cast;

import android.content.Context;

import com.google.android.gms.cast.CastMediaControlIntent;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.MediaIntentReceiver;
import com.google.android.gms.cast.framework.media.NotificationOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CastOptionsProvider implements OptionsProvider {
    @Override
    public List<SessionProvider> getAdditionalSessionProviders(Context context) {
        return Collections.emptyList();
    }

    @Override
    public CastOptions getCastOptions(Context context) {
        // List order matters: the indices given to setActions below refer to positions in this
        // list.
        List<String> buttonActions = new ArrayList<>();
        buttonActions.add(MediaIntentReceiver.ACTION_REWIND);
        buttonActions.add(MediaIntentReceiver.ACTION_TOGGLE_PLAYBACK);
        buttonActions.add(MediaIntentReceiver.ACTION_FORWARD);
        buttonActions.add(MediaIntentReceiver.ACTION_STOP_CASTING);
        // Indices 1 and 3 choose toggle-playback and stop-casting as the two actions shown in the
        // compact notification.
        int[] compatButtonActionsIndices = new int[]{1, 3};

        // Rewind and forward each jump 30000 ms, that is 30 seconds.
        NotificationOptions notificationOptions = new NotificationOptions.Builder()
                .setActions(buttonActions, compatButtonActionsIndices)
                .setSkipStepMs(30000)
                .build();

        CastMediaOptions castMediaOptions = new CastMediaOptions.Builder()
                .setNotificationOptions(notificationOptions)
                .build();

        return new CastOptions.Builder()
                .setReceiverApplicationId(CastMediaControlIntent.DEFAULT_MEDIA_RECEIVER_APPLICATION_ID)
                .setCastMediaOptions(castMediaOptions)
                .setStopReceiverApplicationWhenEndingSession(true)
                .build();
    }
}
