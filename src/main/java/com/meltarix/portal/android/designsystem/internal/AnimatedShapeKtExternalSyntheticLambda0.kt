package com.meltarix.portal.android.designsystem.internal

import androidx.compose.foundation.shape.RoundedCornerShape
import kotlinx.coroutines.channels.Channel

class AnimatedShapeKtExternalSyntheticLambda0(
    val channel: Channel<RoundedCornerShape>,
    val shape: RoundedCornerShape,
) : () -> Unit {

    override fun invoke() {
        // Does not suspend; if the channel cannot take the shape, it is dropped and the failure is
        // ignored.
        channel.trySend(shape)
    }
}
