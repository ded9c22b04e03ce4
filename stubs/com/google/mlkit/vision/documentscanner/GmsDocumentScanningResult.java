// Stand-in for ML Kit's document scanning result (see GmsDocumentScannerOptions): the scanned pdf
// that a scanner activity hands back in its result intent.
package com.google.mlkit.vision.documentscanner;

import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries a scan's pdf, as a uri and a page count, through a parcel, and fromActivityResultIntent
 * reads it back from the result intent's extra. A missing pdf is written as a null uri and 0
 * pages, and is read back as null.
 */
public final class GmsDocumentScanningResult implements Parcelable {
    private static final String EXTRA_SCANNING_RESULT = "extra_scanning_result";

    private final Pdf pdf;

    public GmsDocumentScanningResult(Pdf pdf) {
        this.pdf = pdf;
    }

    public Pdf getPdf() {
        return pdf;
    }

    /**
     * The result a scanner activity put into its result intent, or null.
     */
    public static GmsDocumentScanningResult fromActivityResultIntent(Intent intent) {
        return intent == null ? null : intent.getParcelableExtra(EXTRA_SCANNING_RESULT);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(pdf == null ? null : pdf.getUri(), flags);
        dest.writeInt(pdf == null ? 0 : pdf.getPageCount());
    }

    public static final Creator<GmsDocumentScanningResult> CREATOR = new Creator<GmsDocumentScanningResult>() {
        @Override
        public GmsDocumentScanningResult createFromParcel(Parcel source) {
            Uri uri = source.readParcelable(Uri.class.getClassLoader());
            int pageCount = source.readInt();
            return new GmsDocumentScanningResult(uri == null ? null : new Pdf(uri, pageCount));
        }

        @Override
        public GmsDocumentScanningResult[] newArray(int size) {
            return new GmsDocumentScanningResult[size];
        }
    };

    public static final class Pdf {
        private final Uri uri;
        private final int pageCount;

        public Pdf(Uri uri, int pageCount) {
            this.uri = uri;
            this.pageCount = pageCount;
        }

        public Uri getUri() {
            return uri;
        }

        public int getPageCount() {
            return pageCount;
        }
    }
}
