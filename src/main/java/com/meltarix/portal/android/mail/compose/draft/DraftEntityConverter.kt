package com.meltarix.portal.android.mail.compose.draft

internal class DraftEntityConverter
