/*
 * Each invoke creates a new mutable Compose state initialized to false.
 */
package com.meltarix.portal.mailview.ui

import androidx.compose.runtime.mutableStateOf

class MailViewActivityInitialFalseState : Function0<Any?> {
    public override fun invoke(): Any {
        return mutableStateOf(false);
    }
}
