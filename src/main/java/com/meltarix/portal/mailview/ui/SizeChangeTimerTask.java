package com.meltarix.portal.mailview.ui;

import java.util.TimerTask;

/**
 * Timer task that posts a size change of a {@link MessageWebView} to its main thread handler.
 */
class SizeChangeTimerTask extends TimerTask {

    private final MessageWebView webView;

    SizeChangeTimerTask(final MessageWebView messageWebView) {
        webView = messageWebView;
    }

    @Override
    public void run() {
        // Read on the timer thread. Only the notifySizeChanged call is moved to the main thread
        // through the handler.
        int width = webView.getWidth();
        int height = webView.getHeight();
        webView.handler.post(new SizeChangeRunnable(webView, width, height));
    }
}
