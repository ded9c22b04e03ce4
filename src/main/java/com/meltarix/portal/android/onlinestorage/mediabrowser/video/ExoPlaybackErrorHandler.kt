/*
 * Turns ExoPlayer errors into a short toast and a log entry, then retries or stops the player.
 * onPlayerError picks a message from the error type and its cause, toasts it only if that text has
 * not been shown since the player last reached STATE_READY, and logs it every time. errorMessages
 * is shared by both callbacks: onPlayerError fills it and onPlayerStateChanged empties it on
 * READY. The wrapper passed in supplies both the context for the toast and the player to
 * re-prepare or stop.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser.video

import android.content.Context
import android.widget.Toast
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer.DecoderInitializationException
import com.google.android.exoplayer2.upstream.HttpDataSource.InvalidResponseCodeException
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.utils.ui.StyledToast
import java.util.HashSet
import timber.log.Timber

class ExoPlaybackErrorHandler(
    private val applicationContext: Context,
    private val errorHandlerCallback: ExoPlayerWrapper
) : Player.Listener {

    /**
     * Texts already toasted since the last READY state; for example, two parser errors in a row
     * give one toast, but the same error after playback recovers is shown again.
     */
    private val errorMessages: HashSet<String> = HashSet()

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        if (playbackState == Player.STATE_READY) {
            errorMessages.clear()
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        // The player of this handler is an ExoPlayer, whose errors are ExoPlaybackExceptions.
        val audioException = error as ExoPlaybackException
        val errorString: String
        // Source errors are split into HTTP status errors and parse failures, and renderer errors
        // into decoder setup failures; every other type, TYPE_UNEXPECTED included, gets the
        // generic text.
        when (audioException.type) {
            ExoPlaybackException.TYPE_SOURCE -> {
                val cause = audioException.sourceException
                errorString = if (cause is InvalidResponseCodeException) {
                    applicationContext.getString(R.string.cloud_temp_server_not_accessible)
                } else if (cause is ParserException) {
                    applicationContext.getString(R.string.cloud_error_unsupported_media)
                } else {
                    applicationContext.getString(R.string.cloud_unexpected_error)
                }
            }
            ExoPlaybackException.TYPE_RENDERER -> {
                val cause = audioException.rendererException
                errorString = if (cause is DecoderInitializationException) {
                    // No codecInfo means no decoder was found, so the message names the mime type;
                    // otherwise it names the decoder that failed to start.
                    if (cause.codecInfo == null) {
                        applicationContext.getString(R.string.cloud_error_no_decoder, cause.mimeType)
                    } else {
                        applicationContext.getString(R.string.cloud_error_instantiating_decoder, cause.codecInfo!!.name)
                    }
                } else {
                    applicationContext.getString(R.string.cloud_unexpected_error)
                }
            }
            ExoPlaybackException.TYPE_UNEXPECTED -> {
                errorString = applicationContext.getString(R.string.cloud_unexpected_error)
            }
            else -> {
                errorString = applicationContext.getString(R.string.cloud_unexpected_error)
            }
        }

        if (!errorMessages.contains(errorString)) {
            errorMessages.add(errorString)
            StyledToast.make(errorHandlerCallback.context, errorString, Toast.LENGTH_SHORT).show()
        }

        Timber.e(audioException, errorString)

        // For a source error the cause is the source exception, so a bad HTTP response code
        // re-prepares the player to load again, while any other error stops playback.
        val failedPlayingNetworkVideo = audioException.cause is InvalidResponseCodeException
        val simpleExoPlayer = errorHandlerCallback.simpleExoPlayer
        if (failedPlayingNetworkVideo) {
            simpleExoPlayer.prepare()
        } else {
            simpleExoPlayer.stop()
        }
    }
}
