/*
 * Turns the screen State into a ViewState. A non-null error code becomes a snackbar with an
 * optional action, and present UI content becomes the matching page content state. Either one is
 * null when its source is null.
 */
@file:JvmName("ViewStateKt")

package com.meltarix.portal.android.inapppurchase.ui

import com.meltarix.portal.android.inapppurchase.R
import com.meltarix.portal.android.lib.string.StringValue

internal fun State.toViewState(): ViewState {
    return ViewState(
        brandName = brandName,
        toolbarName = displayName,
        snackBarState = errorCode?.toSnackbarState(),
        contentState = uiContent?.toViewState()
    )
}

internal fun UiContentBase.toViewState(): ContentState {
    // Each page type keeps its placeholder flag along with its own list and selection fields.
    return when (this) {
        is MultiLandingPageUi -> {
            MultiLandingPageState(isPlaceHolderData, productDataList, selectedPage)
        }
        is OnePagerUi -> {
            OnePagerState(isPlaceHolderData, toggles, selectedToggle)
        }
    }
}

internal fun Int.toSnackbarState(): SnackbarState {
    return when(this) {
        // Only three codes get their own message. Codes 12 and 100 also add an action button, and
        // code 7 shows text only.
        12 -> {
            SnackbarState(
                StringValue.of(R.string.iap_error_network_connection),
                SnackbarState.SnackbarAction(
                    StringValue.of(R.string.action_go_to_settings),
                    Action.OpenNetworkSettings
                )
            )
        }
        7 -> {
            SnackbarState(
                StringValue.of(R.string.iap_error_already_purchased),
                null
            )
        }
        100 -> {
            SnackbarState(
                StringValue.of(R.string.iap_facades_request_error_message),
                SnackbarState.SnackbarAction(
                    StringValue.of(R.string.action_close),
                    Action.CloseActivity(InAppPurchaseActivityResult.ERROR_EXCEPTION_THROWN)
                )
            )
        }
        else -> {
            // Any other code becomes the format argument of the general purchasing error, so 3
            // shows that message with 3 in it.
            SnackbarState(StringValue.of(R.string.iap_error_purchasing, this), null)
        }
    }
}
