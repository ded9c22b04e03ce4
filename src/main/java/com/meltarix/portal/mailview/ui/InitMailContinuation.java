/*
 * Holds a suspended initMail call's state (mail, label, last result) and resumes it by calling
 * initMail with itself.
 */
package com.meltarix.portal.mailview.ui;

import com.meltarix.portal.android.mail.commons.core.Mail;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

final class InitMailContinuation extends ContinuationImpl {
    private final MailViewFragmentViewModel viewModel;
    Mail mail;
    int label;

    Object result;

    InitMailContinuation(MailViewFragmentViewModel viewModel, Continuation<Object> completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // ORing in Integer.MIN_VALUE sets only the sign bit and keeps the lower bits, so label 2
        // becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return viewModel.initMail(null, this);
    }
}
