/*
 * Builds a feedback form for a bottom sheet with Jetpack Compose: a title, a rating bar and,
 * depending on the config's version, either a subtitle or a free-text field with two caption
 * notes. The rating and typed text live in saveable state inside FeedbackDialogBottomSheet. They
 * reach the caller only through onPositiveBtnClicked, which receives the rating cut down to an Int
 * along with the text. The confirm button is wrapped in PrimaryAsPrimaryVariant so it draws with
 * the theme's primary variant colour.
 */
package com.meltarix.portal.android.mail.feedbackdialog.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.meltarix.portal.android.mail.feedbackdialog.domain.FeedbackDialogConfig

@Composable
fun FeedbackDialogBottomSheet(
    feedbackDialogConfig: FeedbackDialogConfig,
    onNegativeBtnClicked: () -> Unit = {},
    onPositiveBtnClicked: (Int, String) -> Unit = { _, _ -> }
) {
    // The rating is held as a Float starting at 0f, which means nothing is rated yet and keeps the
    // confirm button disabled. rememberSaveable keeps it and the text across configuration changes
    // such as rotation.
    var rating by rememberSaveable { mutableStateOf(0f) }
    // Only the EXTENDED layout edits this text; in any other layout the positive callback receives
    // it unchanged from its initial value.
    var inputText by rememberSaveable { mutableStateOf("") }

    // verticalScroll lets the content scroll when the extended layout is taller than the space the
    // sheet gives it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier
                .padding(start = 40.dp, top = 24.dp, end = 40.dp)
                .align(Alignment.CenterHorizontally),
            text = feedbackDialogConfig.title,
            style = MaterialTheme.typography.h6,
            textAlign = TextAlign.Center,
        )

        // The subtitle appears only for SIMPLE; any other version skips it.
        if (feedbackDialogConfig.version == Versions.SIMPLE) {
            Text(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(start = 40.dp, top = 8.dp, end = 40.dp),
                text = feedbackDialogConfig.subtitle,
                style = MaterialTheme.typography.body2,
                textAlign = TextAlign.Center
            )
        }

        // RatingBar reports each change through ratingValue, which writes back into state. Passing
        // rating as initialRating seeds the bar with the saved value after recreation.
        RatingBar(
            ratingValue = { newRating ->
                rating = newRating
            },
            initialRating = rating
        )

        // The text field and both captions appear only for EXTENDED, so a version that is neither
        // SIMPLE nor EXTENDED shows neither a subtitle nor a field.
        if (feedbackDialogConfig.version == Versions.EXTENDED) {
            OutlinedTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 4.dp, end = 4.dp),
                value = inputText,
                onValueChange = {
                    inputText = it
                },
                label = {
                    Text(
                        modifier = Modifier
                            .padding(end = 20.dp)
                            .fillMaxWidth(),
                        text = feedbackDialogConfig.textFieldLabel,
                        style = MaterialTheme.typography.body2,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            )

            Text(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
                text = feedbackDialogConfig.optionalText,
                style = MaterialTheme.typography.caption,
                color = MaterialTheme.colors.onSurface.copy(alpha = 0.55f)
            )
            Text(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                text = feedbackDialogConfig.warningText,
                style = MaterialTheme.typography.caption,
                color = MaterialTheme.colors.onSurface.copy(alpha = 0.55f)
            )
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Each button has weight 0.5f, so the two split the row width evenly once the fixed
            // 8dp spacer is taken out.
            OutlinedButton(
                onClick = { onNegativeBtnClicked.invoke() },
                modifier = Modifier
                    .padding(top = 8.dp)
                    .weight(0.5f),
                border = ButtonDefaults.outlinedBorder.copy(
                    brush = SolidColor(MaterialTheme.colors.onSurface.copy(alpha = 0.55f))
                ),
                colors = ButtonDefaults.outlinedButtonColors(backgroundColor = Color.Transparent)
            ) {
                // EXTENDED labels this button with cancelBtnText; every other version uses
                // negativeBtnText.
                Text(
                    text = if (feedbackDialogConfig.version == Versions.EXTENDED) {
                        feedbackDialogConfig.cancelBtnText
                    } else feedbackDialogConfig.negativeBtnText,
                    style = MaterialTheme.typography.button.copy(
                        color = MaterialTheme.colors.onSurface.copy(alpha = 0.55f)
                    )
                )
            }
            Spacer(modifier = Modifier.width(8.dp))
            PrimaryAsPrimaryVariant {
                // The button is enabled only while rating is above 0f. On click, toInt truncates
                // the rating, so 3.7f is sent as 3.
                Button(
                    onClick = { onPositiveBtnClicked.invoke(rating.toInt(), inputText) },
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .weight(0.5f),
                    enabled = rating > 0f
                ) {
                    Text(
                        text = feedbackDialogConfig.positiveBtnText
                    )
                }
            }
        }
    }
}

@Composable
fun PrimaryAsPrimaryVariant(content: @Composable () -> Unit) {
    // Copies the current colours and swaps only primary for primaryVariant. The Material Button
    // inside uses primary for its background by default, so it takes the variant colour. Other
    // colours, typography and shapes come from the enclosing theme.
    MaterialTheme(
        colors = MaterialTheme.colors.copy(
            primary = MaterialTheme.colors.primaryVariant
        ),
        content = content
    )
}
