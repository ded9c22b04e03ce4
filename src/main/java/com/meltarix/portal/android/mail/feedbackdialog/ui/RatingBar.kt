/*
 * Hosts the AppCompat rating bar view inside Compose so the feedback dialog can collect a star
 * rating, tinted from theme attributes. Each rating change is passed to the caller through the
 * callback.
 */
package com.meltarix.portal.android.mail.feedbackdialog.ui

import android.content.res.ColorStateList
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidView
import com.meltarix.portal.android.mail.feedbackdialog.R
import com.meltarix.portal.android.mail.mailutils.resolveColorAttribute
import timber.log.Timber

@Composable
fun RatingBar(
    ratingValue: (Float) -> Unit,
    initialRating: Float
) {
    Column(
        Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The factory runs only when the view is first created and there is no update block, so a
        // later initialRating is not applied to an existing view.
        AndroidView(factory = { context ->
            AppCompatRatingBar(context).apply {
                // Scaling shrinks only the drawing to 70%, while the layout still measures the
                // full-size view.
                scaleX = 0.7f
                scaleY = 0.7f
                numStars = 5
                // A step of 1 limits ratings to whole stars from 0 to 5.
                stepSize = 1f
                rating = initialRating
                progressBackgroundTintList = ColorStateList.valueOf(
                    resolveColorAttribute(
                        context,
                        R.attr.feedbackDialogProgressBackgroundTint
                    )
                )
                secondaryProgressTintList = ColorStateList.valueOf(
                    resolveColorAttribute(context, R.attr.feedbackDialogProgressTint)
                )
                progressTintList = ColorStateList.valueOf(
                    resolveColorAttribute(context, R.attr.feedbackDialogProgressTint)
                )
                // This listener is set after the initial rating, so the initial value is never
                // reported. The fromUser flag is ignored.
                setOnRatingBarChangeListener { _, rating, _ ->
                    ratingValue(rating)
                    Timber.d("Current rating is $rating")
                }
            }
        })
    }
}

@Preview
@Composable
fun RatingBarPreview() {
    RatingBar({}, 1.0f)
}
