// Stand-in for ML Kit's document scanner (play-services-mlkit-document-scanner), which the registry
// does not serve. The scanner is a device service that is not rebuilt: GmsDocumentScanning's
// client reports that no scanner is available, so callers take their failure path.
package com.google.mlkit.vision.documentscanner;

public final class GmsDocumentScannerOptions {
    public static final int RESULT_FORMAT_JPEG = 101;
    public static final int RESULT_FORMAT_PDF = 102;
    public static final int SCANNER_MODE_FULL = 1;
    public static final int SCANNER_MODE_BASE_WITH_FILTER = 2;
    public static final int SCANNER_MODE_BASE = 3;

    private final int[] resultFormats;
    private final int scannerMode;

    private GmsDocumentScannerOptions(int[] resultFormats, int scannerMode) {
        this.resultFormats = resultFormats;
        this.scannerMode = scannerMode;
    }

    public int[] getResultFormats() {
        return resultFormats.clone();
    }

    public int getScannerMode() {
        return scannerMode;
    }

    public static final class Builder {
        private int[] resultFormats = {RESULT_FORMAT_JPEG};
        private int scannerMode = SCANNER_MODE_FULL;

        public Builder setResultFormats(int resultFormat, int... moreResultFormats) {
            int[] formats = new int[moreResultFormats.length + 1];
            formats[0] = resultFormat;
            System.arraycopy(moreResultFormats, 0, formats, 1, moreResultFormats.length);
            this.resultFormats = formats;
            return this;
        }

        public Builder setScannerMode(int scannerMode) {
            this.scannerMode = scannerMode;
            return this;
        }

        public GmsDocumentScannerOptions build() {
            return new GmsDocumentScannerOptions(resultFormats, scannerMode);
        }
    }
}
