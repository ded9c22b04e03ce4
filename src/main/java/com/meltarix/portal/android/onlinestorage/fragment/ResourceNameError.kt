package com.meltarix.portal.android.onlinestorage.fragment

/** Why ResourceNameDialogFragment refuses a name. */
enum class ResourceNameError {
    NAME_IS_EMPTY,
    NAME_NOT_VALID,
    NAME_TOO_LONG
}
