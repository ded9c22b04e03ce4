/*
 * Models where the web login flow stands: idle, an input step tied to a page URL, a registration
 * form, or an email input form. When an input stage's page becomes visible, onVisible gets the
 * WebView and may move native focus, open the soft keyboard and focus the matching page field by
 * script.
 */
package com.meltarix.portal.android.mail.login.webauthentication.model

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import timber.log.Timber

sealed interface LoginStage {
    data object Idle : LoginStage

    sealed interface Input : LoginStage {
        val url: String

        fun onVisible(view: WebView): Unit?

        data class Email(override val url: String) : Input {
            override fun onVisible(view: WebView): Unit? {
                view.requestFocus()

                // The manager is cast as nullable, so if it is missing only the focus request and
                // the script run; showSoftInput with flags 0 requests the keyboard without forcing
                // it.
                val inputMethodManager =
                    view.context.getSystemService(Context.INPUT_METHOD_SERVICE)
                        as InputMethodManager?
                inputMethodManager?.showSoftInput(
                    view,
                    0
                )

                // Focuses the first element tagged input-email; the null callback means the
                // script's result is ignored.
                val script = "document.querySelectorAll('[data-testid=input-email]')[0].focus();"
                view.evaluateJavascript(script, null)
                return Unit
            }
        }

        data class Password(
            override val url: String,
            val previousInput: Email?
        ) : Input {
            override fun onVisible(view: WebView): Unit? {
                view.requestFocus()

                val inputMethodManager =
                    view.context.getSystemService(Context.INPUT_METHOD_SERVICE)
                        as InputMethodManager?
                inputMethodManager?.showSoftInput(
                    view,
                    0
                )

                // Same as the email stage but targets the first input-password element.
                val script = "document.querySelectorAll('[data-testid=input-password]')[0].focus();"
                view.evaluateJavascript(script, null)
                return Unit
            }
        }

        data class Prefilled(
            override val url: String,
            val password: String
        ) : Input {
            /**
             * No focus or keyboard handling; this stage only logs an error through Timber, whose
             * Unit result is returned.
             */
            override fun onVisible(view: WebView): Unit? = Timber.e(
                "This inout should not be used on release environment"
            )
        }
    }

    data class RegistrationForm(val url: String) : LoginStage

    data class EmailInputForm(val input: String) : LoginStage
}
