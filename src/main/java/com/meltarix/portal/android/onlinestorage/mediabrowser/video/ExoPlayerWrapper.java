/*
 * Plays one media Uri with ExoPlayer and can hand control to a Cast player when a Cast session is
 * already available, reading progressive media through an LRU disk cache. The caller assigns
 * simpleExoPlayerView, then pairs initializePlayer with releasePlayer. releasePlayer saves the
 * window, position and play-when-ready state into fields, and the next initializePlayer restores
 * them. The listener watches the timeline and the track support of the player, and errors go to
 * ExoPlaybackErrorHandler.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser.video;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.android.exoplayer2.BasePlayer;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.ext.cast.CastPlayer;
import com.google.android.exoplayer2.ext.cast.SessionAvailabilityListener;
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSourceFactory;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.common.base.Ascii;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.utils.ui.StyledToast;

import okhttp3.OkHttpClient;

import timber.log.Timber;

@SuppressWarnings("PMD.TooManyFields")
public final class ExoPlayerWrapper {

    public final Context context;
    public final Uri uri;
    public final OkHttpClient okHttpClient;
    public final VideoCacheProvider videoCacheProvider;
    public final ExoPlaybackErrorHandler errorEventListener;
    /**
     * Reused scratch window that getWindow fills in onTimelineChanged and releasePlayer, so no new
     * Window is allocated per call.
     */
    public final Timeline.Window window = new Timeline.Window();
    /**
     * Applied at the end of initializePlayer and read back from the player in releasePlayer, so a
     * paused video stays paused after a release and initialize cycle.
     */
    public boolean shouldAutoPlay = true;
    public DefaultTrackSelector trackSelector;
    /**
     * The active player, either simpleExoPlayer or castPlayer. It is null between releasePlayer
     * and initializePlayer, and while it is non-null initializePlayer does nothing.
     */
    public BasePlayer player;
    /**
     * Local player, built anew on each initialization; it alone is given the media source through
     * prepare.
     */
    public SimpleExoPlayer simpleExoPlayer;

    /**
     * Created once and kept by releasePlayer, so later cycles reuse it.
     */
    public CastPlayer castPlayer;
    public int playerWindow;
    /**
     * Saved by releasePlayer; left as C.TIME_UNSET when the timeline is empty or the current
     * window is not seekable.
     */
    public long playerPosition;
    /**
     * Decides whether initializePlayer seeks to the saved window and position; it is false until a
     * timeline has been seen.
     */
    public boolean isTimelineStatic;

    /**
     * Must be set before initializePlayer, which calls setPlayer on it without a null check.
     */
    public PlayerView simpleExoPlayerView;

    public final Player.Listener playerEventListener = new Player.Listener() {

        @Override
        public void onTimelineChanged(Timeline timeline, int reason) {
            // Only the last window is checked: an empty timeline gives false, and a last window
            // that is dynamic (still growing, as in live streams) also gives false.
            isTimelineStatic = !timeline.isEmpty()
                    && !timeline.getWindow(timeline.getWindowCount() - 1, window).isDynamic;
        }

        @Override
        public void onTracksChanged(Tracks tracks) {
            Context context = ExoPlayerWrapper.this.context;
            // The field is null after releasePlayer, hence the null check below.
            MappingTrackSelector trackSelector = ExoPlayerWrapper.this.trackSelector;
            if (trackSelector != null) {
                MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
                if (mappedTrackInfo != null) {
                    // UNSUPPORTED_TRACKS means tracks of this type exist but no renderer can play
                    // them; video and audio are tested apart, so both toasts can show.
                    if (mappedTrackInfo.getTypeSupport(C.TRACK_TYPE_VIDEO)
                            == MappingTrackSelector.MappedTrackInfo.RENDERER_SUPPORT_UNSUPPORTED_TRACKS) {
                        StyledToast.make(context, context.getString(R.string.cloud_error_unsupported_video),
                                Toast.LENGTH_SHORT).show();
                    }
                    if (mappedTrackInfo.getTypeSupport(C.TRACK_TYPE_AUDIO)
                            == MappingTrackSelector.MappedTrackInfo.RENDERER_SUPPORT_UNSUPPORTED_TRACKS) {
                        StyledToast.make(context, context.getString(R.string.cloud_error_unsupported_audio),
                                Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }

    };

    public ExoPlayerWrapper(Uri uri, Context context, OkHttpClient okHttpClient, VideoCacheProvider videoCacheProvider) {
        this.uri = uri;
        this.context = context;
        this.okHttpClient = okHttpClient;
        this.videoCacheProvider = videoCacheProvider;
        // The handler gets this wrapper so it can act on the player after an error.
        errorEventListener = new ExoPlaybackErrorHandler(context, this);
    }

    /**
     * Classifies by the extension of the last path segment. Examples: "Clip.MPD" gives TYPE_DASH,
     * "a.m3u8" gives TYPE_HLS, "movie.mp4" gives TYPE_OTHER.
     */
    public static int getContentType(Uri uri) {
        int type;
        if (uri.getLastPathSegment() != null) {
            // Guava Ascii lowercases only ASCII letters and ignores the locale, so ".MPD" still
            // matches ".mpd".
            String lowerCaseLastSegment = Ascii.toLowerCase(uri.getLastPathSegment());
            if (lowerCaseLastSegment.endsWith(".mpd")) {
                type = C.TYPE_DASH;
            } else if (lowerCaseLastSegment.endsWith(".m3u8")) {
                type = C.TYPE_HLS;
            } else if (lowerCaseLastSegment.matches(".*\\.ism(l)?(/manifest(\\(.+\\))?)?")) {
                // SmoothStreaming manifest (.ism/.isml, optionally followed by /manifest)
                type = C.TYPE_SS;
            } else {
                type = C.TYPE_OTHER;
            }
        } else {
            throw new IllegalStateException("Unsupported type: " + uri);
        }
        return type;
    }

    public void initializePlayer() {
        if (player == null) {
            trackSelector = new DefaultTrackSelector(context);

            CastContext castContext = null;
            // Any failure while checking Play services or getting the CastContext is logged, and
            // Cast is skipped, so playback falls back to the local player.
            try {
                if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)
                        == ConnectionResult.SUCCESS) {
                    castContext = CastContext.getSharedInstance(context);
                }
            } catch (Exception e) {
                Timber.w(e, "Cast framework unavailable");
            }

            // One Cast player serves every cycle, since releasing it would end the Cast session.
            if (castPlayer == null && castContext != null) {
                castPlayer = new CastPlayer(castContext);
            }

            RenderersFactory renderersFactory = new DefaultRenderersFactory(context);
            SimpleExoPlayer.Builder simpleExoPlayerBuilder = new SimpleExoPlayer.Builder(context, renderersFactory)
                    .setTrackSelector(trackSelector);

            simpleExoPlayer = simpleExoPlayerBuilder.build();
            player = simpleExoPlayer;

            // Set again on each initialization because releasePlayer clears it.
            if (castPlayer != null) {
                castPlayer.setSessionAvailabilityListener(new CastPlayerSessionAvailabilityListener());
            }

            // The local player is still built and prepared; only the player that receives
            // listeners, the view and play-when-ready changes.
            if (castPlayer != null && castPlayer.isCastSessionAvailable()) {
                player = castPlayer;
            }

            // releasePlayer removes both listeners from this same active player.
            player.addListener(playerEventListener);
            player.addListener(errorEventListener);

            simpleExoPlayerView.setPlayer(player);

            // The first initialization sees isTimelineStatic false and does not seek; a saved
            // C.TIME_UNSET position seeks to the default position of the saved window.
            boolean haveStartPosition = isTimelineStatic;
            if (haveStartPosition) {
                if (playerPosition == C.TIME_UNSET) {
                    player.seekTo(playerWindow, C.TIME_UNSET);
                } else {
                    player.seekTo(playerWindow, playerPosition);
                }
            }

            // Shadows the field, so the media source below always goes to the local player, even
            // when Cast is active.
            SimpleExoPlayer player = simpleExoPlayer;
            MediaSource mediaSource;
            // Only TYPE_OTHER builds a source; DASH, HLS and SmoothStreaming URIs reach the throw
            // below.
            int type = getContentType(uri);
            if (type == C.TYPE_OTHER) {
                String userAgent = context.getString(R.string.cloud_user_agent_name);
                String scheme = uri.getScheme();
                DataSource.Factory dataSourceFactory;
                // A missing scheme or "file" is opened with FileDataSource, "content" with
                // DefaultDataSource. Every other scheme is fetched through okHttpClient.
                if (TextUtils.isEmpty(scheme) || scheme.equals("file")) {
                    dataSourceFactory = new FileDataSource.Factory();
                } else if (scheme.equals("content")) {
                    dataSourceFactory = new DefaultDataSource.Factory(context);
                } else {
                    dataSourceFactory = new OkHttpDataSourceFactory(okHttpClient, userAgent);
                }
                // Every scheme reads through the shared SimpleCache, so data read once can be
                // served from disk until it is evicted.
                DataSource.Factory cacheDataSourceFactory =
                        new LruCacheDataSourceFactory(videoCacheProvider, dataSourceFactory);
                ProgressiveMediaSource.Factory mediaSourceFactory = new ProgressiveMediaSource.Factory(
                        cacheDataSourceFactory,
                        new DefaultExtractorsFactory());
                mediaSource = mediaSourceFactory.createMediaSource(MediaItem.fromUri(uri));
            } else {
                throw new IllegalStateException("Unsupported type: " + type);
            }

            // The flags are resetPosition and resetState; with a saved start position both are
            // false, so the seek done above is kept.
            player.prepare(mediaSource, !haveStartPosition, !haveStartPosition);
            // Play-when-ready goes to the active player, which may be the Cast player.
            Player playerTmp = this.player;
            if (playerTmp != null) {
                playerTmp.setPlayWhenReady(shouldAutoPlay);
            }
        }
    }

    /**
     * Saves the playback state, detaches the listeners and releases the local player, while the
     * Cast player is kept. When player is already null, only the Cast listener is cleared.
     */
    public void releasePlayer() {
        if (castPlayer != null) {
            castPlayer.setSessionAvailabilityListener(null);
        }
        if (player != null) {
            shouldAutoPlay = player.getPlayWhenReady();
            playerWindow = player.getCurrentWindowIndex();
            // Starts as C.TIME_UNSET; a position is stored only for a seekable window in a
            // non-empty timeline, so a later restore seeks to the window default.
            playerPosition = C.TIME_UNSET;
            Timeline timeline = player.getCurrentTimeline();
            if (!timeline.isEmpty() && timeline.getWindow(playerWindow, window).isSeekable) {
                playerPosition = player.getCurrentPosition();
            }

            player.removeListener(playerEventListener);
            player.removeListener(errorEventListener);
            // Stops playback on the active player, including a Cast one, before the local player
            // is released.
            player.setPlayWhenReady(false);
            // The local player is released whichever player is active.
            if (simpleExoPlayer != null) {
                simpleExoPlayer.release();
                simpleExoPlayer = null;
            }
            // Clearing player lets the next initializePlayer rebuild everything.
            player = null;
            trackSelector = null;
        }
    }

    /**
     * Set on castPlayer in each initializePlayer and cleared in releasePlayer; neither callback
     * does anything, so the active player is chosen only during initialization.
     */
    public final class CastPlayerSessionAvailabilityListener implements SessionAvailabilityListener {
        @Override
        public void onCastSessionAvailable() {
        }

        @Override
        public void onCastSessionUnavailable() {
        }
    }

}
