// Stand-in for ML Kit's document scanner client (see GmsDocumentScannerOptions): no scanner is
// available, so the scan intent task fails.
package com.google.mlkit.vision.documentscanner;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GmsDocumentScanner {
    private final GmsDocumentScannerOptions options;

    GmsDocumentScanner(GmsDocumentScannerOptions options) {
        this.options = options;
    }

    public Task<IntentSender> getStartScanIntent(Activity activity) {
        return Tasks.forException(new UnsupportedOperationException("No document scanner is available on this device"));
    }
}
