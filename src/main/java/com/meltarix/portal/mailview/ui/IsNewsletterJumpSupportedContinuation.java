/*
 * Holds a suspended isNewsletterJumpSupported call's state (mail, label, last result) and resumes
 * it by calling that method with itself.
 */
package com.meltarix.portal.mailview.ui;

import com.meltarix.portal.android.mail.commons.core.Mail;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

final class IsNewsletterJumpSupportedContinuation extends ContinuationImpl {
    private final MailViewFragmentViewModel viewModel;
    Mail mail;
    int label;

    Object result;

    IsNewsletterJumpSupportedContinuation(MailViewFragmentViewModel viewModel, Continuation<Object> completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The method takes only the continuation, so this object's fields are all it receives on
        // resumption.
        return viewModel.isNewsletterJumpSupported(this);
    }
}
